/*
 * Holds a request's outcome: parsed data, a reason the server reported, or a thrown exception.
 */
package com.lanvotia.framework.base.mvvm

sealed class HttpResult<out T : Any> {

    data class Success<out T : Any>(val data: T) : HttpResult<T>()

    /**
     * Through out variance, Nothing lets one Failure stand for an HttpResult of any T.
     */
    data class Failure(val reason: String) : HttpResult<Nothing>()

    data class Error(val exception: Throwable) : HttpResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Failure -> "Failure[reason=$reason]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
