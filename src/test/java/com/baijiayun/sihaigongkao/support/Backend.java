package com.baijiayun.sihaigongkao.support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.StubServer;

/** The stand-in backend for tests: started once, fresh data for each test, the app's base URL pointed at it. */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() {
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ends first leaves them off
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = StubServer.start(0);
        } else {
            server.reset();
        }
        // each Robolectric sandbox (e.g. another GraphicsMode) has its own Backend and server; the setting is JVM-wide
        System.setProperty("app.api.baseUrl", server.baseUrl());
        forgetFileRoots();
        // the app's VIP flags, set by screens of earlier tests; a fresh start has them off
        com.baijiayun.sihaigongkao.xApp.ev = false;
        com.baijiayun.sihaigongkao.xApp.isV = false;
        OpenScreens.watch(org.robolectric.RuntimeEnvironment.getApplication());
        return server;
    }

    /** FileProvider keeps the roots it read in a static map; each test has new app folders. */
    private static void forgetFileRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The login_data the backend gives for a mobile and password, as the app stores it after a login. */
    public static String logIn(String mobile, String password) {
        return post("Member/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
    }

    /** Logs the user in at the backend and stores the login_data as the app does after a login; gives it. */
    public static String signIn(String mobile, String password) {
        String data = logIn(mobile, password);
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_info", data).commit();
        return data;
    }

    /** The login_data of a guest the backend makes, as the app stores it. */
    public static String guest() {
        return post("member/loginGuest", "{}");
    }

    /** Posts as the user of a login_data (its apiToken) and returns the backend's whole answer. */
    public static com.google.gson.JsonObject call(String loginData, String path, String body) {
        String token = com.google.gson.JsonParser.parseString(loginData).getAsJsonObject().get("apiToken").getAsString();
        return com.google.gson.JsonParser.parseString(send(path, "{\"header\":{\"apiToken\":\"" + token + "\"},\"body\":{\"data\":" + body + "}}")).getAsJsonObject();
    }

    private static String post(String path, String body) {
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(send(path, "{\"header\":{},\"body\":{\"data\":" + body + "}}")).getAsJsonObject();
        return answer.getAsJsonObject("data").getAsJsonObject("login_data").toString();
    }

    private static String send(String path, String data) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + "AppApi/" + path)
                .post(new okhttp3.FormBody.Builder().add("data", data).build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** One field of the login_data the backend gives now. */
    public static String logInData(String mobile, String password, String field) {
        com.google.gson.JsonElement value = com.google.gson.JsonParser.parseString(logIn(mobile, password)).getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Runs the main looper until the condition holds: network replies come back on other threads. */
    public static void await(BooleanSupplier condition) {
        await(condition, () -> "");
    }

    /** As await(condition); on a timeout the failure tells what lastSeen gives then. */
    public static void await(BooleanSupplier condition, Supplier<String> lastSeen) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError(("timed out waiting " + lastSeen.get()).trim());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
