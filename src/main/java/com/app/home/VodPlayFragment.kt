/*
 * Hosts the video-on-demand player screen: it builds a VodVideoView with a standard controller and
 * a stack of overlay components, then drives playback from the shared VodDetailViewModel. A play
 * request goes through showPauseAdThenPlay and vodPreparePlay, which check the detail data, set
 * the URL and either show a start ad or call restorePlaybackAndStart. The player's state listener
 * sends one load log and one error log per prepared URL, checks site restrictions and the limit
 * policy on state 3, and moves to the next episode on completion. onPause writes the watch log and
 * analytics event, and onResume resumes playback or re-resolves the URL. Dialogs chosen by
 * LimitPolicy.tipAction handle login, VIP or accelerate limits.
 */
package com.app.home

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.api.ApiCache
import com.api.callWithDefaultScope
import com.jalderen.limit.AppConfig
import com.jalderen.limit.AppContext
import com.jalderen.limit.LimitPolicies
import com.jalderen.limit.UserSession
import com.base.BaseFragment
import com.c.data.LimitPolicy
import com.c.data.VodAd
import com.c.data.VodLog
import com.c.player.component.XuTvAdPauseView
import com.c.player.component.XuTvAdStartView
import com.c.player.component.onAdShown
import com.c.player.component.onAdSkipped
import com.c.player.component.select
import com.c.player.component.XuTvDataErrorView
import com.c.player.component.XuTvVodCompleteView
import com.c.player.component.XuTvVodControlView
import com.c.player.component.XuTvVodErrorView
import com.c.player.component.XuTvVodGestureView
import com.c.player.component.XuTvVodLoadingView
import com.c.player.component.XuTvVodSetupView
import com.c.player.component.XuTvVodTipView
import com.c.player.component.XuTvVodTitleView
import com.c.player.controller.XuTvVodStandardController
import com.c.player.player.VodVideoView
import com.dralafen.AnalyticsEvents
import com.dralafen.LogUtil
import com.dralafen.TextFormatter
import com.callback.UriCallback
import com.click.ClickUtils
import com.view.binding.VideoPlayerBinding
import com.delegate.UnsafeLazyProperty
import com.dialog.AccelerateDialog
import com.dialog.ConfirmDialog
import com.dialog.VipDialog
import com.exo.ExoMediaPlayer
import com.exo.ExoPlayerFactory
import com.ijk.IjkPlayerFactory
import com.tormedex.tvd1.R
import com.app.network.attachLoadingDialog
import com.observer.DetailObserver
import com.observer.PlayCoreObserver
import com.observer.PolicyObserver
import com.observer.SourceObserver
import com.observer.UrlObserver
import com.router.UriRouter
import com.l1.UserService
import com.player.settings.PlayerSettings
import com.util.StringResources
import com.util.Toasts
import com.viewbinding.viewBinding
import com.widget.AdStartClickAction
import com.brirotia.player.listener.AdStartCloseAction
import com.brirotia.player.listener.AdStartPlaybackListener
import com.brirotia.player.listener.ReloadButtonAction
import com.brirotia.player.listener.ReloadClickAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView

class VodPlayFragment : BaseFragment(R.layout.fragment_vod_play) {

    /**
     * Set in onResume and cleared in onPause; state 3 changes the speed only while this is true
     * and pauses playback otherwise.
     */
    private var isResumed = false
    @JvmField
    var videoView: VodVideoView? = null
    var videoController: XuTvVodStandardController? = null
    /**
     * Set when a limit dialog was shown. The next onResume whose policy still fails then shows one
     * toast and clears it.
     */
    private var isLimitBlocked = false
    /**
     * Read and cleared by the next onResume, which then skips its resume logic once.
     */
    var isNewIntent = false
    /**
     * Armed by vodPreparePlay and cleared after the first success log on state 3, so each prepared
     * URL sends at most one success load log.
     */
    private var needsLoadLog = false
    /**
     * Armed by vodPreparePlay and cleared after the first state -1, so each prepared URL sends at
     * most one error load log.
     */
    private var needsErrorLog = false
    /**
     * Caches the first non-null start ad taken from the detail, and later prepares reuse it for
     * the life of this fragment instance.
     */
    private var adStartData: VodAd? = null
    /**
     * Tells the full-screen tip coroutine to wait an extra 8 s when playback is resumed from
     * history or skips the intro.
     */
    private var isSkippingIntro = false
    /**
     * While false, initView starts OnlineReportJob.
     */
    var isDataLoaded = false

    init {
        LogUtil.logError("#vf# init")
    }

    /** The player view under its earlier name; it is set with videoView and kept after release. */
    lateinit var mVideoView: VodVideoView

    /** True while the fragment is resumed; the online report logs only then. */
    val isActive: Boolean get() = isResumed

    /** False until playback has started for the current intent; a new intent clears it. */
    var isStarted = false

    /** The player view exists, so keys and back presses can be handed to it. */
    fun isPlayerActive(): Boolean = videoView != null

    val viewModel: VodDetailViewModel by activityViewModels()
    val playViewModel: VodDetailViewModel get() = viewModel
    val mController: XuTvVodStandardController get() = videoController!!
    /**
     * Bound through requireView, so it may only be read between view creation and onDestroyView.
     */
    private val playerHolder: VideoPlayerBinding by viewBinding(VideoPlayerBinding::class.java, null, this::requireView)
    private val sub by UnsafeLazyProperty("")
    val binding: VideoPlayerBinding get() = playerHolder

    /**
     * Registered on the player in initView. It reacts to play states -1, 1, 3 and 5, and to
     * player-state changes.
     */
    private val playStateListener = object : BaseVideoView.SimpleOnStateChangeListener() {
        // The last player state seen, so loadingState is posted only when the player state
        // actually changes.
        private var lastPlayerState = 10

        override fun onPlayStateChanged(state: Int) {
            when (state) {
                // play error
                -1 -> if (needsErrorLog) {
                    // The log's message comes from the media player. ExoMediaPlayer gives its own
                    // error text, or "MyExo|" when that text is empty. Any other player gives its
                    // class simple name plus "|", and no player gives an empty message.
                    val vm = viewModel
                    val player = videoView!!
                    LogUtil.logError("errorInfo || mMediaPlayer-${player.mediaPlayer != null}")
                    var errorMsg = ""
                    val mediaPlayer = player.mediaPlayer
                    if (mediaPlayer != null) {
                        errorMsg = if (mediaPlayer is ExoMediaPlayer) {
                            mediaPlayer.errorMessage.ifEmpty { "MyExo|" }
                        } else {
                            mediaPlayer.javaClass.simpleName + "|"
                        }
                    }
                    val log = vm.createLoadLog(false, errorMsg)
                    // createLoadLog may return null, and then nothing is sent; the flag is still
                    // cleared below.
                    if (log != null) LimitPolicies.vodLoadLogs.send(log)
                    needsErrorLog = false
                }

                // Records when preparing began. onPause releases the player if it is still in this
                // state.
                1 -> viewModel.lastLogTime = System.currentTimeMillis()
                3 -> {
                    // If the fragment is being removed as playback starts, the player is released
                    // and no logs or checks run.
                    if (isRemoving) {
                        val player = videoView
                        if (player != null) {
                            player.release()
                            return
                        }
                    }
                    val siteId = viewModel.siteId
                    // A site on the disabled list is paused and a restriction toast is shown. No
                    // load log is sent and the limit policy is not consulted.
                    if (viewModel.disabledSiteIds.isNotEmpty() && viewModel.disabledSiteIds.contains(siteId)) {
                        videoView!!.pause()
                        Toasts.showFragmentToast(this@VodPlayFragment, viewModel.getRestrictionText())
                        return
                    }
                    // The policy comes from the view model's needLogin and needAccelerate flags. A
                    // passing policy lets playback continue, and a failing one shows its dialog
                    // and pauses.
                    val policy = LimitPolicies.resolvePolicy(viewModel.needLogin, viewModel.needAccelerate)
                    if (policy.state) {
                        if (needsLoadLog) {
                            val log = viewModel.createLoadLog(true, "")
                            if (log != null) LimitPolicies.vodLoadLogs.send(log)
                            needsLoadLog = false
                        }
                        // Playback is kept only while the fragment is added and resumed. Speed is
                        // then restored from PlayerSettings and loadStartTime is reset for the
                        // watch log, and in the other case playback is paused.
                        if (isAdded && isResumed || videoView == null) {
                            LogUtil.logError("init speed " + PlayerSettings.speed)
                            videoView!!.setSpeed(PlayerSettings.speed)
                            viewModel.loadStartTime = System.currentTimeMillis()
                        } else {
                            LogUtil.logError("fix ---- 22")
                            videoView!!.pause()
                        }
                    } else {
                        handleLimitPolicy(policy)
                        LogUtil.logError("fix ---- 11")
                        videoView!!.pause()
                    }
                }

                4 -> {}
                // playback completed
                5 -> {
                    LogUtil.logError("onCompleted")
                    // On completion, if another episode exists, the loading panel replaces any
                    // error. When playNext(3000L) returns true, a bottom-right tip announces the
                    // next episode.
                    if (viewModel.hasNextEpisode()) {
                        showLoadingHideError()
                        if (viewModel.playNext(3000L)) {
                            tipView.showBottomRight("立马自动播放下一集")
                        }
                    }
                }
            }
        }

        override fun onPlayerStateChanged(playerState: Int) {
            if (lastPlayerState != playerState) {
                // Posts true when entering player state 11 and false when leaving it.
                viewModel.loadingState.post(playerState == 11)
                lastPlayerState = playerState
            }
            // 11: full screen
            if (playerState == 11 && AppContext.isFirstLaunch) {
                // The delay starts at 0 and becomes 8000 ms when intro skipping or history resume
                // is active. isFirstLaunch is then cleared, so the tip coroutine runs only once
                // per app launch.
                val tipDelay = Ref.LongRef()
                if (isSkippingIntro) {
                    tipDelay.element += 8_000L
                }
                LogUtil.logError("tip lll ${tipDelay.element}")
                AppContext.isFirstLaunch = false
                lifecycleScope.launch(block = TipDisplayCoroutine(tipDelay, this@VodPlayFragment, null))
            }
        }
    }

    /**
     * Created on first use and reused afterwards. Confirming it calls onConfirmAccelerate.
     */
    private val accelerateDialog by lazy { AccelerateDialog(requireActivity(), ::onConfirmAccelerate) }
    val checkInDialog: AccelerateDialog get() = accelerateDialog
    /**
     * These lazy overlays are built with the activity on first access, so they need an attached
     * fragment and are then kept by this fragment instance.
     */
    val dataErrorView by lazy { XuTvDataErrorView(requireActivity()) }
    private val loadingView by lazy { XuTvVodLoadingView(requireActivity()) }
    val vodErrorView by lazy { XuTvVodErrorView(requireActivity()) }
    val completeView by lazy { XuTvVodCompleteView(requireActivity()) }
    private val titleView by lazy { XuTvVodTitleView(requireActivity()) }
    private val controlView by lazy { XuTvVodControlView(requireActivity()) }
    private val setupView by lazy { XuTvVodSetupView(requireActivity()) }
    private val adPauseView by lazy { XuTvAdPauseView(requireActivity()) }
    private val adStartView by lazy { XuTvAdStartView(requireActivity()) }
    val tipView by lazy { XuTvVodTipView(requireActivity()) }

    /**
     * Requests user info through UserService, passes the result to CheckInResultAction and shows a
     * loading dialog while the call runs.
     */
    private fun onConfirmAccelerate() {
        val work = ApiCache.create(UserService::class.java).getUserInfo()
            .callWithDefaultScope(onResult = CheckInResultAction(this))
        work.addCallback(EmptyCallback)
        work.attachLoadingDialog(requireActivity(), false, getString(R.string.common_loading))
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        LogUtil.logError("#vf# - vodPlayer init")
        // Each new view starts with no pending limit block.
        isLimitBlocked = false
        val binding = playerHolder
        val player = binding.player
        videoView = player
        mVideoView = player
        videoController = XuTvVodStandardController(requireActivity())

        // Both the error tip and the retry layout route to the same DataErrorActions. An exclusive
        // press window of 2000 ms stops repeated taps from reloading again.
        val dataErrorActions = DataErrorActions(this)
        dataErrorView.maintainTip.text = "线路正在维护抢修中，请暂时观看其它影片！"
        ClickUtils.applyExclusivePress(dataErrorView.errorTip, 2000L, ReloadClickAction(dataErrorActions))
        ClickUtils.applyExclusivePress(dataErrorView.retryLayout, 2000L, ReloadButtonAction(dataErrorActions))
        videoController!!.addControlComponent(dataErrorView)

        vodErrorView.setupUi(StartPlaybackAction(this))
        videoController!!.addControlComponent(vodErrorView)
        videoController!!.addControlComponent(completeView)

        loadingView.setSetupOnClickListener(DialogDismissClickListener(this, 0))
        videoController!!.addControlComponent(loadingView)

        titleView.setSetupOnClickListener(EpisodeClickListener(this))
        videoController!!.addControlComponent(titleView)
        controlView.setOnControlListener(ProgressTipListener(this))
        videoController!!.addControlComponent(controlView)
        setupView.setOnControlListener(SetupSelectionListener(this))
        setupView.setVisibilityCallback(ControlVisibilityAction(this, binding))
        videoController!!.addControlComponent(setupView)
        videoController!!.addControlComponent(adPauseView)
        adStartView.setOnCountDownListener(AdStateListener(this))
        videoController!!.addControlComponent(adStartView)
        videoController!!.addControlComponent(tipView)

        // The controller is attached to the player only after every component has been added to
        // it.
        videoController!!.addControlComponent(XuTvVodGestureView(requireActivity(), null))
        videoController!!.setCanChangePosition(true)
        videoController!!.setEnableInNormal(true)
        videoView!!.setVideoController(videoController)

        videoView!!.addOnStateChangeListener(playStateListener)
        videoView!!.setLooping(false)
        showLoading("")

        // The decoder comes from the saved play-core setting, and any unknown value falls back to
        // the IJK factory.
        when (PlayerSettings.playCore()) {
            "exo" -> videoView!!.setPlayerFactory(ExoPlayerFactory())
            "ijk" -> videoView!!.setPlayerFactory(IjkPlayerFactory())
            "sys" -> videoView!!.setPlayerFactory(AndroidMediaPlayerFactory.create())
            else -> videoView!!.setPlayerFactory(IjkPlayerFactory())
        }

        PlayerSettings.playCoreData.observe(viewLifecycleOwner, PlayCoreObserver(this, 1))

        // Speed is reset to 1.0 before the observer is attached, so each new view starts at normal
        // speed.
        PlayerSettings.updateSpeed(1.0f)
        PlayerSettings.speedData.observe(viewLifecycleOwner, PlaySpeedListener(this))

        PlayerSettings.playEndData.observe(viewLifecycleOwner, ScreenScaleListener(this))

        // The first play attempt runs before detail data may exist. With no detail, vodPreparePlay
        // shows the no-source error.
        showPauseAdThenPlay(sub)
        if (!isDataLoaded) {
            lifecycleScope.launch(block = OnlineReportJob(this, null))
        }

        // All observers use viewLifecycleOwner, so they detach when the view is destroyed.
        viewModel.dataChanged.observe(viewLifecycleOwner, DetailObserver(this, 1))
        viewModel.urlRefreshed.observe(viewLifecycleOwner, UrlObserver(this, 1))
        viewModel.sourceChangeEvents.observe(viewLifecycleOwner, SourceObserver(this, 1))
        LimitPolicies.limitPolicies.observe(viewLifecycleOwner, PolicyObserver(this, 1))
    }

    override fun onLoadData(isFirst: Boolean) {
        LogUtil.logError("onLoadData -  ")
        // Refreshes the setup panel's lists and the completion view's recommendations.
        refreshEpisodeList(true)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        if (videoView != null) {
            // Resetting loadStartTime here means the watch time logged in onPause counts from this
            // resume.
            viewModel.loadStartTime = System.currentTimeMillis()
            LogUtil.logError("#vf# resume | isNewIntent=$isNewIntent")
            if (isNewIntent) {
                isNewIntent = false
                return
            }
            // A URL starting with "http" is already prepared, so playback resumes through
            // ResumePlaybackCoroutine. Otherwise a new URL is requested when detail data exists.
            val policy = LimitPolicies.resolvePolicy(viewModel.needLogin, viewModel.needAccelerate)
            if (policy.state) {
                if (videoView!!.getPrepareUrl().startsWith("http")) {
                    lifecycleScope.launch(block = ResumePlaybackCoroutine(this, null))
                } else {
                    viewModel.vodDetail?.let { viewModel.ensurePlayUrl() }
                }
            } else if (isLimitBlocked) {
                isLimitBlocked = false
                Toasts.showFragmentToast(this, "影片数据异常，请切换线路")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtil.logError("#vf# ")
        isResumed = false
        val player = videoView
        if (player != null) {
            player.pause()
            // Duration and position are converted from milliseconds to whole seconds.
            val duration = (player.getDuration() / 1000L).toInt()
            val position = (player.getCurrentPosition() / 1000L).toInt()
            val vm = viewModel
            val currentTime = System.currentTimeMillis()
            var log: VodLog? = null
            // A log needs at least 1 s of duration, at least 1 s of position and at least 1800 ms
            // since loadStartTime.
            if (duration >= 1 && position >= 1 && currentTime - vm.loadStartTime >= 1800L) {
                // This is a percentage floored at 1. For example, 60 s of 120 s gives 50, while 30
                // s of 3600 s gives 0 and becomes 1.
                val tmp = position * 100 / duration
                val playProgress = maxOf(tmp, 1)
                LogUtil.logError("mmm tmp=$tmp - playProgress= $playProgress")
                log = VodLog(
                    vm.vodId,
                    vm.loadStartTime,
                    currentTime,
                    duration,
                    vm.loadingFlag,
                    position,
                    playProgress,
                    vm.siteId,
                    vm.episodeId,
                    vm.episodeIndex,
                    vm.episodeTitle,
                    vm.channelId
                )
                val vodId = vm.vodId
                val startAt = vm.loadStartTime
                // The analytics event is skipped when vodId is empty, but the VodLog is still
                // sent.
                if (vodId.isNotEmpty()) {
                    AnalyticsEvents.onEvent(
                        "vk_vod_play",
                        mapOf(
                            "tk_vodId" to vodId,
                            "tk_siteId" to vm.siteId,
                            "tk_episodeId" to vm.episodeId,
                            "tk_episodeIndex" to vm.episodeIndex,
                            "tk_startAt" to startAt,
                            "tk_endAt" to currentTime,
                            "tk_playTime" to currentTime - startAt,
                            "tk_userId" to UserSession.user.id
                        )
                    )
                }
                // These counters reset, so the next pause measures a new watch span.
                vm.loadStartTime = System.currentTimeMillis()
                vm.loadingFlag = 0
                vm.retryCount = 0
                LogUtil.logError("vod log ${log.vodId}")
            }
            log?.let { LimitPolicies.vodLogs.send(it) }
            // A player paused while still in state 1 is released.
            if (player.getCurrentPlayState() == 1) {
                player.release()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoView?.release()
    }

    @SuppressLint("SetTextI18n")
    private fun showPauseAdThenPlay(url: String) {
        LogUtil.logError("#vf# - url")
        // The pause ad is set only when the detail provides one.
        viewModel.vodDetail?.adPause()?.let { adPauseView.setAd(it) }
        vodPreparePlay(url)
    }

    /**
     * refreshComplete also rebuilds the completion view's recommendation list. With an empty list,
     * the recommendation title and list are hidden and left unchanged.
     */
    private fun refreshEpisodeList(refreshComplete: Boolean) {
        if (viewModel.vodDetail != null) {
            setupView.setData(viewModel.sources(), viewModel.episodes(), viewModel.playUrls())
            if (refreshComplete) {
                val view = completeView
                val list = viewModel.recommendList()
                val title = ""
                LogUtil.logError("complete data " + list.size)
                val hasData = list.isNotEmpty()
                view.recommendTitle.visibility = if (hasData) View.VISIBLE else View.GONE
                view.recommendList.visibility = if (hasData) View.VISIBLE else View.GONE
                if (list.isNotEmpty()) {
                    // The adapter is cleared before the new list is added, so recommendations are
                    // replaced, not appended.
                    view.recommendTitle.text = if (title.isEmpty()) "我们还为您挑选了以下影片，快来看看吧！" else title
                    view.recommendAdapter.clear()
                    view.recommendAdapter.addAll(0, list)
                }
            }
        }
    }

    /**
     * A passing policy only clears isLimitBlocked. A failing one is handled by tipAction, and
     * every case except the fallback marks the fragment as blocked.
     */
    private fun handleLimitPolicy(policy: LimitPolicy) {
        if (policy.state) {
            isLimitBlocked = false
            return
        }
        when (policy.tipAction) {
            "confirm" -> {
                ConfirmDialog(
                    requireActivity(),
                    policy.msg,
                    policy.okText,
                    policy.cancelText,
                    onCancel = {
                        val player = videoView
                        if (player != null && player.isFullScreen) {
                            showSetupPanel("source")
                        }
                    },
                    onConfirm = {
                        if (policy.linkUrl.isNotEmpty()) {
                            val linkUrl = policy.linkUrl
                            val bundle = Bundle()
                            UriRouter.navigate(requireActivity(), Uri.parse(linkUrl), bundle, null, UriCallback())
                        } else {
                            Toasts.showFragmentToast(this, "请切换播放线路")
                        }
                    }
                ).show()
                isLimitBlocked = true
            }

            "vip" -> {
                val dialog = VipDialog(requireActivity(), onConfirm = {
                    if (policy.linkUrl.isNotEmpty()) {
                        // The vodId placeholder is substituted. For example, "…?id=%vodId%" with
                        // vodId "123" becomes "…?id=123".
                        val url = policy.linkUrl.replace("%vodId%", viewModel.vodId)
                        val bundle = Bundle()
                        UriRouter.navigate(requireActivity(), Uri.parse(url), bundle, null, UriCallback())
                    } else {
                        Toasts.showFragmentToast(this, "开通会员看尊享好剧")
                    }
                })
                // The title depends on whether a user is logged in.
                dialog.binding.title.text = if (UserSession.isLogin()) "开通会员看尊享好剧" else "马上登录邀请"
                dialog.show()
                isLimitBlocked = true
            }

            "accelerate" -> {
                val dialog = accelerateDialog
                val url = AppConfig.accelerateUrl()
                // Shows the accelerate URL as a QR code of size 266 and focuses the confirm button
                // for remote navigation.
                dialog.qrCodeView.showQrCode(url, 266)
                dialog.confirmButton.requestFocus()
                dialog.show()
                isLimitBlocked = true
            }

            else -> {
                // Unknown actions only toast the message and open linkUrl when present, without
                // setting isLimitBlocked.
                Toasts.showFragmentToast(this, policy.msg)
                if (policy.linkUrl.isNotEmpty()) {
                    val linkUrl = policy.linkUrl
                    val bundle = Bundle()
                    UriRouter.navigate(requireActivity(), Uri.parse(linkUrl), bundle, null, UriCallback())
                }
            }
        }
    }

    private fun vodPreparePlay(url: String) {
        LogUtil.logError("player set")
        // Both log flags are armed before the data checks, so they stay set even when this call
        // returns early.
        needsLoadLog = true
        needsErrorLog = true
        val player = videoView ?: return
        val canPlay: Boolean
        // Checked in this order: no detail shows the no-source error, no sources shows the
        // maintenance tip, and a play URL with episodes passes. Anything else falls back to the
        // no-source error.
        if (viewModel.vodDetail == null) {
            showNoSourceError()
            canPlay = false
        } else if (viewModel.sources().isEmpty()) {
            val view = dataErrorView
            val message = ""
            view.bringToFront()
            if (message.isNotBlank()) {
                view.maintainTip.text = message
            }
            view.maintainTip.visibility = View.VISIBLE
            view.errorTip.visibility = View.GONE
            view.visibility = View.VISIBLE
            if (view.controlWrapper?.isFullScreen == true) {
                view.retryLayout.requestFocus()
            }
            canPlay = false
        } else if (viewModel.episodes().isNotEmpty() && viewModel.playUrl.isNotEmpty()) {
            dataErrorView.visibility = View.GONE
            canPlay = true
        } else {
            showNoSourceError()
            canPlay = false
        }
        if (!canPlay) return

        // The previous media is released before the new URL is set.
        player.release()
        player.setVodUrl(url)

        val vm = viewModel
        // For example, detail title "A", episode "E1" and selected line "HD" give "A | E1 - HD".
        // With no selected line, the fallback line name is used.
        val detailTitle = vm.vodDetail?.title?.let { "$it | ${vm.episodeTitle}" } ?: vm.episodeTitle
        val lineName = vm.playUrls().firstOrNull { it.isSelected }?.name ?: "流畅"
        val title = "$detailTitle - $lineName"
        titleView.setTitle(title)
        completeView.setTitle(title)
        completeView.setNextStatus(viewModel.hasNextEpisode())
        showLoading(title)

        val detail = viewModel.vodDetail
        if (detail != null) {
            LogUtil.logError("vodPreparePlay ad ok")
            var ad = adStartData
            if (ad == null) {
                ad = detail.adStart()
                if (ad != null) {
                    adStartData = ad
                }
            }
            if (ad != null) {
                // skipAdOnce is consumed here, so it skips the start ad for one prepare only.
                val skipAd = viewModel.skipAdOnce
                viewModel.skipAdOnce = false
                if (!skipAd) {
                    if (videoView != null) {
                        showStartAd(ad)
                    }
                } else {
                    restorePlaybackAndStart()
                }
            } else {
                restorePlaybackAndStart()
            }
        } else {
            Toasts.showToast(StringResources.getString(R.string.common_loading_data_error))
        }
    }

    private fun showStartAd(ad: VodAd) {
        val view = adStartView
        LogUtil.logError("ad start ---")
        val info = ad.adItem()
        val imageUrl = info.imageStatic().imageUrl()
        // Without an image, the ad is hidden and reported as skipped through the countdown
        // listener. With one, it is shown, reported as shown and loaded with Coil.
        if (imageUrl.isNullOrEmpty()) {
            view.visibility = View.GONE
            view.onCountDownListener?.onAdSkipped()
        } else {
            view.visibility = View.VISIBLE
            view.bringToFront()
            view.onCountDownListener?.onAdShown()
            val clickUrl = info.url
            ClickUtils.onSingleClick(view.adImage, action = AdStartClickAction(info, view, clickUrl))
            view.closeButton.visibility = View.GONE
            // A close button is offered only when durationType() is false.
            if (!ad.durationType()) {
                view.closeButton.visibility = View.VISIBLE
                view.closeButton.text = "关闭广告"
                ClickUtils.onSingleClick(view.closeButton, action = AdStartCloseAction(view))
            }
            val image = info.imageStatic()
            view.adImage.load(image.imageUrl()) {
                setParameter("group", image.imageGroup)
                setParameter("imageIndex", image.imageIndex())
                // AdStartPlaybackListener receives the image request's outcome for this view and
                // ad.
                listener(AdStartPlaybackListener(view, ad))
            }
        }
    }

    /**
     * Shows the error tip instead of the maintenance tip, and moves focus to retry when the
     * controller is full screen.
     */
    private fun showNoSourceError() {
        val view = dataErrorView
        val message = ""
        view.bringToFront()
        if (message.isNotBlank()) {
            view.errorTip.text = message
        }
        view.maintainTip.visibility = View.GONE
        view.errorTip.visibility = View.VISIBLE
        view.visibility = View.VISIBLE
        if (view.controlWrapper?.isFullScreen == true) {
            view.retryLayout.requestFocus()
        }
    }

    /**
     * Shows the untitled loading panel and hides the data error view.
     */
    private fun showLoadingHideError() {
        showLoading("")
        dataErrorView.visibility = View.GONE
    }

    fun showMenu(selectTab: String) = showSetupPanel(selectTab)

    /** Shows the setup panel on its episode tab, or hides it. */
    fun showMenu(show: Boolean) {
        if (show) showSetupPanel("") else setupView.hide()
    }

    /**
     * Cancels any pending auto-hide, shows the panel with fresh lists on the requested tab, or on
     * the episode tab when the tab is blank, and schedules a new hide after hideDelay.
     */
    fun showSetupPanel(selectTab: String) {
        if (viewModel.vodDetail == null) {
            Toasts.showFragmentToast(this, "影片数据异常，请联系客服")
            return
        }
        val view = setupView
        val sources = viewModel.sources()
        val episodes = viewModel.episodes()
        val playUrls = viewModel.playUrls()
        view.isShowing = true
        view.removeCallbacks(view.hideRunnable)
        view.bringToFront()
        view.visibility = View.VISIBLE
        view.alpha = 1.0f
        view.setData(sources, episodes, playUrls)
        if (selectTab.isBlank()) {
            view.tabView.select("episode")
        } else {
            view.tabView.select(selectTab)
        }
        view.postDelayed(view.hideRunnable, view.hideDelay)
    }

    private fun showLoading(title: String) {
        loadingView.setTitle(title)
        val view = loadingView
        LogUtil.logError("loading start")
        // The panel is raised, and its tip hidden, only on the change into loading, so repeated
        // calls only update the title.
        if (!view.isLoading) {
            LogUtil.logError("loading start change")
            view.isLoading = true
            view.bringToFront()
            view.visibility = View.VISIBLE
            view.tipText.visibility = View.GONE
        }
        // A titled load shows the configured loading tip, or hides the tip when it is blank.
        if (title.isNotEmpty()) {
            val tip = AppConfig.instance.loadingTip
            val tipText = loadingView.tipText
            tipText.text = tip
            tipText.visibility = if (tip.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

    fun hideTipAndLoading() = showLoadingHideError()

    fun applyLimitPolicy(policy: LimitPolicy) = handleLimitPolicy(policy)

    fun playUrl(url: String) = showPauseAdThenPlay(url)

    fun requestData(isFirst: Boolean) = loadData(isFirst)

    /** Sets a released player up again for the next intent: the loading panel shows until it plays. */
    fun initPlayer() {
        isLimitBlocked = false
        showLoading("")
    }

    /**
     * Picks a start position, then starts playback. A history position wins over a seek position,
     * which wins over intro skipping.
     */
    fun restorePlaybackAndStart() {
        LogUtil.logError("start fix yyy")
        val vm = viewModel
        // Both positions are read and then zeroed, so each is used for one start only.
        val positions = listOf(vm.historyPosition, vm.seekPosition)
        vm.historyPosition = 0
        vm.seekPosition = 0
        val historyPosition = positions[0]
        val seekPosition = positions[1]
        isSkippingIntro = false
        if (historyPosition > 0) {
            videoView!!.startPosition = historyPosition
            val tip = String.format("上次观看到%s, 已自动续播", TextFormatter.formatTime(historyPosition))
            tipView.showTip(tip)
            isSkippingIntro = true
        } else if (seekPosition > 0) {
            videoView!!.startPosition = seekPosition
            isSkippingIntro = false
        } else if (viewModel.canSkipIntro()) {
            // The intro is skipped only when the view model allows it and the configured skip time
            // is positive.
            if (PlayerSettings.skipIntroTime() > 0) {
                videoView!!.startPosition = PlayerSettings.skipIntroTime()
                tipView.showTip("即将为您跳过片头")
                isSkippingIntro = true
            }
        }
        if (videoView!!.isFullScreen) {
            playerHolder.player.requestFocus()
        }
        videoView!!.start()
    }
}
