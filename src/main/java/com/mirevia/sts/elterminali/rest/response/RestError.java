package com.mirevia.sts.elterminali.rest.response;

import com.google.gson.annotations.Expose;

/**
 * Error body of a failed REST call. The code is a String, so "401" is compared as text; a
 * BUSINESS_ERROR status marks a rejected business rule.
 */
public class RestError {

    @Expose
    private String code;
    @Expose
    private String message;
    @Expose
    private String description;
    @Expose
    private RestStatus status;

    /**
     * A no-argument constructor, for Gson to build the object before filling its fields.
     */
    public RestError() {
    }

    /**
     * An error built in the app always has status FAIL, never BUSINESS_ERROR, and a null
     * description.
     */
    public RestError(String code, String message) {
        this.code = code;
        this.message = message;
        this.status = RestStatus.FAIL;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public RestStatus getStatus() {
        return status;
    }
}
