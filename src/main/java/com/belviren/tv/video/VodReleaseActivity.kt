/*
 * Shows a tab row of release tags above a paged vertical grid of video sections, loading each page
 * from VodService by the selected tab id and a page token. initView builds the state views, the
 * tabs and the grid presenter, and it must run before initLayout, which reads the lateinit
 * pageListAdapter. initLayout(true) starts again from an empty token and replaces the grid; the
 * grid's scroll callback calls initLayout(false) to append the next page. The token kept on
 * pageListAdapter decides both whether more pages exist and whether showPage adds an end footer. A
 * global focus listener and GridPageListener move D-pad focus between the rows and the tab row.
 */
package com.belviren.tv.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.ads.isAdAllowed
import com.app.home.ClickHandler
import com.api.ApiCache
import com.api.callWithResult
import com.c.data.SectionFooter
import com.c.data.SectionLine
import com.c.data.SectionLineAd
import com.c.data.VodListPage
import com.c.leanback.ui.VerticalGridPageView
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.dralafen.AppConfig
import com.dralafen.logLeanback
import com.dimension.px
import com.extras.TitleProperty
import com.home.presenter.TagTabPresenter
import com.tormedex.tvd1.R
import com.talnotix.listeners.GridPresenter
import com.jalderen.limit.UserSession
import com.welnofen.LineRegistry
import com.welnofen.SectionLineRegistry
import com.request.LoadCounter
import com.request.attachLoadingDialog
import com.section.SectionItem
import com.l1.VodService
import com.sytelin.StateManager
import com.util.StringResources
import com.util.Toasts
import com.view.binding.ListStateBinding
import com.viewbinding.viewBindingDelegate

class VodReleaseActivity : XuArchActivity(R.layout.activity_release), ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * The binding is taken from the first child of the content frame, which is the root inflated
     * from R.layout.activity_release.
     */
    private val binding by viewBindingDelegate(ListStateBinding::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }
    /**
     * Created lazily, so the binding is first read only when a state is first switched, which
     * happens in initView.
     */
    val stateHolder: StateManager.StateSwitcher by lazy {
        StateManager().let {
            StateManager.LayoutStateSwitcher(binding.lytState, it)
        }
    }
    /**
     * Only the first successful refresh moves focus into the list; later refreshes such as tab
     * switches or retries leave focus where it is.
     */
    private var needsInitialFocus = true
    private val gridAdapter by lazy { ArrayObjectAdapter(SectionLineRegistry()) }
    val tabAdapter by lazy { ArrayObjectAdapter(TagTabPresenter()) }
    private val title: String by TitleProperty("影片推荐列表")
    /**
     * An empty releaseId makes initView use the selected id of the first tag group.
     */
    private val releaseId: String by TitleProperty("")
    lateinit var pageListAdapter: GridPresenter
    private var selectedTabIndex = 0
    /**
     * Overwritten in initView before any request is built from it.
     */
    var selectedTabId = "9999"

    override fun initLayout(refresh: Boolean) {
        // 正在加载新的第一页
        if (refresh) {
            // An empty token asks the service for the first page.
            pageListAdapter.pageToken = ""
        }
        val request = ApiCache.get(VodService::class.java)
            .getReleaseVods(selectedTabId, pageListAdapter.pageToken)
            .callWithResult(lifecycleScope) { result ->
                if (refresh) {
                    if (result.isSuccess) {
                        // Log the load counter, then reset it
                        logLeanback("xxx ${LoadCounter.count}")
                        // This count is reset on each successful refresh and incremented in
                        // onError only when a refresh fails with an empty grid.
                        LoadCounter.count = 0
                        stateHolder.showContent()
                        if (needsInitialFocus) {
                            binding.list.requestFocus()
                            needsInitialFocus = false
                        }
                    } else {
                        stateHolder.showError()
                    }
                }
                if (result.isSuccess) {
                    // The token must be stored before showPage, because showPage reads it to
                    // decide whether to append the end footer.
                    pageListAdapter.pageToken = result.data.next
                    showPage(refresh, result.data)
                    // A blank next token tells the presenter that no page follows, so the scroll
                    // callback should stop requesting more.
                    pageListAdapter.setHasMore(result.data.next.isNotBlank())
                }
            }
        request.onError {
            logLeanback("Re -it ${it.message}")

            // A failed refresh with nothing on screen shows the error view with its retry button,
            // and returns so that no toast is shown on top of it.
            if (refresh && gridAdapter.size() < 1) {
                logLeanback("xxx ${LoadCounter.count}")
                LoadCounter.count++
                stateHolder.showError()
                return@onError
            }
            // When rows are already present, a failed refresh keeps them visible and reports the
            // failure only with a toast.
            if (refresh) stateHolder.showContent()
            Toasts.showToast(this, StringResources.getTextFrom(this, R.string.common_toast_data_fail))
        }
        // Only paging loads show a loading dialog; refreshes use the state view's loading screen.
        if (refresh.not()) {
            request.attachLoadingDialog(this, false, getString(R.string.common_loading))
        }
    }

    private fun showPage(refresh: Boolean, data: VodListPage) {
        logLeanback("Re - data ${data.items.size}")
        // This is the token stored just before the call, so it refers to the page after this one.
        val hasMore = pageListAdapter.pageToken.isNotBlank()
        val rows = ArrayList<Any>()
        data.items.forEachIndexed { index, vodListItem ->
            val copied: Any = if (vodListItem is SectionLine) {
                // The index counts from 0 within this page only, so the rows of a second page
                // reuse indexes 0, 1 and so on.
                vodListItem.copy(index = index, refresh = refresh)
            } else {
                vodListItem
            }
            // SectionLine items become rows that carry their own item adapter, ads are kept only
            // when isAdAllowed passes for the current user, footers pass through unchanged, and
            // every other type is dropped. Example: a page of [line, ad, unknown] with ads not
            // allowed yields a single row.
            val row: Any? = when (copied) {
                is SectionLine -> {
                    val lineAdapter = ArrayObjectAdapter(LineRegistry())
                    lineAdapter.addAll(0, copied.data)
                    SectionItem(null, lineAdapter, copied)
                }
                is SectionLineAd -> if (isAdAllowed(UserSession.currentMe)) copied else null
                is SectionFooter -> copied
                else -> null
            }
            if (row != null) {
                rows.add(row)
            }
        }
        // On the last page, one SectionFooter("6") is added after that page's rows.
        if (!hasMore) {
            rows.add(SectionFooter("6"))
        }
        if (refresh) {
            gridAdapter.clear()
            gridAdapter.addAll(0, rows)
        } else {
            // Appending at size() keeps the earlier pages above the new rows.
            gridAdapter.addAll(gridAdapter.size(), rows)
        }
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus != null && oldFocus != null) {
            when (newFocus) {
                is LinearLayout -> if (newFocus !is ConstraintLayout) {
                    logLeanback("fix ----- list focus")
                    // Focus landed on a row container instead of one of its items
                    newFocus.post { newFocus.getChildAt(0)?.requestFocus() }
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the two listeners added in initView, using the same instances that were
        // registered.
        binding.tab.removeOnChildViewHolderSelectedListener(childSelectedListener)
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.commonTop.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.commonTop.resume()
    }

    override fun initView() {
        // Stops the state layout's transitions from also animating its parent views when the state
        // changes.
        binding.lytState.layoutTransition.setAnimateParentHierarchy(false)
        stateHolder.config.apply {
            // Retry always reloads from the first page.
            retryListener = { initLayout(true) }
            emptyBuilder = { layout ->
                val view = layout.getStateView(SimpleStateView::class.java) {
                    // An existing SimpleStateView in the layout is reused; otherwise one is built
                    // through its Context constructor.
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                } as SimpleStateView
                view.reset()
                view.setMessage(emptyText)
                view.setImage(emptyImage)
                view.setButton(false)
            }
            errorBuilder = { layout ->
                val view = layout.getStateView(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                } as SimpleStateView
                view.reset()
                view.setMessage(errorText)
                view.setQrCode(com.jalderen.limit.AppConfig.instance.qrcodeUrl2, errorImage)
                view.setRetryButton(retryVisible, retryText, retryListener)
            }
        }
        stateHolder.showLoading()
        with(binding) {
            commonTop.titleView.text = title
            window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(this@VodReleaseActivity)
            // first() throws if both the configured query list and the fallback list are empty.
            val yearTags = AppConfig.INSTANCE.initData.releaseVodsQuery.ifEmpty { AppConfig.yearTagItems }
            val selected = yearTags.first()
            // Example: with group ids ["a","b"] and an empty releaseId, selected "b" marks the
            // second tab and sets selectedTabIndex to 1. If no id matches, the index keeps its
            // earlier value, 0 on first use.
            selectedTabId = releaseId.ifEmpty { selected.selected }
            val tabs = selected.data.mapIndexed { i, it ->
                it.copy(isSelected = it.id == selectedTabId).also { if (it.isSelected) selectedTabIndex = i }
            }
            selectedTabIndex = selectedTabIndex.coerceAtLeast(0)

            tab.restorePosition = selectedTabIndex
            tab.titleViewId = R.id.lyt_tab
            tab.horizontalSpacing = resources.px(24)
            tab.setHasFixedSize(true)
            val itemBridgeAdapter = ItemBridgeAdapter(tabAdapter, null)
            tab.adapter = itemBridgeAdapter
            FocusHighlightHelper.setupBrowseItemFocusHighlight(itemBridgeAdapter, 2, false)
            tab.setOnChildViewHolderSelectedListener(childSelectedListener)
            itemBridgeAdapter.setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
                override fun onBind(viewHolder: ItemBridgeAdapter.ViewHolder?) {
                    if (viewHolder != null) {
                        viewHolder.itemView.setOnClickListener {
                            // The tab row's selection is moved to the clicked tab before
                            // ClickHandler runs.
                            binding.tab.selectedPosition = viewHolder.adapterPosition
                            ClickHandler(viewHolder, this@VodReleaseActivity, 0).onClick(it)
                        }
                    }
                }
            })
            tabAdapter.addAll(0, tabs)
            tab.selectedPosition = selectedTabIndex
            pageListAdapter = GridPresenter(gridAdapter).also { adapter ->
                adapter.prefetchThreshold = 3
                // The grid asks for the next page when it signals true, after scrolling to within
                // the prefetch threshold of 3 rows from the end.
                adapter.scrollListener.stateCallback = { if (it) initLayout(false) }
            }
            list.adapter = pageListAdapter
            list.setGridListListener(GridPageListener(binding, this@VodReleaseActivity))
        }
    }

    companion object {
        /**
         * Edge gestures at the top of the grid send focus back to the tab row; reaching the end
         * with an empty token shows the end-of-list toast.
         */
        private class GridPageListener(
            private val binding: ListStateBinding,
            private val activity: VodReleaseActivity
        ) : VerticalGridPageView.GridListener {
            override fun onScrollToTop() {
                binding.tab.requestFocus()
            }

            override fun onDownAtSecond() {}

            override fun onUpAtTop() {
                binding.tab.requestFocus()
            }

            override fun onBackAtTop() {
                binding.tab.requestFocus()
            }

            override fun onFocusEnd() {
                // An empty token means the last loaded page had no next page.
                if (activity.pageListAdapter.pageToken.isEmpty()) {
                    Toasts.showToast(activity, StringResources.getTextFrom(activity, R.string.common_toast_more_end))
                }
            }
        }

    }

    private class ChildSelectedListener : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {

        }
    }

    /**
     * Kept in a field so that onDestroy removes the same instance that initView registered.
     */
    private val childSelectedListener = ChildSelectedListener()
}
