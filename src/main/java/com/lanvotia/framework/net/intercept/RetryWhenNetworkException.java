/*
 * Retry policy for RxJava retryWhen. It maps the error stream to a signal stream: each item it
 * emits resubscribes the source, and an error ends the chain with that error.
 */
package com.lanvotia.framework.net.intercept;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Resubscribes up to count times after a network failure (an IOException: no connection,
 * timeout, unknown host). Other errors, such as HttpErrorException, pass straight through.
 */
public class RetryWhenNetworkException implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int count;

    public RetryWhenNetworkException(int count) {
        this.count = count;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // apply runs once per subscription, so each request gets its own retry budget.
        final int[] retries = {0};
        // The post-increment tests before counting, and a non-IO error never increments. With
        // count 2, the first two IOExceptions pass (0<2, 1<2) and the third fails. With count 0
        // there is no retry.
        return errors.flatMap(e -> e instanceof IOException && retries[0]++ < count
                ? Observable.just(e) : Observable.error(e));
    }
}
