/*
 * Exercises the shared networking, storage and helper functions end to end. Requests are built by
 * HttpManager's Retrofit, pass the rxUd transformer and end in a BaseResponse subclass that
 * records what arrived. Each test blocks in waitFor until a callback sets a flag, because replies
 * arrive off the test thread. The checks cover several paths: reply data reaching the single or
 * the list callback, failures carrying the server's message or a fixed unknown-error text, an
 * unknown token posting a LoginEvent, clearAll keeping device settings, and the formatting
 * helpers.
 */
package com.draneria.base

import android.os.Parcelable
import com.draneria.base.activity.view.activity.RichTextImpl
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.entity.LoginEvent
import com.draneria.base.entity.SystemInfoEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.dictionaryData
import com.draneria.base.http.toErrorTextFix
import com.draneria.base.task.Callback
import com.draneria.base.task.userInfoTask
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.age
import com.draneria.base.utils.f2y
import com.draneria.base.utils.removeZero
import com.draneria.base.utils.sex
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.sun.net.httpserver.HttpServer
import com.xy51.medical.doctor.support.AppTestBase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The base modules as the app joins them, against the stand-in server. */
class FrameworkTest : AppTestBase() {

    /**
     * Keeps every callback's result so assertions can run afterwards. done is set in both
     * onFinishNetwork and onFailure, so waiting on it ends on either outcome, and which of one or
     * list is filled shows the onSuccess overload the reply's shape chose.
     */
    class Recorder<T : Parcelable>(c: Class<T>) : BaseResponse<T>(c) {
        var one: T? = null
        var list: List<T>? = null
        var failure: String? = null
        var done = false

        override fun onStartNetwork(disposable: Disposable) {}
        override fun onFinishNetwork() { done = true }
        override fun onFailure(message: String) { failure = message; done = true }
        override fun onSuccess(entity: T) { one = entity }
        override fun onSuccess(entity: List<T>) { list = entity }
    }

    private val api get() = HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)

    /**
     * Subscribes a Recorder through rxUd and waits until it reports done; the returned Recorder
     * then holds whatever the reply produced.
     */
    private fun <T : Parcelable> call(c: Class<T>, request: Observable<ResponseBody>): Recorder<T> {
        val r = Recorder(c)
        request.compose(HttpManager.rxUd()).subscribe(r)
        waitFor("the reply") { r.done }
        return r
    }

    /**
     * Uses a plain Observer so the Throwable itself is kept for toErrorTextFix. onNext ignores
     * bodies, so a request that succeeds never sets error and the waitFor condition stays false.
     */
    private fun error(request: Observable<ResponseBody>): Throwable {
        var error: Throwable? = null
        request.compose(HttpManager.rxUd()).subscribe(object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: ResponseBody) {}
            override fun onError(e: Throwable) { error = e }
            override fun onComplete() {}
        })
        waitFor("the error") { error != null }
        return error!!
    }

    @Test
    fun replyDataIsDeliveredByItsShape() {
        var doc: SystemInfoEntity? = null
        RichTextImpl.systemInfo(11) { doc = it }
        waitFor("the document") { doc != null }
        assertEquals("隐私政策", doc!!.title)

        val list = Recorder(DictionaryEntity::class.java)
        dictionaryData("education", list)
        waitFor("the dictionary") { list.done }
        assertNull(list.failure)
        assertEquals(listOf("本科", "硕士", "博士"), list.list!!.map { it.name })

        // A reply with no data payload still reaches the single-entity callback as a BaseEntity
        // with code 0, and the server's read counter for the first knowledge item becomes 1.
        val empty = call(BaseEntity::class.java, api.post("/cms/doctor/know/addCount/1", "{}".toRequestBody("application/json".toMediaType())))
        assertNull(empty.failure)
        assertEquals(0, empty.one!!.code)
        assertEquals(1, server().db().getAsJsonArray("know")[0].asJsonObject["readCount"].asInt)
    }

    @Test
    fun failuresCarryTheServersMessage() {
        assertEquals("文档不存在", call(SystemInfoEntity::class.java, api.get("/cms/doctor/news/info", mapOf("type" to 99))).failure)
        // An unknown path yields the same server message through BaseResponse.onFailure and
        // through toErrorTextFix on the raw error. Nothing is expected to listen on localhost port
        // 1, so that failure text comes from the connection error.
        assertEquals("no handler for GET /no/such/path", call(BaseEntity::class.java, api.get("/no/such/path", mapOf())).failure)
        assertEquals("no handler for GET /no/such/path", error(api.get("/no/such/path", mapOf())).toErrorTextFix())
        assertTrue(call(BaseEntity::class.java, api.get("http://127.0.0.1:1/", mapOf())).failure!!.contains("Failed to connect"))
    }

    @Test
    fun anErrorPageThatIsNotJsonIsAnUnknownError() {
        // A one-off HTTP server on a free port (port 0) answers every path with 502 and an HTML
        // body, so the client gets an error body it cannot read as JSON. Both routes then report
        // the fixed unknown-error text.
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        gateway.createContext("/") { ex ->
            val page = "<html>502 Bad Gateway</html>".toByteArray()
            ex.sendResponseHeaders(502, page.size.toLong())
            ex.responseBody.use { it.write(page) }
        }
        gateway.start()
        try {
            val url = "http://127.0.0.1:${gateway.address.port}/"
            assertEquals("未知错误", call(BaseEntity::class.java, api.get(url, mapOf())).failure)
            assertEquals("未知错误", error(api.get(url, mapOf())).toErrorTextFix())
        } finally {
            // Stopped in finally so a failed assertion does not leave the server bound.
            gateway.stop(0)
        }
    }

    /**
     * EventBus subscriber that records each LoginEvent's type in arrival order.
     */
    class LoginEvents {
        val types = mutableListOf<Int>()
        @Subscribe
        fun on(event: LoginEvent) { types.add(event.type) }
    }

    @Test
    fun theSessionTokenGoesWithEveryRequestAndItsExpiryEndsTheSession() {
        // The server is told that token-1001 is the session of user 1001. Storing the token in
        // SPUtil makes the profile request send it, and the profile and IM id are then saved.
        server().db().getAsJsonObject("sessions").addProperty("token-1001", "1001")
        SPUtil.token = "token-1001"
        var ok = false
        userInfoTask(callback = object : Callback { override fun success() { ok = true } })
        waitFor("the profile") { ok }
        assertEquals("李医生", SPUtil.userInfoEntity!!.name)
        assertEquals("doctor1001", SPUtil.imId)

        val events = LoginEvents()
        EventBus.getDefault().register(events)
        try {
            // A token the server does not know fails the request. Its error text maps to an empty
            // string, and exactly one LoginEvent of type 1 is posted.
            SPUtil.token = "expired"
            assertEquals("", error(api.get("/user/doctor/authInfo", mapOf())).toErrorTextFix())
            assertEquals(listOf(1), events.types)
        } finally {
            // Unregistered in finally so the default bus does not keep this subscriber for later
            // tests.
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun clearAllEndsTheStoredLoginButKeepsTheDevicesSettings() {
        SPUtil.Login.isLogin = true
        SPUtil.Login.username = "13800138000"
        SPUtil.token = "t"
        AndroidSPUtil.setFirst(true)
        // clearAll drops the login flag, username and token, but the first-launch flag in
        // AndroidSPUtil survives it.
        SPUtil.clearAll()
        assertFalse(SPUtil.Login.isLogin)
        assertNull(SPUtil.Login.username)
        assertNull(SPUtil.token)
        assertTrue(AndroidSPUtil.isFirst())
    }

    @Test
    fun paramsHelpers() {
        // The birth date is 30 years ago plus one day, so the 30th birthday is tomorrow and age
        // still reports 29. A null date gives an empty string.
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -30)
        cal.add(Calendar.DAY_OF_MONTH, 1)
        assertEquals("29岁", age(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)))
        assertEquals("", age(null))
        assertEquals("男", sex("1"))
        assertEquals("女", sex(null))
        // f2y turns 150 into 1.5 and null into 0.00. removeZero drops a zero fraction (3.0 becomes
        // 3) and rounds to two places (3.456 becomes 3.46).
        assertEquals("1.5", f2y(150))
        assertEquals("0.00", f2y(null))
        assertEquals("3", removeZero(3.0))
        assertEquals("3.46", removeZero(3.456))
    }
}
