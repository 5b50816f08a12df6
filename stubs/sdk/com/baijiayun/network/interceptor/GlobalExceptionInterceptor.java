/* Stand-in for the maker's live-class SDK: turns a non-2xx reply and a failed transfer into HttpException, so every call fails the same way. */
package com.baijiayun.network.interceptor;

import com.baijiayun.network.HttpException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class GlobalExceptionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        try {
            response = chain.proceed(chain.request());
        } catch (HttpException e) {
            throw e;
        } catch (IOException e) {
            throw new HttpException(chain.request().url() + ": " + e.getMessage(), e);
        }
        if (!response.isSuccessful()) {
            int code = response.code();
            String message = response.message();
            response.close();
            throw new HttpException(code, chain.request().url() + ": HTTP " + code + " " + message);
        }
        return response;
    }
}
