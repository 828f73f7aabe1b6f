/*
 * Adapts an RxJava Observer into success and failure callbacks tagged with a running counter.
 * onSubscribe can show a loading dialog on the current BaseActivity and then calls onStart. onNext
 * hands each item to onSucceed, while onError maps the exception to a code and message for
 * onFailed; both increment index afterwards. onComplete and onError dismiss the dialog, so it
 * closes whichever way the stream ends.
 */
package com.lanvotia.framework.net

import androidx.annotation.CallSuper
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.lanvotia.framework.base.BaseActivity
import com.lanvotia.framework.exception.ErrorCodeEnum
import com.lanvotia.framework.exception.HttpErrorException
import com.lanvotia.framework.utils.ManagerActivityUtils
import com.lanvotia.framework.widegt.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import sj.mblog.Logx

/**
 * @description 接口多种状态回调适配器
 */
abstract class MultiConsumer<T>(val isShowDialog: Boolean = false) :
    Observer<T> {
    /**
     * The first onNext receives 0 and the second receives 1; an error takes the current value and
     * then increments it too.
     */
    var index: Int = 0
    abstract fun onSucceed(data: T, index: Int)

    override fun onSubscribe(d: Disposable) {
        Logx.d("onSubscribe")
        if (isShowDialog) {
            // The dialog is shown only when the top activity is a BaseActivity; otherwise it is
            // silently skipped.
            if (ManagerActivityUtils.get().currentActivity() is BaseActivity<*>) {
                val activity = ManagerActivityUtils.get().currentActivity()
                (activity as BaseActivity<*>).showLoading("加载中")
            }
        }

        onStart()
    }

    override fun onError(e: Throwable) {
        Logx.d("onError")
        if (isShowDialog) (ManagerActivityUtils.get().currentActivity() as? BaseActivity<*>)?.dismissLoading()
        var errorCode: String
        var errorMsg: String
        // HttpErrorException keeps its own code and message. Host lookup, JSON and timeout
        // failures map to fixed ErrorCodeEnum entries, and any other type becomes UN_KNOW_ERROR.
        when (e) {
            is HttpErrorException -> {
                errorCode = e.code
                errorMsg = e.msg
            }
            is UnknownHostException -> {
                errorCode = "" + ErrorCodeEnum.NO_NETWORK.code
                errorMsg = ErrorCodeEnum.NO_NETWORK.msg
            }
            is JsonIOException, is JsonParseException -> {
                errorCode = "" + ErrorCodeEnum.JSON_ERROR.code
                errorMsg = ErrorCodeEnum.JSON_ERROR.msg
            }
            is SocketTimeoutException, is TimeoutException -> {
                errorCode = "" + ErrorCodeEnum.CONNECT_TIMEOUT.code
                errorMsg = ErrorCodeEnum.CONNECT_TIMEOUT.msg
            }
            else -> {
                errorCode = "" + ErrorCodeEnum.UN_KNOW_ERROR.code
                errorMsg = ErrorCodeEnum.UN_KNOW_ERROR.msg
            }
        }
        onFailed(errorCode, errorMsg, index)
        index++

    }


    override fun onNext(data: T & Any) {
        Logx.d("onNext")
        onSucceed(data, index)
        index++
    }

    override fun onComplete() {
        Logx.d("onComplete")
        if (isShowDialog) (ManagerActivityUtils.get().currentActivity() as? BaseActivity<*>)?.dismissLoading()
    }

    @CallSuper
    open fun onStart() {
    }

    /**
     * By default, shows msg as a toast and logs it with the code; an override replaces both.
     */
    open fun onFailed(code: String, msg: String?, index: Int) {
        ToastUtils.showToast(msg)
        Logx.d(code + "     " + msg)
    }

}
