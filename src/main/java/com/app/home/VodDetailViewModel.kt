/*
 * Runs a video detail and player page: it loads the detail, play state, episode list and
 * recommendations, and keeps the current source, episode and play URL in mutable fields that the
 * page reads back. loadFromIntent clears the per-video state and launches loadDetail. loadDetail
 * picks the selected source and its first open episode, then calls loadPlayState(true), which can
 * move off a disabled site or resume the last play. It then applies the intent's site and episode
 * and finishes with loadEpisodeList and loadRecommend. Episode changes, source changes and
 * auto-next rewrite the same fields and signal the page through LiveEvents. Each selectPlayUrl
 * call replaces playUrls and settles playUrlIndex.
 */
package com.app.home

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.live.LiveEvent
import com.live.LiveState
import com.api.ApiCache
import com.app.network.CacheInterceptor
import com.app.network.ErrorHandler
import com.c.data.PageSectionBlocks
import com.c.data.PlayUrlItem
import com.c.data.Section1
import com.c.data.Section2
import com.c.data.VodDetail
import com.c.data.VodEpisodeItem
import com.c.data.VodListItem
import com.c.data.VodLoadLog
import com.c.data.VodPlaySourcesItem
import com.c.data.VodState
import com.c.data.XuSimpleResult
import com.c.data.copy
import com.dralafen.AnalyticsEvents
import com.dralafen.LogUtil
import com.event.EventSignal
import com.l1.VodService
import com.jalderen.limit.UserSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VodDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * True while an automatic or URL-loading switch is in flight. playNext refuses to start
     * another switch until this is cleared.
     */
    var autoNextPending: Boolean = false
    var disableTip: String = ""
    var disabledSiteIds: List<String> = emptyList()
    var episodeId: String = "0"
    /**
     * Treated as a 1-based position by hasNextEpisode, which compares it against the episode
     * count.
     */
    var episodeIndex: Int = 1
    var episodeTitle: String = ""
    var episodeVodId: String = "0"
    var episodes: List<VodEpisodeItem> = emptyList()
    /**
     * Play URL of the first open episode of the chosen source, set by loadDetail and
     * loadPlayState. It is used as playUrl when an episode lookup yields no URL or the episode
     * request fails.
     */
    var fallbackUrl: String = ""
    /**
     * Values read from the launching Intent by loadFromIntent. loadDetail applies them after the
     * default source and play state.
     */
    var intentEpisodeId: String = ""
    var intentEpisodeIndex: Int = 1
    var intentSiteId: String = ""
    var lastPlayTime: Int = 0
    /**
     * Start of the current load. createLoadLog reports it as the start time.
     */
    var loadStartTime: Long = System.currentTimeMillis()
    /**
     * Time of the previous load log. createLoadLog measures elapsed time from it, and it starts at
     * construction.
     */
    var lastLogTime: Long = System.currentTimeMillis()
    @JvmField var loadingFlag: Int = 0
    var needAccelerate: Int = 0
    var needLogin: Int = 0
    var pendingLoads: Int = 0
    var playPosition: Int = 0

    /** Position in seconds where the player last was, kept across a change of line. */
    @JvmField var lastPosition: Int = 0
    @JvmField var keepPosition: Boolean = false

    /** Position in seconds that the next start skips to, used once. */
    @JvmField var seekPosition: Int = 0
    @JvmField var playUrl: String = ""
    /**
     * Index into playUrls of the chosen line. It carries over to the next list while it stays in
     * range and falls back to 0 otherwise.
     */
    var playUrlIndex: Int = 0
    @JvmField var playUrls: List<PlayUrlItem> = emptyList()
    @JvmField var recommendBlocks: PageSectionBlocks? = null
    var redirect: Boolean = false
    @JvmField var retryCount: Int = 0
    /**
     * Site of the source the detail marks as selected. loadEpisodeList uses the embedded episode
     * list only while siteId still equals it.
     */
    var selectedSiteId: String = ""
    var siteId: String = ""
    var sourceChanged: Boolean = false
    @JvmField var vodDetail: VodDetail? = null
    var vodId: String = ""
    /**
     * Latest play state from getVodState, published by loadPlayState.
     */
    @JvmField val vodState: LiveState<VodState> = LiveState(VodState())
    var channelId: String = "1"
    val loadFailures: LiveEvent<String> = LiveEvent()
    val loadEvents: LiveEvent<String> = LiveEvent()
    val sourceChangeEvents: LiveEvent<Any?> = LiveEvent()
    @JvmField val refreshEvents: LiveEvent<Any> = LiveEvent()
    val episodesRefreshed: LiveEvent<Any> = LiveEvent()
    val selectEvents: LiveEvent<String> = LiveEvent()
    val urlRefreshed: LiveEvent<Any> = LiveEvent()
    val dataChanged: LiveEvent<Any?> = LiveEvent()
    val loadingState: LiveEvent<Boolean> = LiveEvent()

    // The names the detail page observes these events under.
    val detailEvents get() = loadEvents
    val playSourceEvents get() = sourceChangeEvents
    val playEvents get() = loadingState
    val sampleUrls: List<String> = listOf(
        "https://vip.ffzyread.com/20240301/24303_f0da8c06/2000k/hls/mixed.m3u8",
        "https://xl.xlzys.com/play/pen0mZlb/index.m3u8",
        "https://1080p.sbzyplay.com/play/DdwplZMe/index.m3u8",
        "https://v2.jegms.com/20221127/HLmPKBEm/index.m3u8",
        "https://www.douyin.com/aweme/v1/play/?video_id=v0300fg10000c904ikjc77udiujt3vjg"
    )

    suspend fun loadDetail() {

        LogUtil.logError("vodt detail init")

        // Any exception, including network errors, turns into null so that it follows the same
        // failure path as an unsuccessful result.
        var item: XuSimpleResult<VodDetail>? = try {
            ApiCache.create(VodService::class.java).getVodDetail(this.vodId)
        } catch (e: Throwable) {
            LogUtil.logError("http ${e.message}")
            ErrorHandler.showError(e)
            null
        }

        // On failure the detail is left unset and the page gets "detail" on loadFailures. No later
        // step such as play state or episodes runs.
        if (item == null || !item.isSuccess) {
            LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
            CacheInterceptor.cacheFailCount++
            loadFailures.post("detail")
            return
        }

        val data: VodDetail = item.data
        vodDetail = data
        channelId = data.channelId

        data.channelName
        data.imageStatic.imageUrl()

        // A successful response resets the CDN failure count.
        CacheInterceptor.setCacheCount(0)

        var playSources = data.playSources

        // A detail without play sources posts "detail_source" and stops before play state,
        // episodes and recommendations.
        if (playSources == null || playSources.isEmpty()) {
            loadFailures.post("detail_source")
            return
        }

        // The first run applies the selected source and yields its first open episode. The second
        // run applies that episode and stores its URL as fallbackUrl. If there is no selected
        // source or no open episode, the chain stops early and fallbackUrl stays as it was.
        vodDetail?.playSources?.firstOrNull { it.selected }?.run {
            applySource(this)
            selectedSiteId = siteId
            list.firstOrNull { it.open }
        }?.run {
            applyEpisode(this)
            fallbackUrl = selectPlayUrl(playUrls)
        }
        // Runs after the default source is applied, so that a disabled-site check and the
        // last-play resume compare against it.
        loadPlayState(true)


        if (!intentSiteId.isBlank()) {
            LogUtil.logError("vodt lb start")
            // The intent overrides only when both site and episode ids are given. selectedSiteId
            // is not changed, so a different intent site makes loadEpisodeList fetch from the
            // network.
            if (!intentSiteId.isBlank() && !intentEpisodeId.isBlank()) {
                playPosition = lastPlayTime
                episodeId = intentEpisodeId
                episodeIndex = intentEpisodeIndex
                 vodDetail?.playSources?.firstOrNull { it.siteId == intentSiteId }?.run {
                     applySource(this)
                }
                LogUtil.logError("vodt lb end")
            }
        }

        loadEpisodeList()
        loadRecommend()
    }

    /**
     * Fetches episodes for the current siteId and episodeVodId after a source change. It keeps the
     * current episodeIndex when the new list has it and otherwise uses the first entry.
     */
    suspend fun loadEpisodeDetail() {

        LogUtil.logError("vodt episodePP start")

        val result: XuSimpleResult<List<VodEpisodeItem>>? = try {
            ApiCache.create(VodService::class.java).getEpisodes(vodId, siteId, episodeVodId)
        } catch (e: Throwable) {
            LogUtil.logError("http ${e.message}")
            ErrorHandler.showError(e)
            null
        }

        // Episodes and URL are cleared before the result is checked, so a failed request leaves
        // both empty. urlRefreshed is still emitted at the end.
        val episodesL: List<VodEpisodeItem> = emptyList()
        this.episodes = episodesL
        val playUrlL = ""
        this.playUrl = playUrlL

        if (result == null || !result.isSuccess) {
            LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
            CacheInterceptor.cacheFailCount++
        } else {
            var data = result.data
            LogUtil.logError("list size ${data.size}")
            CacheInterceptor.setCacheCount(0)
            // An empty successful list keeps the cleared state but still emits episodesRefreshed.
            if (!data.isEmpty()) {
                episodes = data
                var item = data.firstOrNull { it.index == episodeIndex } ?: data.firstOrNull()
                LogUtil.logError("vodt episodePP id ${item?.id}")
                if (item != null) {
                    applyEpisode(item)
                    playUrl = selectPlayUrl(item.playUrls)
                    autoNextPending = false
                }
            }
            EventSignal.emit(episodesRefreshed)
        }
        EventSignal.emit(urlRefreshed)
    }

    /**
     * Fetches play URLs for the current episode. autoNextPending stays true for the whole request,
     * so playNext cannot start another switch meanwhile.
     */
    suspend fun loadPlayUrl() {
        LogUtil.logError("vodt url start")
        autoNextPending = true

        val result: XuSimpleResult<List<PlayUrlItem>>? = try {
            ApiCache.create(VodService::class.java).getEpisodePlayUrls(vodId, siteId, episodeId)
        } catch (e: Throwable) {
            LogUtil.logError("http ${e.message}")
            ErrorHandler.showError(e)
            null
        }

        // Cleared first, so a failed request publishes an empty URL. Play-URL failures count
        // toward logicFailCount, not cacheFailCount.
        playUrl = ""

        if (result == null || !result.isSuccess) {
            CacheInterceptor.logicFailCount++
        } else {
            LogUtil.logError("vodt url -")
            var data = result.data
            if (data.isNotEmpty()) {
                playUrl = selectPlayUrl(data)
            }
            CacheInterceptor.setLogicCount(0)
        }

        EventSignal.emit(urlRefreshed)
        autoNextPending = false
    }

    /**
     * The URL comes from the matching entry in episodes, looked up by the new index, not from the
     * passed item's own playUrls.
     */
    fun changeEpisode(episodeInfo: VodEpisodeItem) {
        LogUtil.logError("vodt change episode ${episodeInfo.id}")
        applyEpisode(episodeInfo)
        selectEvents.post("select")
        var selected = episodes.firstOrNull { it.index == episodeIndex }
        var url = selectPlayUrl(selected?.playUrls)
        playUrl = url
        urlRefreshed.post(Any())
        // A URL that LogUtil.isRedirectUrl flags keeps autoNextPending set until fetchPlayUrl's
        // loadPlayUrl finishes.
        if (!LogUtil.isRedirectUrl(url)) {
            autoNextPending = false
        }
    }

    /**
     * Returns true whenever a next episode exists and no switch is pending, even before the
     * delayed switch happens. Example: with 5 episodes and episodeIndex 4, 5 > 4 and episode 5 is
     * played. At index 5 it returns false.
     */
    fun playNext(delayMs: Long): Boolean {
        LogUtil.logError("vodt next $delayMs | $autoNextPending")
        if (hasNextEpisode() && !autoNextPending) {
            autoNextPending = true
            var nextIndex = episodeIndex + 1
            var nextEpisode = episodes.firstOrNull { it.index == nextIndex }
            if (nextEpisode != null) {
                // The URL is chosen before the delay, so playUrls and playUrlIndex change at once
                // while episodeIndex changes only after delayMs.
                val url = selectPlayUrl(nextEpisode.playUrls)
                viewModelScope.launch {
                    if (delayMs > 0) {
                        delay(delayMs)
                    }
                    applyEpisode(nextEpisode)
                    selectEvents.post("auto")
                    playUrl = url
                    EventSignal.emit(urlRefreshed)
                    // Keeps the flag set for 2 seconds after the switch, so a second trigger in
                    // that window is ignored.
                    delay(2000L)
                    if (!LogUtil.isRedirectUrl(url)) {
                        autoNextPending = false
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Source fields change at once and sourceChanged marks the next prepare to skip the start ad.
     * The episode list and URL arrive later through loadEpisodeDetail.
     */
    fun changeSource(playSource: VodPlaySourcesItem) {

        applySource(playSource)
        EventSignal.emit(sourceChangeEvents)
        sourceChanged = true

        LogUtil.logError("vodt change source ${playSource.name}")

        viewModelScope.launch {
            loadEpisodeDetail()
        }
    }

    /**
     * Stores the list as playUrls and returns the URL at playUrlIndex. Example: with 2 URLs and
     * playUrlIndex 3, the index resets to 0 and the first URL is returned. A null or empty list
     * gives "" and index 0.
     */
    fun selectPlayUrl(urls: List<PlayUrlItem>?): String {
        val urlList = urls ?: emptyList()
        playUrls = urlList
        return if (urlList.isEmpty()) {
            playUrlIndex = 0
            ""
        } else {
            val item = urlList.getOrNull(playUrlIndex) ?: run {
                playUrlIndex = 0
                urlList.first()
            }
            item.url
        }
    }

    fun applyEpisode(item: VodEpisodeItem) {
        episodeId = item.id
        episodeTitle = item.title
        episodeIndex = item.index
    }

    /**
     * Copies only the identity and access fields. episodeVodId together with siteId is what later
     * requests and the selection flags use.
     */
    fun applySource(item: VodPlaySourcesItem) {
        siteId = item.siteId
        item.name
        item.isSelf
        episodeVodId = item.episodeVodId
        item.tag
        needLogin = item.needLogin
        needAccelerate = item.needAccelerate
        redirect = item.redirect
    }

    fun isNotShortDrama(): Boolean {
        // Null channel name counts as not containing the fixed marker, so the result is true.
        return ((vodDetail?.channelName ?: "") as CharSequence).contains("短剧").not()
    }

    /**
     * Prefers the episode list embedded in the detail while the current site is still the detail's
     * selected one. Otherwise it requests the list for the current site.
     */
    suspend fun loadEpisodeList() {

        LogUtil.logError("vodt episode start")

        if (selectedSiteId == siteId) {
            val list = vodDetail?.playSources
                ?.firstOrNull { it.selected }
                ?.list
            if (list != null && list.isNotEmpty()) {
                // Without a bound login and with a fallback URL, only the list is taken. playUrl
                // and the episode stay as loadPlayState left them.
                if (!UserSession.hasBindLogin() && !fallbackUrl.isBlank()) {
                    LogUtil.logError("vodt fix episode list}")
                    episodes = list
                    return
                }
                var item = list.firstOrNull { it.index == episodeIndex } ?: list.firstOrNull()
                LogUtil.logError("vodt episode sos ${item?.id}")
                if (item != null) {
                    LogUtil.logError("vodt fix episode list2}")

                    episodes = list

                    applyEpisode(item)
                    var url = selectPlayUrl(item.playUrls)
                    if (url.isEmpty()) url = fallbackUrl

                    playUrl = url
                    return
                }

            }
        }

        val result: XuSimpleResult<List<VodEpisodeItem>>? = try {
            ApiCache.create(VodService::class.java).getEpisodes(vodId, siteId, episodeVodId)
        } catch (e: Throwable) {
            LogUtil.logError("http ${e.message}")
            ErrorHandler.showError(e)
            null
        }

        // On failure the episode list is left unchanged and playUrl becomes fallbackUrl only if
        // one exists.
        if (result == null || !result.isSuccess) {
            LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
            CacheInterceptor.cacheFailCount++
            if (!fallbackUrl.isBlank()) {
                playUrl = fallbackUrl
                LogUtil.logError("vodt episode dd end $episodeId")
            }
        } else {
            var data = result.data
            episodes = data
            var item = data.firstOrNull { it.index == episodeIndex } ?: data.firstOrNull()
            LogUtil.logError("vodt episode playEpisode ${item?.id}")
            if (item != null) {
                applyEpisode(item)
                var url = selectPlayUrl(item.playUrls)
                if (url.isEmpty()) url = fallbackUrl
                playUrl = url
            }

            CacheInterceptor.setCacheCount(0)
        }
    }

    fun loadFromIntent(intent: Intent) {
        // A missing extra falls back to the default shown.
        var value = intent.getStringExtra("vodId")?.let { it ?: "0" } ?: "0"
        vodId = value

        intentSiteId = intent.getStringExtra("tvSiteId")?.let { it ?: "" } ?: ""
        intentEpisodeId = intent.getStringExtra("tvEpisodeId")?.let { it ?: "" } ?: ""

        var intValue = intent.getStringExtra("tvEpisodeIndex")?.let { it ?: "1" } ?: "1"
        // toInt throws NumberFormatException when the extra is not a whole number.
        intentEpisodeIndex = intValue.toInt()

        var playTime = intent.getStringExtra("tvLastPlayTime")?.let { it ?: "0" } ?: "0"
        lastPlayTime = playTime.toInt()

        // Clears the cached results of a previous video. loadRecommend, for one, would otherwise
        // reuse the old blocks.
        selectedSiteId = ""
        fallbackUrl = ""
        disabledSiteIds = emptyList()
        disableTip = ""
        recommendBlocks = null

        viewModelScope.launch {
            loadDetail()
        }

    }

    /**
     * Returns null when lastLogTime is below 1 or later than now. Otherwise it logs the time since
     * the previous log. Example: lastLogTime 1000 and now 4500 give 3500.
     */
    fun createLoadLog(loading: Boolean, error: String): VodLoadLog? {
        val now = System.currentTimeMillis()
        val perf = lastLogTime
        if (perf < 1L || perf > now) {
            return null
        }
        val log = VodLoadLog(
            vodId,
            if (loading) 1 else 0,
            loadStartTime,
            now,
            now - perf,
            siteId,
            episodeId,
            episodeIndex,
            episodeTitle,
            error,
            channelId
        )
        // The analytics error event is sent only for a log with loading false and a non-empty
        // vodId.
        if (!loading && vodId.isNotEmpty()) {
            val params = mapOf(
                "tk_vodId" to vodId,
                "tk_siteId" to siteId,
                "tk_episodeId" to episodeId,
                "tk_episodeIndex" to episodeIndex,
                "tk_startAt" to loadStartTime,
                "tk_endAt" to now,
                "tk_userId" to UserSession.currentMe.id
            )
            AnalyticsEvents.logEvent("vk_vod_error", params)
        }
        // Advances the reference point so that the next log measures from this one.
        lastLogTime = System.currentTimeMillis()
        LogUtil.logError("vod load log ${log.vodId}")
        return log
    }

    suspend fun loadRecommend() {
        LogUtil.logError("vodt recommend start")
        // Blocks already held are reused, posting "cache" without a request. loadFromIntent clears
        // them for each new video.
        if (recommendBlocks != null) {
            loadEvents.post("cache")
            return
        }
        val result: XuSimpleResult<PageSectionBlocks>? = try {
            ApiCache.create(VodService::class.java).getStreamViewsSuspend("10003", vodId, "0")
        } catch (e: Throwable) {
            LogUtil.logError("http ${e.message}")
            ErrorHandler.showError(e)
            null
        }
        // Only a thrown request counts as a cache failure. An unsuccessful result is not counted,
        // and "recommend" is posted in every case.
        if (result == null) {
            LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
            CacheInterceptor.cacheFailCount++
        }
        if (result != null && result.isSuccess) {
            recommendBlocks = result.data
            CacheInterceptor.setCacheCount(0)
        }
        loadEvents.post("recommend")
    }

    /**
     * Copies each source with selected set only when both siteId and episodeVodId match the
     * current ones. Each copy is marked disabled from disabledSiteIds and given the same
     * restriction text.
     */
    fun getPlaySourceItems(): List<VodPlaySourcesItem> {
        val sources = vodDetail?.playSources ?: return emptyList()
        return sources.map { source ->
            source.copy(
                selected = source.siteId == siteId && source.episodeVodId == episodeVodId,
                disabled = disabledSiteIds.contains(source.siteId),
                restrictionText = getRestrictionText()
            )
        }
    }

    fun copyEpisodes(): List<VodEpisodeItem> {
        return episodes.map { item -> item.copy(selected = item.index == episodeIndex) }
    }

    /**
     * Only the first block is read, and only Section1 or Section2 blocks yield items.
     */
    fun getRecommendList(): List<VodListItem> {
        val firstBlock = recommendBlocks?.blocks?.firstOrNull()
        val data: List<VodListItem>? = when (firstBlock) {
            is Section1 -> firstBlock.data
            is Section2 -> firstBlock.data
            else -> null
        }
        return data ?: emptyList()
    }

    /**
     * refresh is true only from loadDetail. There it may switch away from a disabled current site
     * and choose the play URL or the last-play position.
     */
    suspend fun loadPlayState(refresh: Boolean) {
        LogUtil.logError("vodt state start $refresh")
        val state: XuSimpleResult<VodState>? = try {
            ApiCache.create(VodService::class.java).getVodState(vodId)
        } catch (e: Throwable) {
            LogUtil.logError("http ${e.message}")
            ErrorHandler.showError(e)
            null
        }
        // A thrown request counts toward logicFailCount. An unsuccessful result changes nothing.
        if (state == null) {
            CacheInterceptor.logicFailCount++
        } else if (state.isSuccess) {
            CacheInterceptor.setLogicCount(0)
            var data: VodState = state.data
            LogUtil.logError("vodt state ${data.lastPlay.siteId}")
            vodState.set(data)

            disableTip = data.disableSitesTip
            val prevDisabledCount = disabledSiteIds.size
            val disabledSites = data.disableSites
            disabledSiteIds = disabledSites

            if (refresh && disabledSites.isNotEmpty()) {
                // When the current site is disabled, the selected source among the remaining ones
                // is taken, or else the first of them. fallbackUrl is rebuilt from that source's
                // first open episode, or stays empty if it has none.
                if (disabledSiteIds.contains(siteId)) {
                    var sources =
                        vodDetail?.playSources?.filter { !disabledSiteIds.contains(it.siteId) }
                    if (sources != null && sources.isNotEmpty()) {
                        var item = sources.firstOrNull { it.selected }
                        if (item == null) {
                            item = sources.first()
                        }
                        item?.let {
                            applySource(it)
                            fallbackUrl = ""
                            it.list.firstOrNull { ep -> ep.open }?.let { ep ->
                                applyEpisode(ep)
                                fallbackUrl = selectPlayUrl(ep.playUrls)
                            }
                        }
                        LogUtil.logError("vodt detail ch source ${item?.siteId}")
                    }
                }
            }

            LogUtil.logError("disSize ${disabledSiteIds.size} x $prevDisabledCount")

            // With a bound login and a last play, the position and episodeIndex are resumed.
            // episodeId and the source are taken only when that site is not disabled. Without a
            // last play, the fallback URL is used.
            if (refresh) {
                if (UserSession.hasBindLogin()) {
                    val lastPlay = data.lastPlay
                    if (lastPlay.siteId.isNotEmpty()) {
                        playPosition = lastPlay.playTime
                        episodeIndex = lastPlay.episodeIndex
                        if (!disabledSiteIds.contains(lastPlay.siteId)) {
                            episodeId = lastPlay.episodeId
                            vodDetail?.playSources
                                ?.firstOrNull { it.siteId == lastPlay.siteId }
                                ?.let { applySource(it) }
                        }
                    } else {
                        playUrl = fallbackUrl
                    }
                } else {
                    val fallbackReady = !fallbackUrl.isBlank()
                    LogUtil.logError("vodt fix state pp - $fallbackReady")
                    if (!fallbackUrl.isBlank()) {
                        playUrl = fallbackUrl
                    }
                }
            }
        }
    }

    fun getRestrictionText(): String {
        // An empty tip falls back to a fixed default text.
        return disableTip.ifEmpty { "仅限中国大陆地区播放" }
    }

    /**
     * Clamps playUrlIndex before marking the selected line. With an empty list, size - 1 is -1, so
     * the index resets to 0 and the result is empty.
     */
    fun getPlayUrlsWithSelection(): List<PlayUrlItem> {
        if (playUrlIndex > playUrls.size - 1) {
            playUrlIndex = 0
        }
        return playUrls.mapIndexed { idx, item -> item.copy(selected = idx == playUrlIndex) }
    }

    fun hasNextEpisode(): Boolean {
        // Relies on episodes being indexed 1 to size. A next episode exists while the count
        // exceeds the current index.
        return episodes.isNotEmpty() && episodes.size > episodeIndex
    }

    // Reloads the play URL when the current one still needs resolving and a source is selected.
    fun fetchPlayUrl() {
        if (LogUtil.isRedirectUrl(playUrl) && !siteId.isBlank()) {
            viewModelScope.launch {
                loadPlayUrl()
            }
        }
    }

    /** The names that the player page reads these lists and flags under. */
    fun sources(): List<VodPlaySourcesItem> = getPlaySourceItems()

    fun episodes(): List<VodEpisodeItem> = copyEpisodes()

    fun playUrls(): List<PlayUrlItem> = getPlayUrlsWithSelection()

    fun recommendList(): List<VodListItem> = getRecommendList()

    fun canSkipIntro(): Boolean = isNotShortDrama()

    fun ensurePlayUrl() = fetchPlayUrl()

    /** The history position that the next start resumes from, in seconds. */
    var historyPosition: Int
        get() = playPosition
        set(value) {
            playPosition = value
        }

    /** The URL change event under the name that the line picker posts it by. */
    @JvmField
    val urlChangedEvent: LiveEvent<Any> = urlRefreshed

    /** The selected source, the one that the episode list and play URL come from. */
    val playSource: VodPlaySourcesItem?
        get() = vodDetail?.playSources?.firstOrNull { it.siteId == siteId && it.episodeVodId == episodeVodId }

    /** Resolves a redirect play URL of the selected source into the URL to play. */
    fun redirect() = fetchPlayUrl()

    fun getPlaySources(): List<VodPlaySourcesItem> = getPlaySourceItems()

    fun selectEpisode(item: VodEpisodeItem) = changeEpisode(item)

    fun selectSource(item: VodPlaySourcesItem) = changeSource(item)

    /** The event that plays the current selection, which the player page observes as dataChanged. */
    @JvmField
    val playEvent: LiveEvent<Any?> = dataChanged

    /** Set by a change of source: the next prepare skips the start ad once. */
    var skipAdOnce: Boolean
        get() = sourceChanged
        set(value) {
            sourceChanged = value
        }
}
