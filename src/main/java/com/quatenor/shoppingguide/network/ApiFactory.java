package com.quatenor.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client. The system property "shoppingguide.api" replaces the given base address,
 * so the app can talk to a server on this machine.
 */
public class ApiFactory {

    public static String baseUrl(String baseUrl) {
        return System.getProperty("shoppingguide.api", baseUrl);
    }

    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
