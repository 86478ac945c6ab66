/*
 * Shows a TV help screen with a vertical list of article categories beside a sub page hosted by
 * HelpFragment. setupViews prepares the state views, the tab list and the fragment; initLayout
 * then fetches the categories, fills the adapter and selects the preferred one. Selection changes
 * go through the child-selected listener into setupSubPage, which publishes the chosen category id
 * through the view model's selectedCateId. A global focus listener keeps the chosen tab activated
 * while focus is outside the list, and both listeners are removed in onDestroy.
 */
package com.belviren.tv.main

import com.dimension.dpToPx
import com.viewbinding.viewBinding
import com.delegate.TitleProperty
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.api.ApiCache
import com.api.callWithResult
import com.view.binding.TabPageBinding
import com.dralafen.LogUtil
import com.c.data.ArticleCate
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.jalderen.limit.AppConfig
import com.app.network.CacheInterceptor
import com.belviren.tv.callbacks.HelpClickListener
import com.belviren.tv.callbacks.HelpFragment
import com.help.HelpViewModel
import com.tormedex.tvd1.R
import com.home.presenter.ArticleTabPresenter
import com.l1.ArticleService
import com.sytelin.StateManager

class HelpActivity : XuArchActivity(R.layout.activity_help), ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * Binds against the first child of the content view, which is the root inflated from the
     * activity's layout.
     */
    private val binding: Lazy<TabPageBinding> = viewBinding(TabPageBinding::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }
    private fun getBinding(): TabPageBinding {
        return binding.value
    }

    /**
     * Created on first use, so the state switcher binds to this activity only when getStateHelper
     * is first called.
     */
    private val stateLayoutHelper = lazy {
        StateManager().bindActivity(this@HelpActivity)
    }

    fun getStateHelper(): StateManager.StateSwitcher {
        return stateLayoutHelper.value
    }

    private val viewModel: HelpViewModel by viewModels()
    private val title: String by TitleProperty("\u5e2e\u52a9\u4e2d\u5fc3")
    private val cateId: String by TitleProperty("help")
    /**
     * Categories from the last successful fetch; tab positions index into this list because the
     * adapter is filled from it.
     */
    private var cateList = emptyList<ArticleCate>()
    /**
     * Id last pushed to the view model, used to skip publishing the same category twice.
     */
    private var currentCateId = ""
    private val categoryAdapter = lazy {
        ArrayObjectAdapter(ArticleTabPresenter())
    }
    /**
     * Stays 0 until the first selection, then holds 1 or 2, so only the first selection takes the
     * immediate path.
     */
    private var scrollCount = 0
    // The first selection loads the sub page at once; later ones are delayed until scrolling settles
    private val scrollListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView?, itemViewHolder: RecyclerView.ViewHolder?,
            position: Int, subPosition: Int
        ) {
            selectedPosition = position
            if (position >= 0) {
                if (scrollCount > 0) {
                    // Debounce example: moving from position 0 to 1 to 2 within 500 ms cancels
                    // each pending run, so setupSubPage runs once, 500 ms after the last move, for
                    // position 2.
                    getBinding().tabList.removeCallbacks(scrollSettleRunnable)
                    getBinding().tabList.postDelayed(scrollSettleRunnable, 500)
                    scrollCount = 2
                } else {
                    scrollCount = 1
                    // This delayed run repeats the immediate call below, and setupSubPage skips it
                    // when the id has not changed.
                    getBinding().tabList.postDelayed(scrollSettleRunnable, 500)
                    setupSubPage()
                }
            }
        }
    }
    /**
     * Written before any scheduling, so a delayed run reads the latest position rather than the
     * one current when it was posted.
     */
    private var selectedPosition = -1
    private val scrollSettleRunnable = Runnable {
        setupSubPage()
    }

    /**
     * getOrNull turns -1 or an out-of-range index into a no-op.
     */
    private fun setupSubPage() {
        val index = selectedPosition
        LogUtil.logError("vHelp - setupSubPage $index")
        val item = cateList.getOrNull(index)
        if (item != null) {
            if (item.id == currentCateId) {
                LogUtil.logError("vHelp - rep $index | $item")
            } else {
                currentCateId = item.id
                viewModel.selectedCateId.value = currentCateId
            }
        }
    }

    override fun onDestroy() {
        // Removes the two listeners added in setupViews so they do not outlive the activity.
        getBinding().tabList.removeOnChildViewHolderSelectedListener(scrollListener)
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        super.onDestroy()
    }

    /**
     * Ignores changes where either view is null. A move between tabs shifts the activated state.
     * Entering the list activates the new tab. Leaving the list keeps the last tab activated, so
     * the chosen category stays marked while focus is elsewhere.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus != null && oldFocus != null) {
            if (newFocus.id == R.id.lyt_tab && oldFocus.id == R.id.lyt_tab) {
                newFocus.isActivated = true
                oldFocus.isActivated = false
            } else if (newFocus.id == R.id.lyt_tab && oldFocus.id != R.id.lyt_tab) {
                newFocus.isActivated = true
            } else if (newFocus.id != R.id.lyt_tab && oldFocus.id == R.id.lyt_tab) {
                oldFocus.isActivated = true
            }
        }
    }

    /**
     * Paired with onResume so the top bar refreshes only while the activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        getBinding().commonTop.stopRefresh()
    }

    override fun onResume() {
        super.onResume()
        getBinding().commonTop.startRefresh()
    }

    override fun setupViews() {
        getStateHelper().stateManager.apply {
            retryClickListener = HelpClickListener(this@HelpActivity)
            // Both builders swap the state container to a SimpleStateView, created by reflection
            // through its Context constructor.
            loadingBuilder = {
                (it.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(it.context)
                } as SimpleStateView).let { v ->
                    v.setFullHeight()
                    v.showMessage(loadingTextRes)
                    v.setImage(loadingImageRes)
                    v.updateButton(false)
                }
            }
            errorBuilder = {
                (it.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(it.context)
                } as SimpleStateView).let { v ->
                    v.setFullHeight()
                    v.showMessage(errorTextRes)
                    // The error view loads its image from the configured QR code URL, with
                    // errorImageRes passed alongside.
                    v.loadImage(AppConfig.instance.getQrcodeUrl2(), errorImageRes)
                    v.setButton(showRetryButton, retryTextRes, retryClickListener)
                }
            }
        }

        // Loading stays visible until initLayout shows content, empty or error.
        getStateHelper().showLoading()
        val binding = getBinding()
        binding.commonTop.getTitleView().text = title
        window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(this)
        binding.tabList.itemAnimator = null
        binding.tabList.addOnChildViewHolderSelectedListener(scrollListener)
        binding.tabList.verticalSpacing = resources.dpToPx(32)
        val bridgeAdapter = ItemBridgeAdapter(categoryAdapter.value, null)
        binding.tabList.adapter = bridgeAdapter
        FocusHighlightHelper.setupBrowseItemFocusHighlight(bridgeAdapter, 4, false)
        // The fragment is placed once here; later category changes update selectedCateId instead
        // of replacing it.
        supportFragmentManager.commit {
            replace(R.id.sub_page, HelpFragment())
        }
    }

    override fun initLayout(isResume: Boolean) {
        // The state view is chosen by outcome: success with items shows content, success with none
        // shows empty, and a failed result or an error shows the error view.
        ApiCache.create(ArticleService::class.java).getArticleCategories(cateId, "").callWithResult(lifecycleScope) {
            if (it.isSuccess) {
                // A successful response resets the interceptor's cache counter, while onError
                // below increments its fail count.
                CacheInterceptor.setCacheCount(0)
                cateList = it.data
                if (cateList.isNotEmpty()) {
                    getStateHelper().showContent()
                    val dataList = cateList
                    categoryAdapter.value.addAll(0, dataList)
                    // Example: for [A, B selected, C] the preferred item is B at index 1; with no
                    // selected flag it falls back to A at index 0.
                    val item = dataList.firstOrNull {
                        it.isSelected
                    } ?: dataList.first()
                    val index = dataList.indexOf(item)
                    LogUtil.logError("vHelp - init index $index")
                    // Selecting the position triggers scrollListener, whose first call loads the
                    // sub page immediately.
                    getBinding().tabList.setSelectedPosition(index)
                } else {
                    getStateHelper().showEmpty()
                }
            } else {
                getStateHelper().showError()
            }
        }.onError {
            LogUtil.logError("xxx " + CacheInterceptor.cacheFailCount)
            CacheInterceptor.cacheFailCount++
            getStateHelper().showError()
        }
    }
}
