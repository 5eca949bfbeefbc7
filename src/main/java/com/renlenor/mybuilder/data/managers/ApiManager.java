/*
 * Builds the Retrofit adapter and ApiService that the rest of the app uses for calls. init first
 * makes an OkHttp client with a 10 MB disk cache, 30-second timeouts, certificate pins and a chain
 * of interceptors, then adds a Gson converter and an RxJava 2 call adapter, and only then creates
 * the service. getApiService returns null before init and after clear. Outgoing requests pass a
 * network interceptor that adds market and, under master login, distributor query parameters and
 * credential headers.
 */
package com.renlenor.mybuilder.data.managers;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.ApiRequest;
import com.renlenor.mybuilder.data.contracts.Manager;
import com.renlenor.mybuilder.data.interceptors.CachingControlInterceptor;
import com.renlenor.mybuilder.data.interceptors.ConnectionProblemsInterceptor;
import com.renlenor.mybuilder.data.interceptors.HeaderInterceptor;
import com.renlenor.mybuilder.data.interceptors.TokenInterceptor;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.downline_reporting.utils.SingleTypeAdapterFactory;
import com.renlenor.mybuilder.features.drips_campaign.utils.ArrayAdapterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This Class is to handle API Services.
 * @see ApiService
 */

public class ApiManager implements Manager.ApiManager {

    private static final String TAG = ApiManager.class.getSimpleName();
    private ApiService API_SERVICE;
    private Retrofit API_ADAPTER;
    /**
     * Kept after init so that cancelAll can reach its dispatcher; clear does not null it.
     */
    private OkHttpClient mOkHttpClient;

    @Override
    public ApiService getApiService() {
        return API_SERVICE;
    }

    @Override
    public void init(Context context) {
        // Order matters: initService reads API_ADAPTER, which only initRetrofit sets, so reversing
        // these calls would throw a NullPointerException.
        initRetrofit(context);
        initService();
    }

    private void initService() {
        API_SERVICE = API_ADAPTER.create(ApiService.class);
    }

    private void initRetrofit(Context context) {
        Cache cache = getCache(context);
        HeaderInterceptor headerInterceptor = getHeaderInterceptor();
        // OtherHosts is added after the three application interceptors set in getOkHttpBuilder, so
        // it runs after them; the header interceptor is a network interceptor, so it runs later
        // still, once per network attempt, and not for responses served from the cache.
        mOkHttpClient = getOkHttpBuilder(cache, headerInterceptor).addInterceptor(new ApiRequest.OtherHosts(context)).build();

        //add adapter creator, for arrays
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new ArrayAdapterFactory())
                .registerTypeAdapterFactory(new SingleTypeAdapterFactory())
                // the LMS models (features/learn/models) carry no @Expose: they are read whole
                .setExclusionStrategies(new ExclusionStrategy() {
                    // A field is skipped when it has no @Expose and its declaring class name does
                    // not start with the learn models prefix. So an unannotated field in a learn
                    // model is kept, while the same field in any other class is dropped. Inherited
                    // fields are judged by the class that declares them.
                    @Override public boolean shouldSkipField(FieldAttributes f) {
                        return f.getAnnotation(Expose.class) == null && !f.getDeclaringClass().getName().startsWith("com.renlenor.mybuilder.features.learn.models.");
                    }
                    // No whole class is excluded; filtering happens per field only.
                    @Override public boolean shouldSkipClass(Class<?> clazz) { return false; }
                })
                .create();

        // The base URL comes from the App instance when one exists; otherwise it is built from the
        // context with /remote/v8/ appended, and that trailing slash is required by Retrofit.
        API_ADAPTER = new Retrofit.Builder()
                .baseUrl(App.getInstance() == null ? ApiRequest.buildApiEndpoint(context) + "/remote/v8/" : App.getInstance().getUrl())
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @NonNull
    private Cache getCache(Context context) {
        // Cache files go in an http subfolder of the app cache directory, which Android may clear
        // when storage runs low.
        File cacheDir = new File(context.getCacheDir(), "http");
        int cacheSize = 10 * 1024 * 1024;   // 10 MB of HTTP cache
        return new Cache(cacheDir, cacheSize);
    }

    @NonNull
    private HeaderInterceptor getHeaderInterceptor() {
        return new HeaderInterceptor() {
            @Override
            public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                HttpUrl url = original.url();

                // Requests to this host are sent unchanged, with no market or distributor
                // parameters and no master headers.
                if (url.toString().contains("graph.facebook.com")) {
                    return chain.proceed(original);
                }

                HttpUrl.Builder urlBuilder = url.newBuilder();
                // Master login is in effect whenever the oauth_login boolean resource is false.
                boolean masterLogin = !App.getInstance().getResources().getBoolean(R.bool.oauth_login);

                if (masterLogin) {
                    //keep a distributor_id the request already carries
                    String query = url.encodedQuery();
                    // A null query means the URL has no parameters. For a query of page=2, a
                    // distributor_id is appended. For distributor_id=5&page=2, nothing is added.
                    if (query == null || (query != null && !query.contains("distributor_id"))) {
                        urlBuilder.addQueryParameter("distributor_id", UserManager.getDistributorId());
                    }
                }
                // Unlike distributor_id, market_id is added without checking the query, and
                // addQueryParameter appends rather than replaces.
                urlBuilder.addQueryParameter("market_id", AppConfigManager.MARKET_ID());

                // Request customization: add query parameters
                url = urlBuilder.build();
                // This copy, with every master_password parameter removed, is used only for the
                // log line; the request itself still uses the full url.
                HttpUrl loggedUrl = url.newBuilder().removeAllQueryParameters("master_password").build();
                Log.v(TAG, "Query params: " + loggedUrl.toString() + " " + loggedUrl.encodedQuery());

                Request.Builder requestBuilder = original.newBuilder()
                        .url(url);
                // the master login goes in headers, not the address, and to the app's own API only
                if (masterLogin && url.toString().startsWith(App.getInstance().getUrl())) {
                    // header() replaces any existing value under the same name, so each request
                    // carries at most one value per credential header.
                    requestBuilder.header("master_username", AppConfigManager._MASTER_USERNAME)
                            .header("master_password", AppConfigManager._MASTER_PASSWORD);
                }

                return chain.proceed(requestBuilder.build());
            }
        };
    }

    @NonNull
    private OkHttpClient.Builder getOkHttpBuilder(Cache cache, HeaderInterceptor headerInterceptor) {
        // Connect, read and write each time out after 30 seconds. Application interceptors run in
        // the order they are added: connection problems, token, then caching control.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(new ConnectionProblemsInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new CachingControlInterceptor())
                .certificatePinner(getCertificatePinner())
                .addNetworkInterceptor(headerInterceptor);
    }

    @NonNull
    private static CertificatePinner getCertificatePinner() {
        // A host matching one of these wildcard patterns is accepted only when its certificate
        // chain holds at least one SHA-256 key hash listed for that pattern, and hosts matching no
        // pattern are not pinned. A "*." pattern covers exactly one subdomain label and not the
        // bare domain. The same hash may appear under several patterns.
        return new CertificatePinner.Builder()
                .add("*.portal-one.example", "sha256/5zpRt/yZ1EPDmOobdtfrWXRtRfu2wm0n0LcrA9m1doo=")
                .add("*.portal-one.example", "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=")
                .add("*.portal-one.example", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                .add("*.portal-one.example", "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=")
                .add("*.portal-one.example", "sha256/1FcHneIyv+Z5BzuuHNrw7eltEkxJ4pTAlRX3cIDVyg8=")
                .add("*.portal-one.example", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add("*.portal-one.example", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .add("*.portal-one.example", "sha256/hUwo97eUdKMBkF0dBNL53i3t/f5NRg7fxTlD73F9muo=")
                .add("*.portal-one.example", "sha256/VjLZe/p3W/PJnd6lL8JVNBCGQBZynFLdZSTIqcO0SJ8=")
                .add("*.portal-one.example", "sha256/v3juZqdC0e4NpQmxBXG4F9DClzihP+R4YCY4LFT+vT4=")
                .add("*.portal-one.example", "sha256/YLh1dUR9y6Kja30RrAn7JKnbQG/uEtLMkBgFF2Fuihg=")
                .add("*.portal-one.example", "sha256/Vjs8r4z+80wjNcr1YKepWQboSIRi63WsWXhIMN+eWys=")
                .add("*.vendor-two.example", "sha256/h6801m+z8v3zbgkRHpq6L29Esgfzhj89C1SyUCOQmqU=")
                .add("*.vendor-two.example", "sha256/aFAUCwvPhDQdr7+lVSv8KnqYg/p286oBRq2jmqhVS7o=")
                .add("*.vendor-two.example", "sha256/PbNCVpVasMJxps3IqFfLTRKkVnRCLrTlZVc5kspqlkw=")
                .add("*.vendor-two.example", "sha256/5zpRt/yZ1EPDmOobdtfrWXRtRfu2wm0n0LcrA9m1doo=")
                .add("*.vendor-two.example", "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=")
                .add("*.vendor-two.example", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                .add("*.vendor-two.example", "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=")
                .add("*.app-three.example", "sha256/j7FE2gXWleiUGCthSD7ciWBF0uSqoJA8IDCTv9x2qSk=")
                .add("*.app-three.example", "sha256/Slt48iBVTjuRQJTjbzopminRrHSGtndY0/sj0lFf9Qk=")
                .add("*.app-three.example", "sha256/h6801m+z8v3zbgkRHpq6L29Esgfzhj89C1SyUCOQmqU=")
                .add("*.app-three.example", "sha256/xwMYHLyMjYXf0nsHW4+0meXO+4A/4KPtn6uURhPs9g4=")
                .add("*.app-three.example", "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=")
                .add("*.app-three.example", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                .add("*.app-three.example", "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=")
                .build();
    }

    /**
     * Cancel all the requests present in the queue.
     */
    public void cancelAll() {
        // mOkHttpClient is null before init, and the call is then a no-op. Otherwise it cancels
        // both queued and running calls of this client, whichever service issued them.
        if (mOkHttpClient != null)
            mOkHttpClient.dispatcher().cancelAll();
    }


    @Override
    public void clear() {
        // Only the adapter and service are dropped. A further init rebuilds the client and cache
        // before getApiService is usable again.
        API_ADAPTER = null;
        API_SERVICE = null;
    }
}
