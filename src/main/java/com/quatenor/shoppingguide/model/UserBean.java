package com.quatenor.shoppingguide.model;

/**
 * The signed-in user as the server returns it.
 */
public class UserBean {
    private String account;
    private String name;
    private String token;

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }
}
