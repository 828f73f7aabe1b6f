/*
 * Gives view models one way to consume an HttpResult: request clears the loading flag, runs the
 * matching callback, then stores an outcome code and logs. Subclasses set the public mutable
 * fields, and views observe the read-only dataLoading and loadingState.
 */
package com.lanvotia.framework.base.mvvm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hz.sdk.core.utils.LogUtils

abstract class BaseViewModel(app: Application) : AndroidViewModel(app) {

    val _dataLoading = MutableLiveData<Boolean>()
    val dataLoading: LiveData<Boolean>
        get() = _dataLoading

    /**
     * http请求状态：1-成功，2-服务端错误，3-异常
     */
    val _loadingState = MutableLiveData<Int>()
    val loadingState: LiveData<Int>
        get() = _loadingState

    /**
     * Lets Java callers leave out failure and error, which default to doing nothing.
     */
    @JvmOverloads
    fun <T : Any> request(
        http: HttpResult<T>,
        success: (T) -> Unit,
        failure: (String) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // The value setter of LiveData requires the main thread, so request must be called there.
        _dataLoading.value = false
        when (http) {
            is HttpResult.Success<T> -> {
                success(http.data)
                // The code is set after the callback, so observers of loadingState see it only
                // once the data has been handled.
                _loadingState.value = 1
                LogUtils.e("request", "请求成功${http.data}")
            }
            is HttpResult.Failure -> {
                failure(http.reason)
                _loadingState.value = 2
                LogUtils.e("request", "请求失败：服务端错误${http.reason}")
            }
            is HttpResult.Error -> {
                error(http.exception)
                _loadingState.value = 3
                LogUtils.e("request", "请求失败：异常${http.exception.message}")
            }
        }
    }
}
