/*
 * Shows a paged vertical grid of VOD sections for one timeline, fetched from VodService with the
 * next-page cursor kept in pageListAdapter.name. initView wires the state view, the grid presenter
 * and its edge listeners; because pageListAdapter is lateinit, initView must run before
 * initLayout. initLayout(true) resets the cursor and replaces the list, while initLayout(false),
 * fired when the grid's scroll goes idle, appends the next page. buildPage turns raw page items
 * into adapter items, dropping ads when they are disabled and adding a footer on the last page. A
 * global focus listener is added in initView and removed in onDestroy.
 */
package com.belviren.tv.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.ad.isAdEnabled
import com.adapter.AdapterBinding
import com.api.ApiCache
import com.api.callWithResult
import com.jalderen.limit.AppConfig
import com.jalderen.limit.AppContext
import com.jalnenor.lazyViewBinding
import com.belviren.tv.pay.ClickRouter
import com.view.binding.ListPageBinding
import com.extra.ExtraProperty
import com.focus.FocusFixRunnable
import com.tormedex.tvd1.R
import com.log.logError
import com.app.network.CacheInterceptor
import com.network.attachLoadingDialog
import com.talnotix.listeners.GridPresenter
import com.welnofen.LineRegistry
import com.welnofen.SectionLineRegistry
import com.section.SectionItem
import com.l1.VodService
import com.sytelin.StateManager
import com.util.showToast
import com.util.stringOf
import com.c.data.SectionFooter
import com.c.data.SectionLine
import com.c.data.SectionLineAd
import com.c.data.VodListPage
import com.c.leanback.ui.VerticalGridPageView
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView

class VodTimelineActivity :
    XuArchActivity(R.layout.activity_timeline),
    ViewTreeObserver.OnGlobalFocusChangeListener {

    // The binding is created from the first child of the content view.
    val binding: ListPageBinding by lazyViewBinding(ListPageBinding::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }

    /**
     * Wraps listAdapter for the grid; its name is the cursor sent with each request and replaced
     * by the response's next value after every successful load.
     */
    lateinit var pageListAdapter: GridPresenter

    /**
     * Incremented once per successful page load.
     */
    var pageIndex = 0

    val title by ExtraProperty("影片推荐列表")

    val timelineId by ExtraProperty("0")

    val listAdapter by lazy { AdapterBinding(SectionLineRegistry()) }

    /**
     * Built on first access over binding.stateLayout; initView sets its loading and error builders
     * before the first showLoading call.
     */
    val stateView by lazy<StateManager.StateSwitcher> {
        val config = StateManager()
        StateManager.DefaultStateSwitcher(binding.stateLayout, config)
    }

    /**
     * For a refresh the cursor is cleared before the request, so the call is made without the
     * previous page's cursor.
     */
    override fun initLayout(isRefresh: Boolean) {
        if (isRefresh) {
            pageListAdapter.updateName("")
        }
        val api = ApiCache.create(VodService::class.java)
            .getTimelineVods(timelineId, pageListAdapter.name)
            .callWithResult(lifecycleScope) {
                // Only a refresh changes the state view: success moves focus to the list and shows
                // content, failure shows the error state; both then fall through to the shared
                // success handling below.
                if (isRefresh) {
                    if (it.isSuccess) {
                        // A successful refresh resets the failure counter.
                        logError("xxx ${CacheInterceptor.cacheFailCount}")
                        CacheInterceptor.cacheFailCount = 0
                        binding.list.requestFocus()
                        stateView.showContent()
                    } else {
                        stateView.showError()
                    }
                }
                // The cursor is updated before buildPage, so hasMore reflects the new page: if
                // next is blank, the footer is appended and setHasMore(false) is set; addList is
                // isRefresh, so a refresh replaces the list.
                if (it.isSuccess) {
                    pageIndex++
                    pageListAdapter.updateName(it.data.next)
                    buildPage(it.data, isRefresh, pageListAdapter.name.isNotBlank())
                    pageListAdapter.setHasMore(it.data.next.isNotBlank())
                }
            }
        // A failed refresh with an empty list bumps cacheFailCount and shows the error state
        // without a toast; any other failure, such as a failed append, keeps the current items and
        // only shows a toast.
        api.onError {
            logError("Time it ${it.message}")
            if (isRefresh) {
                if (listAdapter.size() < 1) {
                    logError("xxx ${CacheInterceptor.cacheFailCount}")
                    CacheInterceptor.cacheFailCount++
                    stateView.showError()
                    return@onError
                }
            }
            showToast(
                this@VodTimelineActivity,
                stringOf(this@VodTimelineActivity, R.string.common_toast_data_fail)
            )
        }
        // Only appended pages get a loading dialog; a refresh relies on the state view's loading
        // state.
        if (!isRefresh) {
            api.attachLoadingDialog(this, false, getString(R.string.common_loading))
        }
    }

    private fun buildPage(page: VodListPage, addList: Boolean, hasMore: Boolean) {
        logError("Time data ${page.items.size}")
        // Each SectionLine gets its position in the raw page list, counted before filtering, so
        // with ads disabled a page of [line, ad, line] yields two sections with indices 0 and 2.
        val items =
            page.items
                .mapIndexed { position, item ->
                    when (item) {
                        is SectionLine -> item.copy(index = position, isRefresh = addList)
                        else -> item
                    }
                }
                .mapNotNull { item ->
                    when (item) {
                        is SectionLine ->
                            AdapterBinding(LineRegistry()).apply { addAll(0, item.data) }.let { adapter ->
                                SectionItem(null, adapter, item)
                            }
                        is SectionLineAd -> if (isAdEnabled(AppContext.INSTANCE.application)) item else null
                        is SectionFooter -> item
                        else -> null
                    }
                }.let { newItems ->
                    // The last page ends with a footer item.
                    if (!hasMore) {
                        newItems + SectionFooter("6")
                    } else {
                        newItems
                    }
                }
        // A refresh replaces every item; otherwise the page is added after the last existing item.
        if (addList) {
            listAdapter.clear()
            listAdapter.addAll(0, items)
        } else {
          listAdapter.addAll(listAdapter.size(), items)
        }
    }

    override fun onPause() {
        super.onPause()
        // The top bar is paused and resumed along with the activity.
        binding.commonTop.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.commonTop.resume()
    }

    override fun initView() {
        binding.stateLayout.layoutTransition.setAnimateParentHierarchy(false)
        stateView.stateManager.apply {
            retryClickListener = ClickRouter(this@VodTimelineActivity, 1)
            loadingBuilder = { layout ->
                val view = layout.obtainView(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                } as SimpleStateView
                view.reset()
                view.showMessage(loadingTextRes)
                view.setImage(loadingImageRes)
                view.updateButton(false)
            }
            errorBuilder = { layout ->
                val view = layout.obtainView(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                } as SimpleStateView
                view.reset()
                view.showMessage(errorTextRes)
                view.loadImage(AppConfig.getErrorImage(), errorImageRes)
                view.setButton(showRetryButton, retryTextRes, retryClickListener)
            }
            // The loading state stays up until the first initLayout(true) result switches to
            // content or error.
            stateView.showLoading()
        }
        binding.apply {
            commonTop.getTitleView().text = title
            window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(this@VodTimelineActivity)
            // Appended and cleared pages show without item animations.
            list.itemAnimator = null
            pageListAdapter = GridPresenter(listAdapter).apply {
                prefetchThreshold = 3
                // Each time scrolling becomes idle, another append request is made through
                // initLayout(false).
                setScrollStateCallback { idle ->
                    if (idle) {
                        initLayout(false)
                    }
                }
            }
            list.adapter = pageListAdapter
            list.setGridListListener(object : VerticalGridPageView.GridListener {
                override fun onDownAtSecond() {
                }

                override fun onFocusEnd() {
                    // The end-of-list toast appears only once the cursor is empty.
                    if (pageListAdapter.name.isEmpty()) {
                        showToast(
                            this@VodTimelineActivity,
                            stringOf(this@VodTimelineActivity, R.string.common_toast_more_end)
                        )
                    }
                }

                // Reaching the top, pressing up at the top, or going back at the top all return
                // focus to the top bar's default view.
                override fun onScrollToTop() {
                    commonTop.getDefaultFocusView().requestFocus()
                }

                override fun onUpAtTop() {
                    commonTop.getDefaultFocusView().requestFocus()
                }

                override fun onBackAtTop() {
                    commonTop.getDefaultFocusView().requestFocus()
                }
            })

        }
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so the decor view's observer does not
        // keep calling this activity.
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        super.onDestroy()
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Acts only when focus moves from one view to another, and defers the fix with post so it
        // runs after the current focus change has finished.
        if (newFocus != null && oldFocus != null) {
            if (newFocus is LinearLayout && newFocus !is ConstraintLayout) {
                logError("fix ----- list focus")
                newFocus.post(FocusFixRunnable(newFocus, 1))
            }
        }
    }
}
