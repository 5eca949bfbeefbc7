package com.renlenor.mybuilder.data.interceptors;

import androidx.annotation.NonNull;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Without a network a call fails at once with an IOException (ErrorType.NETWORK) instead of waiting
 * for the time-outs.
 */
public class ConnectionProblemsInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (!Utils.isOnline(App.getInstance())) {
            throw new IOException("No network connection");
        }
        return chain.proceed(chain.request());
    }
}
