/*
 * Helpers for Rx thread switching and lifecycle scoping. io2Main runs subscription work on the IO
 * scheduler and delivers emissions on the Android main thread. bindLifecycle returns an
 * AutoDispose converter, used with as(), that disposes the subscription when the owner reaches
 * ON_DESTROY.
 */
package com.lanvotia.framework.net.rxjava

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 线程调度器，简化线程切换
 */
object RxSchedulersHelper {

    fun <T> bindLifecycle(lifecycleOwner: LifecycleOwner): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

    /**
     * 线程调度器，可以简化线程的切换
     */
    fun <T> io2Main(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
