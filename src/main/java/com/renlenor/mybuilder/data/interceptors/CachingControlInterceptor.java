package com.renlenor.mybuilder.data.interceptors;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Only the calls that ApiService marks with a Cache-Control header may be answered from the HTTP
 * cache; every other call goes to the server.
 */
public class CachingControlInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Cache-Control") == null) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
        }
        return chain.proceed(request);
    }
}
