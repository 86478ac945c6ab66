package com.api

import com.dralafen.HostChecker
import com.jalderen.limit.UserSession
import com.l1.AppService
import com.l1.MessageService
import com.l1.UserService
import com.tormedex.tvd1.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** The API client chain (headers, signing, retry, decrypt, host rewrite) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiChainTest {

    // Calls block, so they run off the main thread as the app runs them.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * One method, as the chain keeps its state in process-wide objects: init data, an anonymous
     * session and the unread count; a lost session is recreated and the call retried; a dead last
     * host gives way to a listed one.
     */
    @Test
    fun startupCallsRecoverFromLostSessionAndDeadHost() = AppRun().use { run ->
        io {
            val init = ApiCache.create(AppService::class.java).getInitData().execute().body()!!
            assertTrue(init.vodTabs.isNotEmpty())
            UserSession.setCurrentMe(ApiCache.create(UserService::class.java).anonymousLogin().execute().body()!!.data)
            assertTrue(UserSession.hasCreatedAt())
            assertEquals(3, ApiCache.create(MessageService::class.java).getUnreadCount().execute().body()!!.data.system)

            val before = UserSession.userId
            UserSession.token = "expired"
            assertTrue(ApiCache.create(MessageService::class.java).getUnreadCount().execute().isSuccessful)
            assertNotEquals(before, UserSession.userId)

            HostChecker.HostStore.lastLogic = "http://127.0.0.1:1"
            assertTrue(ApiCache.create(MessageService::class.java).getUnreadCount().execute().isSuccessful)
            assertEquals(run.server.baseUrl(), HostChecker.HostStore.lastLogic)
        }
    }
}
