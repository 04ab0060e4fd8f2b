package com.quatenor.shoppingguide.network;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Encodes request values and signs a request: it adds the time and an MD5 digest over the
 * "key=value&" pairs sorted by key, which the server checks.
 */
public class RequestSigner {

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> sign(Map<String, Object> params, Context context) {
        Map<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            signed.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        signed.put("sign", digest(signed));
        return signed;
    }

    /** Signs a request for the route with the given key, value, key, value... pairs, all encoded. */
    public static Map<String, String> signRoute(Context context, String route, String... keyValues) {
        Map<String, Object> params = new TreeMap<>();
        params.put("r", encode(route));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], encode(keyValues[i + 1]));
        }
        return sign(params, context);
    }

    public static String digest(Map<String, String> sorted) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
