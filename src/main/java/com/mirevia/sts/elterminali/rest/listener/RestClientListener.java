/*
 * Callback contract for four REST outcomes: success payload, error, thrown failure, and
 * business-logic error.
 */
package com.mirevia.sts.elterminali.rest.listener;

import com.mirevia.sts.elterminali.rest.response.RestError;

public interface RestClientListener {

    void onSuccess(Object response);

    void onError(RestError restError);

    void onFailure(Throwable t);

    void onBusinessLogic(RestError businessLogicError);
}
