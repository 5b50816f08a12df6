package com.example.desin.httplib.api;

import android.content.Context;

import com.example.desin.httplib.NeedReloginEvent;
import com.example.desin.httplib.appconfig.BaseAppConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the app's API engines: a Retrofit with RxJava 1 calls and Gson bodies, on an OkHttp
 * client that tells the app when the login has expired.
 */
public class BaseApiEngine {
    /**
     * The backend answers {"code":5001,"msg":..} when the login has expired.
     */
    public static final int CODE_NEED_RELOGIN = 5001;

    /**
     * Retrofit on the base URL setting (BaseAppConfig).
     */
    protected Retrofit getRetrofit(OkHttpClient client) {
        return getRetrofit(client, BaseAppConfig.getBaseUrl());
    }

    protected Retrofit getRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    protected OkHttpClient getClient(Context context) {
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new ReloginInterceptor())
                .build();
    }

    /**
     * Reads the envelope's code without consuming the body; on 5001 posts NeedReloginEvent(msg).
     */
    static class ReloginInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            try {
                JsonElement json = JsonParser.parseString(response.peekBody(64 * 1024).string());
                if (json.isJsonObject()) {
                    JsonObject envelope = json.getAsJsonObject();
                    JsonElement code = envelope.get("code");
                    if (code != null && code.isJsonPrimitive() && code.getAsInt() == CODE_NEED_RELOGIN) {
                        JsonElement msg = envelope.get("msg");
                        EventBus.getDefault().post(new NeedReloginEvent(msg == null || msg.isJsonNull() ? null : msg.getAsString()));
                    }
                }
            } catch (RuntimeException e) {
                // not a JSON envelope
            }
            return response;
        }
    }
}
