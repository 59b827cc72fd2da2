/*
 * Three outcome values that a REST reply can report: SUCCESS, FAIL and BUSINESS_ERROR.
 */
package com.mirevia.sts.elterminali.rest.response;

public enum RestStatus
{
    SUCCESS, FAIL, BUSINESS_ERROR;

}
