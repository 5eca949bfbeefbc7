package com.renlenor.mybuilder.data.interceptors;

import androidx.annotation.NonNull;

import com.renlenor.mybuilder.data.managers.AppConfigManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session's JWT (set on an OAuth / JWT log in) with each call.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String jwt = AppConfigManager.getJWT();
        if (jwt != null && !jwt.isEmpty()) {
            request = request.newBuilder().header("Authorization", "Bearer " + jwt).build();
        }
        return chain.proceed(request);
    }
}
