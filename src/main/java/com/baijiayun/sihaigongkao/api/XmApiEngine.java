/*
 * Lazily builds one Retrofit client and hands out XmApiService proxies from it. Both getInstance
 * variants share one volatile field with double-checked locking, so whichever runs first decides
 * the client. Later calls, including getInstance(baseUrl) with a different URL, return that same
 * instance.
 */
package com.baijiayun.sihaigongkao.api;

import com.baijiayun.sihaigongkao.xApp;
import com.example.desin.httplib.api.BaseApiEngine;
import com.bralabex.wheateandtest.mApp;

import retrofit2.Retrofit;

public class XmApiEngine extends BaseApiEngine {
    private static volatile XmApiEngine instance;
    private Retrofit retrofit;

    private XmApiEngine() {
        retrofit = getRetrofit(getClient(mApp.getmContext()));
    }

    /**
     * Public, so callers can build an engine outside the shared instance. It takes xApp's context,
     * while the private constructor takes mApp's.
     */
    public XmApiEngine(String url) {
        retrofit = getRetrofit(getClient(xApp.getmContext()), url);
    }


    public static XmApiEngine getInstance() {
        if (instance == null) {
            synchronized (XmApiEngine.class) {
                if (instance == null) {
                    instance = new XmApiEngine();
                }
            }
        }
        return instance;
    }

    public static XmApiEngine getInstance(String baseUrl) {
        if (instance == null) {
            synchronized (XmApiEngine.class) {
                if (instance == null) {
                    instance = new XmApiEngine(baseUrl);
                }
            }
        }
        return instance;
    }

    /**
     * Each call asks Retrofit for a new proxy of the service interface.
     */
    public XmApiService getApiService() {
        return retrofit.create(XmApiService.class);
    }

}
