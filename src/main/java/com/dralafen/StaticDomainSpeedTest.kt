/*
 * Picks one domain per static group by timing candidate URLs over HTTP and keeping the fastest.
 * run launches one coroutine per group in the caller's scope. Each coroutine filters the group's
 * URLs by the user's permission, probes them concurrently and caches its pick through
 * DomainResolver.cacheGroup. After every group coroutine has joined, the collected picks replace
 * the store's staticDomainList.
 */
package com.dralafen

import com.c.data.StaticDomainList
import com.c.data.StaticGroupItem
import com.c.data.XuPingStaticResult
import com.dralafen.DomainResolver.StaticDataStore
import com.network.NetworkUtils
import com.jalderen.limit.AppContext
import com.jalderen.limit.UserSession
import okhttp3.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class StaticDomainSpeedTest {

    /**
     * Returns false without probing when the network is down or there are no groups; otherwise
     * returns true once all groups finish, even if every probe failed.
     */
    suspend fun run(scope: CoroutineScope): Boolean {
        val startTest = System.currentTimeMillis()

        LogUtil.logError("DomainS w start ${StaticDataStore.INSTANCE.staticGroupList.list.size}")
        // 检查网络
        if (!NetworkUtils.isNetworkAvailable(AppContext.application)) return false

        if (StaticDataStore.INSTANCE.staticGroupList.list.isEmpty()) return false

        // 收集测试结果
        val testResults = mutableListOf<StaticGroupItem>()

        // 直接测试所有域名
        StaticDataStore.INSTANCE.staticGroupList.list.map { group ->
            scope.launch {
                val groupId = group.id

                // 根据权限过滤可用的域名
                val availableUrls = if (UserSession.instance.canChangeDomain()) {
                    // Users allowed to switch get every URL, highest hy first, so on equal timings
                    // minByOrNull below keeps the higher-hy URL, since it returns the first
                    // minimum.
                    group.url.sortedByDescending { it.hy }
                } else {
                    // Others get only hy == 0 URLs; if there are none, the fallback below takes
                    // the group's first URL whatever its hy.
                    group.url.filter { it.hy == 0 }
                }

                LogUtil.logError("DomainS gp $groupId start")
                // 默认选第一个可用域名，没有可用域名时用分组的第一个域名
                var selectedDomain = availableUrls.firstOrNull()?.copy(
                    groupId = groupId
                ) ?: group.url.first().copy(
                    groupId = groupId
                )

                // 直接测速所有域名
                if (availableUrls.size > 1) {
                    // Probing only happens with two or more candidates; a single candidate is kept
                    // without being timed.
                    val testJobs = availableUrls.map { domain ->
                        async {
                            var speed: Int
                            try {
                                val realUrl = domain.domain + "/" + domain.test.removePrefix("/")
                                val request = Request.Builder()
                                    .url(realUrl)
                                    .get()
                                    .build()

                                speed = DomainResolver.httpClient.newCall(request).execute().use { response ->
                                if (response.isSuccessful) {
                                    // Duration comes from OkHttp's send and receive timestamps,
                                    // e.g. sent at 1000 and received at 1150 gives 150 ms.
                                    val time = (response.receivedResponseAtMillis() - response.sentRequestAtMillis()).toInt()
                                    time
                                } else {
                                    -200
                                }
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                speed = -1000
                            }

                            // A non-success response gives -200 and an exception gives -1000.
                            // Both, and a 0 ms result, are dropped by the duration > 0 filter, so
                            // a group whose probes all fail keeps its default pick.
                            XuPingStaticResult(domain, speed)
                        }
                    }

                    // 等待所有测速完成
                    val results = testJobs.awaitAll()

                    // 过滤成功的结果
                    val validResults = results.filter { it.duration > 0 }

                    LogUtil.logError("DomainS gp $groupId end | ${results.size}")
                    if (validResults.isNotEmpty()) {
                        // 选择最快的域名
                        val fastest = validResults.minByOrNull { it.duration }
                        if (fastest != null) {
                            selectedDomain = fastest.data.copy(
                                groupId = groupId
                            )
                        }
                    }
                }

                // 缓存并添加到结果列表
                DomainResolver.cacheGroup(groupId, selectedDomain)
                testResults.add(selectedDomain)

            }
        }.joinAll()

        val endTest = System.currentTimeMillis()
        LogUtil.logError("DomainS w end ${testResults.size} = ${endTest-startTest}")

        // 保存结果到DataStore
        if (testResults.isNotEmpty()) {
            // The store is only replaced when at least one group produced a pick; otherwise the
            // previous list stays.
            StaticDataStore.INSTANCE.staticDomainList = StaticDomainList(testResults)
        }

        return true
    }
}
