/*
 * Lazily creates a single engine on the first getInstance call. It builds its Retrofit from
 * BaseApiEngine's client and settings, and every getApiService call creates a proxy from that one
 * Retrofit.
 */
package com.bralabex.wheateandtest.api;

import com.bralabex.wheateandtest.appconfig.ApiService;
import com.bralabex.wheateandtest.mApp;
import com.example.desin.httplib.api.BaseApiEngine;

import retrofit2.Retrofit;

/**
 * Holds one shared Retrofit for ApiService, on the base URL setting.
 */
public class ApiEngine extends BaseApiEngine {
    /**
     * volatile makes other threads see the instance only once it is fully built, which the
     * double-checked locking below relies on.
     */
    private static volatile ApiEngine instance;
    private Retrofit retrofit;

    private ApiEngine() {
        // The client is built from the application context, so mApp must have its context set
        // before the first getInstance call.
        retrofit = getRetrofit(getClient(mApp.getmContext()));
    }

    public static ApiEngine getInstance() {
        if (instance == null) {
            synchronized (ApiEngine.class) {
                if (instance == null) {
                    instance = new ApiEngine();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        // Each call asks Retrofit for a new proxy; callers may keep the one they get.
        return retrofit.create(ApiService.class);
    }
}
