/*
 * Hands out one Retrofit ApiService per base URL, built on first use and cached. post uses
 * ApiService.BASEURL, while post2 and get2 both use BASEURL2. The system property is read on every
 * call, so setting it later yields another cached client for the new URL.
 */
package com.syreno.bmlportal.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the portal's ApiService. The setting {@link #BASEURL_SETTING}, when given,
 * points every client at another server, such as the portal stand-in on this machine.
 */
public class RestClient {

    public static final String BASEURL_SETTING = "bmlportal.baseurl";

    /**
     * Keyed by the effective base URL. It is touched only inside the synchronized service method.
     */
    private static final Map<String, ApiService> services = new HashMap<>();

    public static ApiService post() {
        return service(ApiService.BASEURL);
    }

    public static ApiService post2() {
        return service(ApiService.BASEURL2);
    }

    public static ApiService get2() {
        return service(ApiService.BASEURL2);
    }

    /**
     * Synchronized so that two threads cannot build two services for the same URL.
     */
    private static synchronized ApiService service(String defaultUrl) {
        String baseUrl = System.getProperty(BASEURL_SETTING, defaultUrl);
        ApiService service = services.get(baseUrl);
        if (service == null) {
            // Callbacks run on the main thread, where they touch the views.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Retrofit requires the base URL to end in a slash and throws when it does not.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}
