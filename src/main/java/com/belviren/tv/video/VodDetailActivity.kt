/*
 * Shows a video's detail page as a vertical list of section objects: detail, play source, episode,
 * ad, recommendation and footer. Each section type is drawn by the presenter registered for its
 * class. setupDetail builds the loading, empty and error views, starts loading from the launch
 * intent, creates the adapter and subscribes observers to view model and session LiveData. The
 * refresh methods change section objects in place and notify one row at a time. Key and back
 * events reach the player first while it is active, and onNewIntent resets the player and reloads
 * from the new intent.
 */
package com.belviren.tv.video

import com.dimension.convertDpToPixel
import com.viewbinding.viewBinding
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import com.adapter.AdapterBinding
import com.adapter.SectionAdapterRegistry
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import com.view.binding.DetailListBinding
import com.c.data.SectionFooter
import com.c.data.SectionVodAd
import com.c.data.SectionVodDetail
import com.c.data.SectionVodEpisode
import com.c.data.SectionVodRecommend
import com.c.data.SectionVodSource
import com.c.leanback.ui.VerticalGridDetailView
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.dralafen.AnalyticsEvents
import com.dralafen.LogUtil
import com.app.home.*
import com.home.*
import com.tormedex.tvd1.R
import com.jalderen.limit.AppConfig
import com.jalderen.limit.LimitPolicies
import com.jalderen.limit.UserSession
import com.home.presenter.*
import com.dialog.VodInfoDialog
import com.sytelin.StateManager
import com.viewbinding.createViewBinding
import me.jessyan.autosize.AutoSizeCompat

/**
 * 影视详情页面
 */
class VodDetailActivity : XuArchActivity(R.layout.activity_detail), ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * Binds to the first child of the window's content frame, so it is usable only after the
     * activity's layout has been set as content.
     */
    val binding: DetailListBinding by createViewBinding(DetailListBinding::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }
    val viewModel by viewModels<VodDetailViewModel>()

    // 页面数据加载状态管理
    val stateSwitcher: StateManager.StateSwitcher by lazy { StateManager().bindActivity(this) }

    /**
     * Exposed as a plain Lazy field, so the dialog is created on the first read of value; its
     * dismiss callback does nothing.
     */
    @JvmField
    val infoDialogLazy = lazy {
        VodInfoDialog(this, onDismiss = {})
    }

    // 播放器
    val playFragment: VodPlayFragment by lazy { VodPlayFragment() }

    /**
     * Snapshot of the session user id, read once when the activity object is constructed.
     */
    var userId = UserSession.userId

    /**
     * onNewIntent sets both flags to true; reloadSections clears needReload, but only when not
     * full-screen.
     */
    var newIntentPending = false
    var needReload = false
    var isFull = false
    var pendingView: View? = null
    /**
     * Kept current by onGlobalFocusChanged, including null when focus leaves the window.
     */
    var focusedView: View? = null
    /**
     * Assigned in setupDetail; the refresh methods throw UninitializedPropertyAccessException if
     * called before it.
     */
    lateinit var dataAdapter: AdapterBinding

    /**
     * Copies the episode list once and gives that same list to every episode section. If no such
     * section exists, the loop changes nothing.
     */
    fun updateEpisodes() {
        val list = viewModel.copyEpisodes()
        for (pos in 0 until dataAdapter.size()) {
            val data = dataAdapter.get(pos)
            if (data !is SectionVodEpisode) {
                continue
            }
            data.data = list
            // Rebinds only this row rather than the whole list.
            dataAdapter.notifyItemRangeChanged(pos, 1)
        }
    }

    fun reloadSections() {
        LogUtil.logError("reloadSection - isFull=${isFull}")
        // Returning before needReload is cleared leaves a requested reload still flagged while the
        // player is full-screen.
        if (isFull) {
            return
        }
        needReload = false

        // Without loaded detail data the sections are left as they are, though needReload is
        // already false.
        val vodDetail = viewModel.vodDetail ?: return
        // Moves selection back to the first row before the rows are rebound.
        binding.detailList.setSelectedPosition(0)
        for (pos in 0 until dataAdapter.size()) {
            val data = dataAdapter.get(pos)
            // Ad and footer sections match no branch and keep their current data.
            when (data) {
                is SectionVodDetail -> {
                    data.data = vodDetail
                    // The !! throws if vodState has no value yet.
                    data.isFavor = viewModel.vodState.value!!.isFavor
                    dataAdapter.notifyItemRangeChanged(pos, 1)
                }
                is SectionVodSource -> {
                    data.data = viewModel.getPlaySourceItems()
                    dataAdapter.notifyItemRangeChanged(pos, 1)
                }
                is SectionVodEpisode -> {
                    data.data = viewModel.copyEpisodes()
                    dataAdapter.notifyItemRangeChanged(pos, 1)
                }
                is SectionVodRecommend -> {
                    data.data = viewModel.getRecommendList()
                    dataAdapter.notifyItemRangeChanged(pos, 1)
                }
            }
        }
    }

    /**
     * Same pattern as updateEpisodes, applied to play source sections.
     */
    fun updatePlaySources() {
        val list = viewModel.getPlaySourceItems()
        for (pos in 0 until dataAdapter.size()) {
            val data = dataAdapter.get(pos)
            if (data !is SectionVodSource) {
                continue
            }
            data.data = list
            dataAdapter.notifyItemRangeChanged(pos, 1)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // While the player is active and full-screen, its controller sees the key first. Only when
        // the controller reports the event handled is it consumed here; otherwise normal activity
        // dispatch runs.
        if (playFragment.isPlayerActive()) {
            val fragment = playFragment
            var handled = false
            val videoView = fragment.videoView
            // 全屏时由播放控制器处理按键
            if (videoView != null && videoView.isFullScreen && event != null) {
                // The !! throws if the controller is null while the view is full-screen.
                handled = fragment.videoController!!.dispatchKeyEvent(event)
                LogUtil.logError("#vf# result $handled")
            }
            if (handled) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onBackPressed() {
        LogUtil.logError("onBackPressed Act")
        if (playFragment.isPlayerActive()) {
            LogUtil.logError("#vf# onBackPressed")
            val videoView = playFragment.videoView
            // Back is consumed only when the video view's onBackPressed returns true; otherwise
            // the activity handles it as usual.
            if (videoView != null && videoView.onBackPressed()) return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Removes the two listeners that setupDetail added.
        binding.detailList.removeOnChildViewHolderSelectedListener(itemSelectedListener)
        getWindow().decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        super.onDestroy()
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        focusedView = newFocus
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }

        if (playFragment.isPlayerActive()) {
            val fragment = playFragment
            LogUtil.logError("#vf# onNew")
            // The fragment's flags are set before its player is released and initialised again.
            fragment.isNewIntent = true
            fragment.isStarted = false
            val videoView = fragment.videoView
            if (videoView != null) {
                videoView.release()
                fragment.initPlayer()
            }
        }

        // The loading view is shown before the view model is asked to load the new intent.
        stateSwitcher.showLoading()

        LogUtil.logError("---- reload init")
        viewModel.loadFromIntent(intent)
        AnalyticsEvents.logVodDetail(viewModel.vodId)
        // Marks that a new intent was loaded and that sections need rebinding.
        newIntentPending = true
        needReload = true
    }

    override fun onResume() {
        super.onResume()
        // Recalculates the global density on every resume.
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
    }

    override fun setupDetail() {
        LogUtil.logError("setup detail")
        val a2 = stateSwitcher.stateManager
        a2.retryClickListener = RetryClickAction(this)
        // Each builder asks the layout to switch to a SimpleStateView. It passes a factory that
        // creates one reflectively through its Context constructor.
        a2.loadingBuilder = { layout ->
            (layout.switchState(SimpleStateView::class.java) { SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context) } as SimpleStateView).apply {
                setFullHeight()
                refresh()
                showMessage(a2.loadingTextRes)
                setImage(a2.loadingImageRes)
                // The loading view hides its button; the empty and error views show retry only if
                // showRetryButton allows.
                updateButton(false)
            }
        }
        a2.emptyBuilder = { layout ->
            (layout.switchState(SimpleStateView::class.java) { SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context) } as SimpleStateView).apply {
                setFullHeight()
                refresh()
                showMessage("\u7ebf\u8def\u6b63\u5728\u7ef4\u62a4\u62a2\u4fee\u4e2d\uff0c\u8bf7\u6682\u65f6\u89c2\u770b\u5176\u5b83\u5f71\u7247\uff01")
                setImage(a2.errorImageRes)
                setButton(isShow = a2.showRetryButton, strId = a2.retryTextRes, listener = a2.retryClickListener)
            }
        }
        a2.errorBuilder = { layout ->
            (layout.switchState(SimpleStateView::class.java) { SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context) } as SimpleStateView).apply {
                setFullHeight()
                refresh()
                showMessage(a2.errorTextRes)
                loadImage(AppConfig.instance.qrcodeUrl2, a2.errorImageRes)
                setButton(isShow = a2.showRetryButton, strId = a2.retryTextRes, listener = a2.retryClickListener)
            }
        }
        // The state builders are set up before this first showLoading call, and loading starts
        // right after it.
        stateSwitcher.showLoading()
        viewModel.loadFromIntent(intent)
        AnalyticsEvents.logVodDetail(viewModel.vodId)
        getWindow().decorView.viewTreeObserver.addOnGlobalFocusChangeListener(this)

        // 创建 SectionAdapter 适配器
        val registry = SectionAdapterRegistry()
        // Each section class is registered with its own presenter, and most presenters get
        // listeners that call back into this activity.
        registry.register(SectionVodDetail::class.java, SectionVodDetailPresenter(supportFragmentManager, playFragment).also {
            it.callback = VodDetailActions(this)
        })
        registry.register(SectionVodSource::class.java, SourceSectionPresenter().also {
            it.clickListener = PlaySourceClickListener(this)
            // The key handler is a function reference to requestEpisodeFocus on a new
            // FocusEpisodeListAction.
            it.onKeyDown = FocusEpisodeListAction(this)::requestEpisodeFocus
        })
        registry.register(SectionVodEpisode::class.java, SectionVodEpisodePresenter().also {
            it.episodeSelectListener = EpisodeSelectListener(this)
        })
        registry.register(SectionVodAd::class.java, SectionVodAdPresenter())
        registry.register(SectionVodRecommend::class.java, SectionRecommendPresenter())
        registry.register(SectionFooter::class.java, SectionFooterPresenter())
        val adapter = AdapterBinding(registry)
        // dataAdapter is set before any observer is registered below, so the refresh paths find it
        // initialised.
        dataAdapter = adapter

        // ItemBridgeAdapter adapts the Leanback-style adapter for the RecyclerView-based list.
        binding.detailList.setAdapter(ItemBridgeAdapter(adapter, null))

        viewModel.loadFailures.observe(this, LoadFailureObserver(this))
        viewModel.episodesRefreshed.observe(this, EpisodesObserver(this))
        viewModel.refreshEvents.observe(this, RefreshObserver(this))
        viewModel.playSourceEvents.observe(this, PlaySourceObserver(this))
        LimitPolicies.objectEvents.observe(this, LimitObserver(this))

        // tips
        binding.run {
            commonTop.getTipView().text = "按[返回键]返回上一页 | 全屏时[向下键]可进行播放设置（内核，倍数，其它）"

            // With no item animator, the single-row notifications rebind rows without change
            // animations.
            detailList.setItemAnimator(null)
            detailList.setVerticalSpacing(resources.convertDpToPixel(24))
            detailList.setGridListListener(object : VerticalGridDetailView.GridListener {
                override fun onBackAtTop() {
                    // Pressing back while the list is at its top closes the page.
                    this@VodDetailActivity.finish()
                }

                override fun onScrollToTop() {
                }
            })
            // The listener is a property initialised at construction, so it exists here even
            // though it is declared after this method.
            detailList.addOnChildViewHolderSelectedListener(itemSelectedListener)
        }
        UserSession.userIdLive.observe(this, UserIdObserver(this))
        viewModel.detailEvents.observe(this, DetailObserver(this))
        viewModel.playEvents.observe(this, PlayObserver(this))
    }

    /**
     * Only logs the selected position; removed again in onDestroy.
     */
    val itemSelectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            recyclerView: RecyclerView?,
            viewHolder: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            LogUtil.logError("list select $position")
        }
    }
}
