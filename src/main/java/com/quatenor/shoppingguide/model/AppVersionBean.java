package com.quatenor.shoppingguide.model;

/**
 * The newest app version as the server returns it, with the address of its package.
 */
public class AppVersionBean {
    private int version_code;
    private String version_name;
    private String url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }
}
