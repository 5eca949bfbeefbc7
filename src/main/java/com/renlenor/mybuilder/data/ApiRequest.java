package com.renlenor.mybuilder.data;

import android.content.Context;
import androidx.annotation.NonNull;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.AppConfigManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public class ApiRequest {

    /**
     * The API host: the app's API-URL setting (AppConfigManager apiUrl) when it is set, else the
     * app's endpoint. The API itself is under /remote/v8/ of it.
     */
    public static String buildApiEndpoint(Context context) {
        String apiUrl = AppConfigManager.getInstance(context).getApiUrl();
        if (apiUrl == null || apiUrl.isEmpty()) {
            apiUrl = context.getString(R.string.api_endpoint);
        }
        return apiUrl.endsWith("/") ? apiUrl.substring(0, apiUrl.length() - 1) : apiUrl;
    }

    /**
     * A URL of another host that the code names (LMS, token service, policy pages, ...), pointed at
     * the API's server (see buildApiEndpoint) as <apiUrl>/<host><path>.
     */
    public static String buildUrl(Context context, String url) {
        HttpUrl api = HttpUrl.parse(buildApiEndpoint(context));
        HttpUrl target = HttpUrl.parse(url);
        if (api == null || target == null || target.host().equals(api.host())) {
            return url;
        }
        // "https://host" keeps no path, so that code adding "/path" to it makes "<apiUrl>/host/path"
        String path = url.endsWith(target.host()) ? "" : target.encodedPath();
        return api.newBuilder().encodedPath("/" + target.host() + path)
                .encodedQuery(target.encodedQuery()).build().toString();
    }

    /** Points the calls that ApiService makes to other hosts at the same server (see buildUrl). */
    public static class OtherHosts implements Interceptor {
        private final Context context;

        public OtherHosts(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            String url = chain.request().url().toString();
            String target = buildUrl(context, url);
            return chain.proceed(target.equals(url) ? chain.request() : chain.request().newBuilder().url(target).build());
        }
    }
}
