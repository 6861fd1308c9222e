/*
 * BASE_URL is fixed when the class loads, so base.url must be set before first use.
 */
package com.misanix.parttimewzjob.net;

import retrofit2.Retrofit;

/**
 * One Retrofit for the whole app, on BASE_URL. The pictures are served from the same address.
 */
public class RetrofitHelper {
    /** The API's address: the system property base.url, else the app's server. */
    public static final String BASE_URL = System.getProperty("base.url", "http://203.0.113.10/");

    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            // No converter is added, so services can only return raw ResponseBody calls.
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).build();
        }
        return retrofit;
    }
}
