/*
 * Runs HttpManager's Retrofit services against a local com.sun HttpServer and checks the request
 * and response chain end to end. Each request body must be a JSON map of common parameters whose
 * data field holds the business parameters AES-encrypted with the test key. Each reply is a
 * ResultBean whose obj may be encrypted. The server records bodies and hzToken headers on its own
 * threads while the test pumps the main looper until MultiConsumer has reported both calls.
 * Further tests cover the shared OkHttp cache, RetryWhenNetworkException's retry rule, the
 * exception-to-code mapping, RxResultHelper's empty-success check and BaseRepostitory.call's
 * decrypt-and-parse into HttpResult.
 */
package com.lanvotia.framework.net

import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonParseException
import com.hz.sdk.core.utils.AesUtils
import com.lanvotia.framework.BaseApp
import com.lanvotia.framework.R
import com.lanvotia.framework.base.mvvm.BaseRepostitory
import com.lanvotia.framework.base.mvvm.HttpResult
import com.lanvotia.framework.exception.HttpErrorException
import com.lanvotia.framework.net.bean.ResultBean
import com.lanvotia.framework.net.bean.Response
import com.lanvotia.framework.net.http.HttpManager
import com.lanvotia.framework.net.intercept.RetryWhenNetworkException
import com.lanvotia.framework.net.rxjava.RxResultHelper
import com.lanvotia.framework.utils.GsonUtils
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import java.io.IOException
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.http.Body
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
class HttpManagerTest {

    /**
     * Without this annotation Kotlin compiles the Map<String, Any> parameter as Map<String, ?
     * extends Object>, and Retrofit refuses parameter types that contain wildcards.
     */
    @JvmSuppressWildcards
    interface WeatherTestApi {
        @POST("test/ok")
        fun ok(@Body params: Map<String, Any>): Observable<ResultBean>

        @POST("test/fail")
        fun fail(@Body params: Map<String, String>): Observable<ResultBean>
    }

    data class City(val city: String)

    /**
     * The assertions decrypt request data with this key and the server encrypts obj with it, so it
     * has to be the key HttpManager itself uses.
     */
    private val key = "YOUR_HTTP_KEY"

    /**
     * The success reply carries obj encrypted with security true. The failure reply has error
     * true, errCode 1001 and an empty obj. The handler picks one by the request path's suffix.
     */
    private fun answer(ok: Boolean) = if (ok) {
        """{"error":false,"errCode":"0000","msg":"success","timestamp":1,"obj":"${AesUtils.encrypt("""{"city":"北京"}""", key)}","security":true}"""
    } else {
        """{"error":true,"errCode":"1001","msg":"bad area","timestamp":1,"obj":"","security":false}"""
    }

    @Test
    fun serviceFromHttpManagerPostsEncryptedParamsAndMapsResultCodes() {
        // HttpServer handles requests on its own threads while the test thread reads these lists,
        // so both are synchronized.
        val bodies = Collections.synchronizedList(mutableListOf<String>())
        val tokenHeaders = Collections.synchronizedList(mutableListOf<String?>())
        // Port 0 lets the system choose a free port, which is read back from server.address when
        // building the base URL.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/test/") { exchange ->
            bodies += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            tokenHeaders += exchange.requestHeaders.getFirst("hzToken")
            val bytes = answer(exchange.requestURI.path.endsWith("ok")).toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val api = HttpManager.getService(WeatherTestApi::class.java, "http://localhost:${server.address.port}/")
            var result: ResultBean? = null
            val failures = mutableListOf<String>()
            // Builds a fresh MultiConsumer for each subscription. onFailed records the code and
            // message, then calls super so the base failure handling still runs.
            val consumer = { ->
                object : MultiConsumer<ResultBean>() {
                    override fun onSucceed(data: ResultBean, index: Int) {
                        result = data
                    }

                    override fun onFailed(code: String, msg: String?, index: Int) {
                        failures += "$code:$msg"
                        super.onFailed(code, msg, index)
                    }
                }
            }
            // 12345678901234567 is above 2^53, so a round trip through a double would turn it into
            // 12345678901234568. The check on cityId below therefore proves the long reached the
            // server unchanged.
            api.ok(mapOf("queryType" to "1", "cityId" to 12345678901234567L)).subscribe(consumer())
            api.fail(mapOf("queryType" to "2")).subscribe(consumer())
            // Callbacks posted to the main looper run only when Robolectric idles it, so the test
            // pumps it until both the success and the failure have arrived.
            pumpUntil { result != null && failures.isNotEmpty() }

            // security was true in the reply, so getJavaBean has to decrypt obj with the key
            // before parsing it into City.
            assertEquals(City("北京"), result!!.getJavaBean(City::class.java))
            // errCode 1001 became HttpErrorException(1001, msg) and was not retried
            assertEquals(listOf("1001:bad area"), failures)
            // The failure's message is also shown as a toast, read from the text view inside the
            // toast's layout.
            assertEquals("bad area", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)!!.text.toString())
            assertEquals(2, bodies.size)
            // Every request carried an hzToken header, in addition to the hzToken key checked
            // inside the decrypted data below.
            assertTrue(tokenHeaders.all { it != null })
            // both bodies: the common params, with the business params inside the encrypted data
            val inners = bodies.map { body ->
                val outer = GsonUtils.fromJson(body, Map::class.java)
                // The outer, unencrypted map carries the app's package name next to the encrypted
                // data field.
                assertEquals(BaseApp.application.packageName, outer["packageName"])
                GsonUtils.fromJson(AesUtils.decrypt(outer["data"] as String, key), Map::class.java)
            }
            assertEquals(setOf("1", "2"), inners.map { it["queryType"] }.toSet())
            // a whole number in a business param arrives unchanged
            assertEquals(12345678901234567L, inners.first { it["queryType"] == "1" }["cityId"])
            assertTrue(inners.all { it.containsKey("hzToken") })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun clientsShareOneCacheInItsOwnFolder() {
        val caches = listOf("http://localhost/a/", "http://localhost/b/").map {
            (HttpManager.generateRetrofitClient(it).callFactory() as OkHttpClient).cache()!!
        }
        // Two different base URLs yield clients that hold the same Cache instance. That cache's
        // directory is not the app's cacheDir itself.
        assertSame(caches[0], caches[1])
        assertNotEquals(BaseApp.application.cacheDir, caches[0].directory())
    }

    /**
     * Re-checks done after each main-looper idle and fails once 15 s have passed. The 10 ms sleep
     * gives the server and OkHttp threads time to run between checks.
     */
    private fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun retriesNetworkFailuresOnly() {
        var calls = 0
        // Observable.defer runs its block once per subscription, so each retry adds one call. The
        // first `failures` calls emit error(), and later ones emit "ok".
        fun source(failures: Int, error: () -> Throwable) = Observable.defer {
            calls++
            if (calls <= failures) Observable.error(error()) else Observable.just("ok")
        }.retryWhen(RetryWhenNetworkException(2))

        // With RetryWhenNetworkException(2), two ConnectExceptions followed by success make 3
        // calls: the first plus two retries.
        assertEquals("ok", source(2) { ConnectException() }.blockingFirst())
        assertEquals(3, calls)
        calls = 0
        // Five timeouts outlast the two retries, so after 3 calls the SocketTimeoutException
        // reaches the subscriber.
        assertTrue(source(5) { SocketTimeoutException() }.blockingFirstError() is SocketTimeoutException)
        assertEquals(3, calls)
        calls = 0
        // HttpErrorException is a server answer, not a network failure, so it is passed on after a
        // single call with no retry.
        assertTrue(source(5) { HttpErrorException("1001", "bad") }.blockingFirstError() is HttpErrorException)
        assertEquals(1, calls)
    }

    /**
     * materialize turns the error into an ordinary Notification, so blockingFirst returns it
     * instead of throwing it.
     */
    private fun Observable<*>.blockingFirstError(): Throwable =
        materialize().filter { it.isOnError }.blockingFirst().error!!

    @Test
    fun errorsMapToCodes() {
        val seen = mutableListOf<String>()
        // This consumer does not call super in onFailed, so only the recorded code string results
        // from each error.
        val consumer = object : MultiConsumer<Any>() {
            override fun onSucceed(data: Any, index: Int) {}
            override fun onFailed(code: String, msg: String?, index: Int) {
                seen += "$index:$code:$msg"
            }
        }
        // The index rises with each onError call, from 0 to 4. HttpErrorException keeps its own
        // code and message. UnknownHostException maps to 403, JsonParseException to 504,
        // SocketTimeoutException to 503, and any other throwable to 10001.
        listOf(
            HttpErrorException("1001", "bad area"), UnknownHostException(), JsonParseException("x"),
            SocketTimeoutException(), IllegalStateException()
        ).forEach(consumer::onError)
        assertEquals(
            listOf("0:1001:bad area", "1:403:网络异常", "2:504:数据解析异常", "3:503:网络连接超时", "4:10001:未知错误"),
            seen
        )
        // handleResultAll: a success without obj is DATA_ERROR
        val empty = ResultBean().apply { errCode = "0000" }
        // errCode 0000 marks success, but with obj unset handleResultAll emits HttpErrorException
        // with code 402 instead of an item.
        val error = Observable.just(empty).compose(RxResultHelper.handleResultAll<Any>()).blockingFirstError()
        assertEquals("402", (error as HttpErrorException).code)
    }

    @Test
    fun repositoryDecryptsAndParsesResponses() {
        val repository = object : BaseRepostitory() {}
        val secure = Response<City>(obj = AesUtils.encrypt("""{"city":"上海"}""", key), security = true)
        // With security true, call decrypts obj before parsing it, and wraps the City in
        // HttpResult.Success.
        assertEquals(HttpResult.Success(City("上海")), repository.call { secure })
        // Without security, obj is parsed as plain JSON.
        assertEquals(HttpResult.Success(City("广州")), repository.call { Response<City>(obj = """{"city":"广州"}""") })
        // A response with error true becomes Failure, while an exception thrown by the block
        // becomes Error rather than escaping call.
        assertTrue(repository.call<City> { Response(error = true, errCode = "1001") } is HttpResult.Failure)
        assertTrue(repository.call<City> { throw IOException("down") } is HttpResult.Error)
    }
}
