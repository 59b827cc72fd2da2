package com.mirevia.sts.elterminali.rest.response.login;

import com.google.gson.annotations.Expose;

import java.util.Set;

/**
 * The logged-in user with the privilege keys the menus and screens check.
 */
public class LoginResponse {

    @Expose
    private String userId;
    @Expose
    private String userName;
    /**
     * A Set, so a key sent twice is held once. Gson leaves it null when the body has none.
     */
    @Expose
    private Set<String> yetkiSet;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Set<String> getYetkiSet() {
        return yetkiSet;
    }
}
