/*
 * Provides a Retrofit call adapter factory that lets RxJava2's factory build the adapter, with
 * subscription on the io scheduler. Each adapter it returns is wrapped, so every Observable then
 * passes through result handling and a switch to the main thread. Unless the request opts out by
 * header, it also gets a network retry.
 */
package com.lanvotia.framework.net.intercept;

import com.lanvotia.framework.net.bean.ResultBean;
import com.lanvotia.framework.net.rxjava.RxResultHelper;
import com.lanvotia.framework.net.rxjava.RxSchedulersHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class FxRxJava2CallAdapterFactory extends CallAdapter.Factory {

    /**
     * All adapter creation is delegated here; createWithScheduler(Schedulers.io()) makes the calls
     * subscribe on the io scheduler.
     */
    final private RxJava2CallAdapterFactory wrappedCallAdapterFactory;

    /**
     * Private, so instances come only from createWithScheduler.
     */
    private FxRxJava2CallAdapterFactory() {
        wrappedCallAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }

    public static FxRxJava2CallAdapterFactory createWithScheduler() {
        return new FxRxJava2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The unchecked cast assumes service methods return Observable<ResultBean>. A null means
        // the RxJava2 factory does not handle this return type, and returning null lets Retrofit
        // try the next factory.
        CallAdapter<?, Observable<ResultBean>> wrapped = (CallAdapter<?, Observable<ResultBean>>) wrappedCallAdapterFactory.get(type, annotations, retrofit);
        if (wrapped == null) {
            return null;
        }
        return new RxCallAdapter<>(wrapped);
    }

    private class RxCallAdapter<R> implements CallAdapter<R, Observable<ResultBean>> {
        private final CallAdapter<R, Observable<ResultBean>> wrapped;

        RxCallAdapter(CallAdapter<R, Observable<ResultBean>> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Observable<ResultBean> adapt(Call<R> call) {
            boolean retryNoConnect = false;
            // The header is read from the request built for this call. Boolean.parseBoolean makes
            // only "true" (any case) enable it, so an absent header or any other value means
            // retry.
            String retryNoConnectHeader = call.request().header("retryNoConnect");
            if (null != retryNoConnectHeader) {
                retryNoConnect = Boolean.parseBoolean(retryNoConnectHeader);
            }
            // header set: no retry on failed connection
            if (retryNoConnect) {
                // On this path handleResult runs before io2Main; the retrying path applies them in
                // the opposite order.
                return wrapped.adapt(call).compose(RxResultHelper.INSTANCE.handleResult()).compose(RxSchedulersHelper.INSTANCE.io2Main());
            }
            // retryWhen resubscribes upstream, which sends the request again. When that happens is
            // decided by RetryWhenNetworkException, built here with 2.
            return wrapped.adapt(call)
                    .compose(RxSchedulersHelper.INSTANCE.io2Main())
                    .compose(RxResultHelper.INSTANCE.handleResult())
                    .retryWhen(new RetryWhenNetworkException(2));
        }
    }
}
