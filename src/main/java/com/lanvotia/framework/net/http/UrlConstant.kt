/*
 * Holds the base URL for HTTP calls, and the release constant reuses the debug value.
 */
package com.lanvotia.framework.net.http

object UrlConstant {
    const val URL_MERCHANT_RELEASE_DEBUG = "http://test.sample-api.example/"
    const val URL_MERCHANT_RELEASE = URL_MERCHANT_RELEASE_DEBUG

}
