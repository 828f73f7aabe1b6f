/*
 * Transformers that split a ResultBean stream into success or error. A bean with errCode "0000"
 * passes on, and any other code becomes an HttpErrorException carrying the bean's errCode and msg,
 * delivered to onError. handleResultAll also fails a "0000" bean whose obj is null, using
 * ErrorCodeEnum.DATA_ERROR. Apply either one with compose on an API call's stream.
 */
package com.lanvotia.framework.net.rxjava

import com.lanvotia.framework.exception.ErrorCodeEnum
import com.lanvotia.framework.exception.HttpErrorException
import com.lanvotia.framework.net.bean.ResultBean

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * 结果处理器（处理各种结果）
 */
object RxResultHelper {

    /**
     * 处理请求成功的，其他错误返回给onError()。
     */
    fun handleResult(): ObservableTransformer<ResultBean, ResultBean> {
        return ObservableTransformer { upstream ->
            upstream.flatMap { t ->
                if (t.errCode == "0000") {
                    Observable.just(t)
                } else {
                    Observable.error(HttpErrorException(t.errCode, t.msg))
                }
            }
        }
    }

    /**
     * 处理请求成功的，其他错误返回给onError()。
     */
    fun <T> handleResultAll(): ObservableTransformer<ResultBean, ResultBean> {
        return ObservableTransformer { upstream ->
            upstream.flatMap { t ->
                if (t.errCode == "0000") {
                    // A successful code with no payload is still an error here, so subscribers can
                    // read obj without a null check.
                    if (t.obj != null) {
                        Observable.just(t)
                    } else {
                        Observable.error(
                            HttpErrorException(
                                ErrorCodeEnum.DATA_ERROR.code.toString(),
                                ErrorCodeEnum.DATA_ERROR.msg
                            )
                        )
                    }
                } else {
                    Observable.error(HttpErrorException(t.errCode, t.msg))
                }
            }
        }
    }
}
