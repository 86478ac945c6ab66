package com.app.network

import com.api.ApiCache
import com.api.CallExtensionsKt
import com.belviren.tv.user.LoginActivity
import com.c.data.ItemSearchHistory
import com.c.data.SearchHistory
import com.dralafen.HostChecker
import com.dralafen.VodSearchHistoryStore
import com.ixrino.ConnectivityNetworkMonitor
import com.jalderen.limit.UserSession
import com.l1.UserService
import com.l1.VodService
import com.locator.ServiceLocator
import android.net.ConnectivityManager
import android.os.Looper
import com.tencent.mmkv.MMKV
import com.tormedex.tvd1.AppRun
import kotlinx.coroutines.GlobalScope
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import java.security.MessageDigest
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/** The rules the jobs rest on: request signing, the error-code path, the MMKV-backed stores. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    // HostStore keeps the MMKV instance it opened in an earlier test of this JVM: point that one at this server too.
    private fun AppRun.pointed() = apply { HostChecker.HostStore.lastLogic = server.baseUrl() }

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The system calls back on its own thread; the network monitor's listener hears of it on the main thread. */
    @Test
    fun networkChangeReachesListenerOnMainThread() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        var heardOn: Thread? = null
        val monitor = ConnectivityNetworkMonitor(cm) { heardOn = Thread.currentThread() }
        io { monitor.callback.onLost(cm.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper().thread, heardOn)
    }

    /** The sign header is the MD5 of method, path, sorted query, ts and the signed headers, so it follows the parameters. */
    @Test
    fun signCoversQueryAndHeaders() = AppRun().pointed().use { run ->
        var sent: Request? = null
        val client = ServiceLocator.get(OkHttpClient::class.java, "api")!!.newBuilder()
            .addNetworkInterceptor { sent = it.request(); it.proceed(it.request()) }.build()
        io { client.newCall(Request.Builder().url(run.server.baseUrl() + "/vod/search/hotWords?k=b&a=1").build()).execute().close() }
        val req = sent!!
        val query = req.url().query()!!.split("&").sorted().joinToString("&")
        val headers = listOf("appId", "deviceCreatedAt", "deviceId", "st", "userId")
            .mapNotNull { n -> req.header(n)?.let { "$n=$it" } }.joinToString("&")
        val ts = req.header("ts")!!
        assertEquals(md5("get|/vod/search/hotWords|$query|$ts|$headers|"), req.header("sign"))
    }

    /** A call refused with 40403 opens the login screen and reaches the caller's error path with the server's message. */
    @Test
    fun refusedCallReachesErrorPathAndOpensLogin() = AppRun().pointed().use { run ->
        io { UserSession.setCurrentMe(ApiCache.create(UserService::class.java).anonymousLogin().execute().body()!!.data) }
        val result = AtomicReference<Any>()
        val error = AtomicReference<Throwable>()
        CallExtensionsKt.callWithResult(ApiCache.create(VodService::class.java).getLibrary(), GlobalScope) { result.set(it) }
            .onError { error.set(it) }
        val login = run.nextStarted()
        run.runUntil { error.get() != null }
        assertEquals(LoginActivity::class.java.name, login!!.component!!.className)
        assertEquals(403, (error.get() as HttpException).code())
        assertEquals("请先登录", ErrorHandler.getErrorMessage(error.get()))
        assertNull(result.get())
    }

    /** Search history written through the store's delegate is in the "vod" store when it is opened anew. */
    @Test
    fun searchHistorySurvivesNewStore() = AppRun().use { run ->
        val history = SearchHistory(listOf(ItemSearchHistory("1", "Title", "vod/detail?vodId=1")))
        VodSearchHistoryStore.INSTANCE.setVodSearchHistory(history)
        val dir = run.app.filesDir.absolutePath + "/mmkv"
        MMKV.initialize(run.app, "$dir-other")
        MMKV.initialize(run.app, dir)
        assertEquals(history, MMKV.mmkvWithID("vod").decodeParcelable("vodSearchHistory", SearchHistory::class.java))
    }
}
