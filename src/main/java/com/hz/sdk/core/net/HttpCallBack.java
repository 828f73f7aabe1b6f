package com.hz.sdk.core.net;

/**
 * Receives the body of a successful (2xx) response. Anything it throws reaches the caller of
 * doPost.
 */
public interface HttpCallBack {
    void onSuccess(String response) throws Throwable;
}
