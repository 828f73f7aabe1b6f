/*
 * Builds a separate Retrofit setup for services requested through HttpManager.getService with this
 * class, which HttpManager creates through the no-argument constructor. Unlike HttpManager's
 * default client, it sets no custom TLS settings and no HttpInterceptor. It applies the same
 * timeouts, optional body logging, a Content-Type header on every request and a 100 MiB disk
 * cache, and creates fresh Gson and RxJava2 factories on each call.
 */
package com.lanvotia.framework.net.http;

import com.lanvotia.framework.BaseApp;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import sj.mblog.Logx;

public class UnionClient implements ICreateRetrofitClient {
    private static final int DEFAULT_TIMEOUT = 5;
    private static final int DEFAULT_READ_TIMEOUT = 20;
    private static final int DEFAULT_UPLOAD_TIMEOUT = 60;
    private static boolean showLog = false;

    @Override
    public Retrofit createClient(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_UPLOAD_TIMEOUT, TimeUnit.SECONDS);
        if (showLog) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LoggingInterceptor());
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        // Added after the logger, so logged requests are shown as they were before this
        // interceptor sets its header.
        builder.addInterceptor(new TokenInterceptor());

        File httpCacheDirectory = new File(BaseApp.application.getCacheDir(), "");
        //缓存方式
        builder.cache(new Cache(httpCacheDirectory, 100 * 1024 * 1024));
        OkHttpClient client = builder.build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static class LoggingInterceptor implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String s) {
            Logx.d("http->>", s);
        }
    }

    /**
     * 请求头加入Content-Type
     */
    public static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request oldRequest = chain.request();
            // header() replaces any existing Content-Type, so every request goes out marked as
            // form-encoded whatever the caller set.
            Request newRequest = oldRequest.newBuilder()
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .build();
            return chain.proceed(newRequest);
        }
    }
}
