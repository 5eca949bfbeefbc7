package com.renlenor.mybuilder.data.interceptors;

import okhttp3.Interceptor;

/**
 * Adds the parameters every API call carries; ApiManager writes what they are.
 */
public abstract class HeaderInterceptor implements Interceptor {
}
