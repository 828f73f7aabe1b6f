/*
 * Builds and caches Retrofit service proxies. getService returns one proxy per service interface,
 * created on first request either by generateRetrofitClient or by an ICreateRetrofitClient
 * implementation the caller names. generateRetrofitClient sets up an OkHttp client that checks TLS
 * certificates and hostnames with the platform defaults and uses fixed timeouts. That client also
 * adds HttpInterceptor and optional body logging, shares one disk cache, and attaches Gson
 * conversion and an RxJava2 call adapter. The remaining helpers build key managers from a client
 * keystore, or a socket factory from certificate files in assets.
 */
package com.lanvotia.framework.net.http;

import android.content.res.AssetManager;

import com.lanvotia.framework.BaseApp;
import com.lanvotia.framework.net.intercept.BaseHttpLoggingInterceptor;
import com.lanvotia.framework.net.intercept.FxRxJava2CallAdapterFactory;
import com.lanvotia.framework.net.intercept.HttpInterceptor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    /**
     * Keyed by the service interface's fully qualified name, with the Retrofit proxies as values.
     * It is accessed inside the synchronized getService methods.
     */
    private static final HashMap<String, Object> SERVICE_MAP = new HashMap<>();
    /**
     * All timeouts are in seconds: this one is the connect timeout, and read and write use 20 and
     * 60.
     */
    private static final int DEFAULT_TIMEOUT = 5;
    private static final int DEFAULT_READ_TIMEOUT = 20;
    private static final int DEFAULT_UPLOAD_TIMEOUT = 60;

    private static boolean showLog = false;
    /** One disk cache, in its own folder, for every client built here. */
    private static Cache httpCache;

    /**
     * Created once and shared by every Retrofit instance built here.
     */
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static CallAdapter.Factory rxJavaCallAdapterFactory = FxRxJava2CallAdapterFactory.createWithScheduler();

    /**
     * 创建服务
     *
     * @param baseUrl 服务地址
     */
    private static <T> T createService(Class<T> clazz, String baseUrl) {
        return generateRetrofitClient(baseUrl).create(clazz);
    }

    /**
     * 创建服务并生成单例
     *
     * @param service 服务类
     */
    public synchronized static <T> T getService(Class<T> service, String baseUrl) {
        // The cache ignores baseUrl. Once a service exists, a later call with a different base URL
        // still gets the first proxy.
        if (SERVICE_MAP.containsKey(service.getName())) {
            return (T) SERVICE_MAP.get(service.getName());
        } else {
            T object = createService(service, baseUrl);
            SERVICE_MAP.put(service.getName(), object);
            return object;
        }
    }

    /**
     * 创建服务并生成单例
     *
     * @param service 服务类
     */
    public synchronized static <T> T getService(Class<T> service, String baseUrl, Class<? extends ICreateRetrofitClient> createClientClass) {
        if (createClientClass == null) {
            return getService(service, baseUrl);
        }
        if (SERVICE_MAP.containsKey(service.getName())) {
            return (T) SERVICE_MAP.get(service.getName());
        } else {
            try {
                // newInstance needs an accessible no-argument constructor. If it fails, the
                // exception is printed and control falls through to the default client below,
                // which then creates the proxy and caches it under the same key.
                T object = createClientClass.newInstance().createClient(baseUrl).create(service);
                SERVICE_MAP.put(service.getName(), object);
                return object;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return getService(service, baseUrl);
    }

    public static Retrofit generateRetrofitClient(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp takes the trust manager alongside the socket factory. Passing the same instance
        // the factory was initialized with keeps the two consistent.
        builder.sslSocketFactory(getSSLSocketFactory(), x509TrustManager);
        builder.hostnameVerifier(getHostnameVerifier());
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_UPLOAD_TIMEOUT, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so the logger, when enabled,
        // sees the request after HttpInterceptor has processed it.
        builder.addInterceptor(new HttpInterceptor());
        if (showLog) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new BaseHttpLoggingInterceptor());
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        // Failed connections are not retried silently; errors go straight to the caller.
        builder.retryOnConnectionFailure(false);
        //缓存方式
        synchronized (HttpManager.class) {
            // Created lazily under the class lock so concurrent builders share one Cache. Its size
            // is 10 * 1024 * 1024 = 10,485,760 bytes, in the "http" folder of the app cache
            // directory.
            if (httpCache == null) {
                httpCache = new Cache(new File(BaseApp.application.getCacheDir(), "http"), 10 * 1024 * 1024);
            }
        }
        builder.cache(httpCache);
        OkHttpClient client = builder.build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    //=================ssl

    private static SSLSocketFactory getSSLSocketFactory() {
        SSLSocketFactory ssfFactory;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, getTrustManager(), new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return ssfFactory;
    }

    private static TrustManager[] getTrustManager() {
        return new TrustManager[]{
                x509TrustManager
        };
    }

    /**
     * Static fields initialize in source order when the class loads, so this field is set before
     * any static method of the class can be called from outside.
     */
    private static final X509TrustManager x509TrustManager = createDefaultTrustManager();

    // 使用系统默认的证书校验
    private static X509TrustManager createDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's installed CA certificates. The
            // first X509TrustManager it offers is taken, and if none is present an exception is
            // thrown.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }


    private static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
        try {
            // Returns null when either input is null or when loading fails. The same password
            // unlocks both the BKS keystore and its keys.
            if (bksFile == null || password == null) return null;

            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory keyManagerFactory =
                    KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SSLSocketFactory getCertificateFactory(String... cerStrings) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            for (int i = 0; i < cerStrings.length; i++) {
                // 证书的别名
                String certificateAlias = Integer.toString(i + 1);
                String cer = cerStrings[i];

                AssetManager am = BaseApp.application.getAssets();
                InputStream certificate = am.open(cer);
                // 读取证书
                keyStore.setCertificateEntry(certificateAlias, cf.generateCertificate(certificate));

                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                    }
                }
            }

            SSLContext context = SSLContext.getInstance("TLS");
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            // This context trusts only the given certificates. Any failure is printed, and null is
            // returned instead of a factory.
            context.init(null, tmf.getTrustManagers(), new SecureRandom());

            return context.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
