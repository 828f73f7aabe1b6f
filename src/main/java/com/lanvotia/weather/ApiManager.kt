/*
 * Exposes one shared Api, built on first companion access against the base_url string resource.
 */
package com.lanvotia.weather

import com.lanvotia.framework.net.http.HttpManager

class ApiManager {

    companion object {
        /**
         * 接口服务
         */
        val service: Api = HttpManager.getService(
            Api::class.java, ResUtils.string(R.string.base_url)
        )
    }
}
