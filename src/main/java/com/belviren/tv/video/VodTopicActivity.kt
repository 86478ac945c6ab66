/*
 * Shows a list of topic tabs next to a sub page fragment, and keeps the fragment's shared view
 * model pointed at the selected tab. initView builds the loading and error state views, shows
 * loading, sets up the tab list and its selection listener, and places TopicFragment2 in the sub
 * page container. initLayout then fetches the tabs, fills the adapter and selects one. Each tab
 * selection reaches setupSubPage, which writes the tab's specialTopicId into TopicViewModel; after
 * the first selection these writes wait 500 ms. A global focus listener marks tab views as
 * activated, so the last focused tab stays marked after focus leaves the list.
 */
package com.belviren.tv.video

import androidx.lifecycle.lifecycleScope
import com.viewbinding.viewBinding
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import com.api.ApiCache
import com.api.callWithResult
import com.view.binding.TabPageBinding2
import com.belviren.tv.pay.ActionClickRouter
import com.jalderen.limit.AppConfig
import com.c.data.TopicTabItem
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.delegate.TitleProperty
import com.home.TopicDataObserver
import com.app.home.TopicFragment2
import com.home.TopicViewModel
import com.tormedex.tvd1.R
import com.lifecycle.LifecycleScopes
import com.dralafen.LogUtil
import com.app.network.CacheInterceptor
import com.home.presenter.TopicTabPresenter
import com.l1.VodService
import com.sytelin.StateSwitcher
import com.tvwidget.AdapterBinding
import com.tvwidget.FocusHighlighter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import com.dimension.DimensionUtils
import com.viewbinding.ViewBindingLazy

/**
 * Registers itself as the decor view's global focus listener in initView and unregisters in
 * onDestroy.
 */
class VodTopicActivity : XuArchActivity(R.layout.activity_topic),
    ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Starts at 0, becomes 1 on the first tab selection and 2 on later ones; only the check
     * against 0 changes behaviour.
     */
    var scrollState: Int = 0

    /**
     * Binds TabPageBinding2 to the first child of the content frame, which is the root of the
     * layout set as content.
     */
    private val binding by ViewBindingLazy.create(TabPageBinding2::class.java, null) {
        (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }
    private val topicViewModel: TopicViewModel by viewModels()
    private val title by TitleProperty("专题推荐")
    /**
     * This id and the next one are the two arguments passed to getTopicTabs in initLayout.
     */
    private val topicCategoryId by TitleProperty("")
    private val specialTopicId by TitleProperty("")

    val pageController by lazy {
        StateSwitcher().bindActivity(this)
    }
    private val tabAdapter by lazy { AdapterBinding(TopicTabPresenter()) }
    private var topicTabs = listOf<TopicTabItem>()
    private var currentSpecialTopicId = ""

    override fun initLayout(savedInstanceState: Boolean) {
        val map =
            ApiCache.create(VodService::class.java).getTopicTabs(topicCategoryId, specialTopicId)
        // The callback handles a returned result, whether it succeeded or not; onError below
        // handles a call that failed outright.
        callWithResult(map, LifecycleScopes.of(this)) {
            if (it.isSuccess) {
                // A successful load resets the counter, a failed one increments it.
                LogUtil.logError("xxx ${CacheInterceptor.selfCheckState}")
                CacheInterceptor.selfCheckState = 0
                topicTabs = it.data
                // An empty tab list switches to the error view instead of leaving the loading view
                // set up in initView on screen.
                if (!topicTabs.isEmpty()) {
                    pageController.showContent()
                    val topicTabs = this@VodTopicActivity.topicTabs
                    tabAdapter.addAll(0, topicTabs)
                    // Picks the first tab flagged isSelected, or else the first tab. For tabs [A,
                    // B(selected), C] this gives 1; with none flagged it gives 0. first() cannot
                    // throw here because the list was checked for emptiness above.
                    val indexOf = topicTabs.indexOf(topicTabs.firstOrNull { topic ->
                        topic.isSelected
                    } ?: topicTabs.first())
                    LogUtil.logError("vTopic - init index $indexOf")
                    binding.run {
                        tab.setSelectedPosition(indexOf)
                        // Selecting the position triggers onItemSelectedListener, which is how the
                        // first sub page is loaded.
                        tab.requestFocus()
                    }
                } else {
                    pageController.showError()
                }
            } else {
                pageController.showError()
            }
        }
            .onError {
                LogUtil.logError("xxx ${CacheInterceptor.selfCheckState}")
                CacheInterceptor.selfCheckState++
                pageController.showError()
            }
    }

    fun setupSubPage() {
        val selectIndex = selectedIndex
        LogUtil.logError("vTopic - setupSubPage $selectIndex")

        // getOrNull makes an index of -1 or one past the list a no-op.
        val item = topicTabs.getOrNull(selectIndex)
        if (item != null) {
            // Stops when the same tab is selected again, and also on the delayed run that follows
            // an immediate one, so the id is not written twice.
            if (item.specialTopicId == currentSpecialTopicId) {
                LogUtil.logError("vTopic - rep $selectIndex | $item")
                return
            }
            currentSpecialTopicId = item.specialTopicId
            // The id is only written into selectedTopicId; nothing else in this activity reads it.
            topicViewModel.selectedTopicId.value = currentSpecialTopicId
        }
    }

    private val onItemSelectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView?,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subPosition: Int
        ) {
            // This is stored before the negative check, so a position of -1 also clears
            // selectedIndex, and any later delayed run then finds no item.
            selectedIndex = position
            if (position < 0) {
                return
            }

            // The first selection loads the sub page at once; further selections are handed to delayedRunnable.
            if (scrollState > 0) {
                // Debounce: moving from tab 4 through 5 to 6 within 500 ms cancels each pending
                // run, so only tab 6 reaches setupSubPage.
                binding.tab.run {
                    removeCallbacks(delayedRunnable)
                    postDelayed(delayedRunnable, 500)
                }
                scrollState = 2
            } else {
                scrollState = 1
                // The first tab loads at once. The runnable posted here calls setupSubPage again
                // after 500 ms and returns early on the same id.
                binding.tab.postDelayed(delayedRunnable, 500)
                setupSubPage()
            }
        }
    }

    override fun onDestroy() {
        // Both listeners were added in initView. The decor view's observer would otherwise keep
        // holding this activity as a listener.
        binding.tab.removeOnChildViewHolderSelectedListener(onItemSelectedListener)
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        super.onDestroy()
    }

    private var selectedIndex = -1
    private val delayedRunnable = Runnable { setupSubPage() }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus == null || oldFocus == null)
            return
        // When focus moves from one tab to another, the activated mark moves with it.
        if (newFocus.id == R.id.lyt_tab && oldFocus.id == R.id.lyt_tab) {
            newFocus.isActivated = true
            oldFocus.isActivated = false
        } else if (newFocus.id == R.id.lyt_tab && oldFocus.id != R.id.lyt_tab) {
            newFocus.isActivated = true
        } else if (newFocus.id != R.id.lyt_tab && oldFocus.id == R.id.lyt_tab) {
            // When focus leaves the list, the old tab stays activated, so the chosen tab remains
            // marked while the sub page has focus.
            oldFocus.isActivated = true
        }
    }


    override fun onPause() {
        super.onPause()
        // The top bar is paused and resumed in step with the activity.
        binding.commonTop.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.commonTop.resume()
    }

    override fun initView() {
        pageController.stateManager.apply {
            retryClickListener =
                ActionClickRouter(this@VodTopicActivity, 1)
            // Each builder swaps in a SimpleStateView, created through its Context constructor.
            // The loading version hides the button.
            loadingBuilder = {
                val view = it.switchState(
                    SimpleStateView::class.java
                ) {
                    SimpleStateView::class.java.getConstructor(Context::class.java)
                        .newInstance(it.context)
                } as SimpleStateView
                view.setFullHeight()
                view.showMessage(this.loadingTextRes)
                view.setImage(loadingImageRes)
                view.updateButton(false)
            }
            // The error view loads its image from AppConfig's qrcodeUrl2, also passing
            // errorImageRes, and shows the retry button according to showRetryButton.
            errorBuilder = {
                val view = it.switchState(
                    SimpleStateView::class.java
                ) {
                    SimpleStateView::class.java.getConstructor(Context::class.java)
                        .newInstance(it.context)
                } as SimpleStateView
                view.setFullHeight()
                view.showMessage(this.errorTextRes)
                view.loadImage(AppConfig.instance.qrcodeUrl2, errorImageRes)
                view.setButton(
                    showRetryButton, retryTextRes,
                    retryClickListener
                )
            }
        }
        // Loading stays on screen until initLayout's result switches to content or error.
        pageController.showLoading()
        binding.run {
            this.commonTop.titleView.text = title
            window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(this@VodTopicActivity)
            // With no item animator, the tabs added in one batch by initLayout appear without
            // change animations.
            tab.setItemAnimator(null)
            tab.addOnChildViewHolderSelectedListener(onItemSelectedListener)
            // The 32 dp gap between tabs is converted to pixels for the current screen density.
            tab.setVerticalSpacing(
                DimensionUtils.dpToPx(
                    resources,
                    32
                )
            )
            // The ItemBridgeAdapter wraps tabAdapter so the list renders through
            // TopicTabPresenter.
            val bridgeAdapter = ItemBridgeAdapter(tabAdapter, null)
            tab.setAdapter(bridgeAdapter)
            FocusHighlighter.setupZoom(bridgeAdapter, 4, false)
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        // replace leaves only this fragment in the sub_page container.
        beginTransaction.replace(
            R.id.sub_page,
            TopicFragment2()
        )
        beginTransaction.commit()
        // TopicDataObserver receives this activity and observes backToTop for as long as the
        // activity's lifecycle lasts.
        topicViewModel.backToTop
            .observe(this, TopicDataObserver(this))
    }

    /** Moves focus back onto the topic tabs. */
    fun focusTabs() = binding.tab.requestFocus()
}

// The top bar's title, as these screens read it.
internal val com.c.ui.widget.PageCommonTopView.titleView get() = getTitleView()
