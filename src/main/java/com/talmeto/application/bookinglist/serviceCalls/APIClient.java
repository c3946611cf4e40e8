package com.talmeto.application.bookinglist.serviceCalls;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL. The default base is the storefront, where the relative "shop" path
 * of ApiInterface lives. Callbacks run on the main thread.
 */
public class APIClient {

    private static final String BASE_URL = "http://storefront.example/mobileapp/frontend/";
    private static final Map<String, Retrofit> clients = new HashMap<>();

    public static Retrofit getClient() {
        return getClient(BASE_URL);
    }

    public static synchronized Retrofit getClient(String baseUrl) {
        Retrofit retrofit = clients.get(baseUrl);
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            clients.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
