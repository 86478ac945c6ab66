/*
 * Chooses and stores working API hosts for outgoing requests. Host sets for the cache, logic and
 * sign categories live in an MMKV store. VIP lists are merged in only when the user session allows
 * domain changes, and blacklisted hosts are filtered out. pullDomainSets walks the sign URLs to
 * download an encoded host bundle that replaces the stored remote sets. walkFast runs inside an
 * OkHttp interceptor: it strips the failing base host from the stored sets, races the remaining
 * hosts by heartbeat and resends the request to the winner. okHttpClient must be assigned before
 * any network method runs.
 */
package com.dralafen

import com.c.NativeUtil
import com.c.data.DomainLists
import com.c.data.DomainSets
import com.holder.ValueHolder
import com.jalderen.limit.UserSession
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.seconds

object HostChecker {
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException, so checkHeartbeat, pullDomainSets and walkFast all
     * depend on it being set first.
     */
    lateinit var okHttpClient: OkHttpClient

    init {
        ValueHolder<Any>()
    }

    @JvmField
    var cachedLogicHost: String? = null
    @JvmField
    var cachedHost: String? = null
    @JvmField
    var onError: (url: String, msg: String) -> Unit = { _, _ -> }
    @JvmField
    var pendingUrls: Set<String> = LinkedHashSet()
    @JvmField
    var failedUrls: Set<String> = LinkedHashSet()

    /**
     * Every property persists through delegates into one MMKV instance with ID "urls", which is
     * opened lazily on first access through getMmkv.
     */
    object HostStore : MmkvProvider {

        // Hosts listed here are removed from every candidate list built in this object, and
        // pullDomainSets also prunes them from the sign lists.
        var blackUrls by MmkvDelegates.setDelegate()
        // 长期云控
        var cache by MmkvDelegates.setDelegate()
        var logic by MmkvDelegates.setDelegate()
        var sign by MmkvDelegates.setDelegate()
        // Stored as a Parcelable that defaults to an empty DomainLists; its entries join candidate
        // lists only when canChangeDomain() is true.
        var vipDomainLists by ParcelableDelegate(
            DomainLists::class.java,
            DomainLists()
        )

        // Written by saveResult and recordSuccess and read back by getLatest; stays null until
        // some host has succeeded.
        var lastCache by MmkvDelegates.nullableStringDelegate()
        var lastLogic by MmkvDelegates.nullableStringDelegate()
        var cacheLocal by MmkvDelegates.setDelegate()
        var logicLocal by MmkvDelegates.setDelegate()
        var signLocal by MmkvDelegates.setDelegate()

        private val store: MMKV by lazy {
            MMKV.mmkvWithID("urls")
        }

        override fun getMmkv(): MMKV = store

    }

    private suspend fun checkHeartbeat(url: String): Boolean = suspendCoroutine { cont ->
        val normalized = url.trimEnd('/') + "/heartbeat.check"
        val request = okhttp3.Request.Builder()
            .url(normalized)
            .get()
            .build()

        okHttpClient.newCall(request).enqueue(ResponseCheckCallback(cont))
    }

    /**
     * Checks every host concurrently on the IO dispatcher; each passing host sends itself into an
     * unbuffered channel, so the first receive yields the earliest success, or null if none
     * arrives within 3 seconds.
     */
    suspend fun raceHosts(list: List<String>): String? {
        val result = Channel<String>()
        val scope = CoroutineScope(Dispatchers.IO)
        val jobs = list.map { item ->
            scope.async {
                if (checkHeartbeat(item)) result.send(item)
            }
        }
        return try {
            withTimeoutOrNull(3.seconds) { result.receive() }
        } finally {
            // Cancelling the jobs releases later winners that are still suspended in send on the
            // unbuffered channel once the first result has been taken.
            jobs.forEach { it.cancel() }
        }
    }

    /**
     * Only "cache" and "logic" map to a stored value; any other type yields null.
     */
    fun getLatest(type: String): String? {
        val last = when (type) {
            "cache" -> HostStore.lastCache
            "logic" -> HostStore.lastLogic
            else    -> null
        }
        "sxPing -DD getLasted $type ${last != null}".guardError()
        return last
    }

    /**
     * Duplicates and blacklisted hosts are removed; an unknown type gives an empty list.
     */
    fun getLocalList(type: String): List<String> {
        val black = HostStore.blackUrls
        "sxPing -DD localList $type start".guardError()
        val ret: List<String> = when (type) {
            "logic" -> HostStore.logicLocal.toList().distinct().minus(black)
            "cache" -> HostStore.cacheLocal.toList().distinct().minus(black)
            else -> emptyList()
        }
        return ret
    }
    fun getRemoteList(type: String): List<String> {
        val vip = HostStore.vipDomainLists
        val black = HostStore.blackUrls
        "sxPing -DD remoteList $type start".guardError()
        // VIP hosts are placed first, and distinct keeps the first occurrence, so they keep
        // priority over the stored remote hosts.
        val ret: List<String>? = when (type) {
            "logic" -> if (UserSession.instance.canChangeDomain()) vip.logic.toList() + HostStore.logic.toList() else HostStore.logic.toList()
            "cache" -> if (UserSession.instance.canChangeDomain()) vip.cache.toList() + HostStore.cache.toList() else HostStore.cache.toList()
            else -> emptyList()
        }?.distinct()?.minus(black)
        return ret ?: emptyList()
    }

    /**
     * 这里就是远程同步数据
     */
    @androidx.annotation.WorkerThread
    fun pullDomainSets(): Boolean {
        // Collects hosts to prune from the sign lists: it starts with the blacklist and gains
        // every sign URL whose fetch throws.
        val sub = LinkedHashSet<String>()
        val sign = HostStore.sign
        val localSign = HostStore.signLocal

        val vip = HostStore.vipDomainLists
        val vipSign = vip.sign
        // Ordered VIP sign (if allowed), stored sign, then local sign. For example, vipSign [A],
        // sign {B, A}, local {C} and black {C} give [A, B].
        val filterData = (if (UserSession.instance.canChangeDomain()) vipSign + sign.toList() else sign.toList()).plus(localSign.toList()).distinct().minus(HostStore.blackUrls)

        if (HostStore.blackUrls.isNotEmpty()) {
            sub.addAll(HostStore.blackUrls)
        }
        "======>>>>>> filter pull ${filterData.size}".guardError()
        // URLs are tried in order; the first one that decodes successfully applies its sets and
        // returns true.
        filterData.forEach {
            try {
                val req = Request.Builder().url(it).build()
                okHttpClient.newCall(req).execute().use { resp ->
                if (resp.isSuccessful) {
                    val payload = resp.body()?.bytes()
                    if (payload != null) {
                        // The body is Base64 text passed through NativeUtil.decode; a null result
                        // moves on to the next URL without marking this one as failed.
                        val bytes = NativeUtil.decode(android.util.Base64.decode(payload, android.util.Base64.NO_WRAP))
                        if (bytes == null) {
                            return@forEach
                        }
                        val json = bytes.toString(Charsets.UTF_8)
                        val data = Json.decodeFromString<DomainSets>(json)
                        // Uses the snapshots taken at the start. applySets then replaces the
                        // stored remote sign set with the downloaded one, so this pruning lasts
                        // only for signLocal and the VIP sign list.
                        if (sub.isNotEmpty()) {
                            if (sign.isNotEmpty()) HostStore.sign = sign.minus(sub)
                            if (localSign.isNotEmpty()) HostStore.signLocal = localSign.minus(sub)
                            if (vipSign.isNotEmpty()) HostStore.vipDomainLists = vip.copy(sign = vipSign.minus(sub))
                        }
                        applySets(data)
                        return true
                    }
                }
                }
            } catch (t: Throwable) {
                // Any exception, including network or JSON errors, marks the URL as failed; a
                // non-2xx response just moves on without marking it.
                sub.add(it)
                t.printStackTrace()
            }
        }
        return false
    }

    /**
     * Overwrites the three remote sets wholesale, with no blacklist filtering, unlike
     * storeLocalSets.
     */
    fun applySets(sets: DomainSets) {
        HostStore.logic = sets.logic
        HostStore.cache = sets.cache
        HostStore.sign  = sets.sign
    }

    fun saveResult(type: String, result: com.c.data.XuPingResult) {
        "sxPing =====> ${type} result ".guardError()
        when (type) {
            "cache" -> HostStore.lastCache = result.url
            "logic" -> HostStore.lastLogic = result.url
        }
    }

    fun storeLocalSets(sets: DomainSets) {
        val black = HostStore.blackUrls
        HostStore.logicLocal = (sets.logic).minus(black)
        HostStore.cacheLocal = (sets.cache).minus(black)
        HostStore.signLocal = (sets.sign).minus(black)
    }

    // 成功后：保存域名
    private fun recordSuccess(isCache: Boolean, success: String, sub: Set<String>) {
        "======>>>>>> sub2 set ${sub.size}".guardError()
        // sub only feeds the log line above; only the winning host is persisted.
        if (isCache) HostStore.lastCache = success else HostStore.lastLogic = success
    }

    @androidx.annotation.WorkerThread
    fun walkFast(
        chain: okhttp3.Interceptor.Chain,
        baseUrl: String,
        rawPath: String,
        builder: Request.Builder,
        isCache: Boolean,
        isSign: Boolean
    ): Response? {
        fun extracted(useHost: List<String>, set: LinkedHashSet<String>): Response? {
            var suc: String? = null
            var resp: Response? = null
            suc = runBlocking {
                raceHosts(useHost)
            }
            "======>>>>>>walkV2 fast useCdn=$isCache s=${useHost.size} | has=${suc != null}".guardError()
            suc?.also { successUrl ->
                try {
                    builder.url(
                        successUrl.trimEnd('/') + "/" + rawPath
                    )
                    resp = chain.proceed(builder.build())
                    recordSuccess(isCache, successUrl, set)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    onError.invoke(successUrl, t.toString())
                    resp = null
                    suc = null
                }
            }
            if (suc == null) "======>>>>>>walkV2 fast fail".guardError()
            return resp
        }
        // 失败的域名
        val set = LinkedHashSet<String>().apply {
            add(baseUrl)
        }

        // 长期云控
        var arr: Set<String> = if (isCache) HostStore.cache else HostStore.logic
        // The failing base host is removed from each stored list for this category and written
        // back below, so it stays excluded from later races too.
        arr = arr.minus(baseUrl)

        // 本地云控
        var arrRemote: Set<String> = if (isCache) HostStore.cacheLocal else HostStore.logicLocal
        arrRemote = arrRemote.minus(baseUrl)

        // vip 域名
        val vip = HostStore.vipDomainLists
        var arrVip = if (isCache) vip.cache else vip.logic
        arrVip = arrVip.minus(baseUrl)
        if (isCache) {
            HostStore.cache = arr
            HostStore.cacheLocal = arrRemote
            HostStore.vipDomainLists = vip.copy(cache = arrVip)
        } else {
            HostStore.logic = arr
            HostStore.logicLocal = arrRemote
            HostStore.vipDomainLists = vip.copy(logic = arrVip)
        }

        // Sign requests race only the local list; all other requests use the VIP hosts (when
        // allowed) followed by the stored remote hosts.
        if (isSign) {
            val fastList = arrRemote.toList().distinct().minus(HostStore.blackUrls)
            if (fastList.isNotEmpty()) {
                return extracted(fastList, set)
            } else {
                "======>>>>>>walkV2 fast fail".guardError()
                return null
            }
        } else {
            val fastList = (if (UserSession.instance.canChangeDomain()) arrVip.toList() + arr.toList() else arr.toList()).distinct().minus(HostStore.blackUrls)
            if (fastList.isNotEmpty()) {
                return extracted(fastList, set)
            } else {
                "======>>>>>>walkV2 fast fail".guardError()
                return null
            }
        }
    }

}
