/*
 * Factory hook that turns a base URL into a configured Retrofit instance.
 */
package com.lanvotia.framework.net.http;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit client for HttpManager.getService; implementations need a public no-arg
 * constructor.
 */
public interface ICreateRetrofitClient {
    Retrofit createClient(String baseUrl);
}
