/*
 * Shows the user's watch history as a seven-column grid backed by adapterBinding, fetched from
 * VodService, where an item can be opened, deleted with a long press, or deleted together with all
 * others after confirmation. initView sets up the state views, top bar, grid presenter, listeners
 * and event observers, and initLayout(refresh) then fetches the history and replaces the grid
 * contents. adapterBinding is the shared list: single deletes remove from it, "delete all" reads
 * ids from it, and every successful fetch clears and refills it. initView has to run before
 * initLayout, because initLayout uses the lateinit adapter that only initView assigns.
 */
package com.belviren.tv.user

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.api.ApiCache
import com.api.callWithResult
import com.c.data.VodCommon
import com.c.leanback.ui.VerticalGridPageView
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.util.StringResources
import com.util.Toasts
import com.view.binding.PageStateBinding
import com.delegate.TitleProperty
import com.dialog.ConfirmDialog
import com.dimension.DimensionUtils
import com.event.observeEvent
import com.talnotix.listeners.GridPresenter
import com.belviren.tv.pay.ClickRouter
import com.history.DeleteHistoryErrorHandler
import com.belviren.tv.pay.DeleteHistoryIdsAction
import com.belviren.tv.pay.HistoryDeleteOneCallback
import com.belviren.tv.pay.HistoryRefreshListener
import com.tormedex.tvd1.R
import com.lifecycle.LifecycleScopes
import com.navigation.NavigationCallback
import com.network.NetworkUtils
import com.home.presenter.HistoryPresenter
import com.request.ErrorCounter
import com.request.showLoading
import com.router.Router
import com.l1.VodService
import com.jalderen.limit.AppConfig
import com.jalderen.limit.UserSession
import com.sytelin.StateManager
import com.viewbinding.ViewBindingFactory
import com.widget.AdapterBinding
import com.widget.GridHelper

class HistoryActivity : XuArchActivity(R.layout.activity_history) {

    /**
     * Resolved lazily from the first child of the content view, so it can only be read after the
     * activity layout has been set.
     */
    private val binding: PageStateBinding by ViewBindingFactory.lazyBinding(
        PageStateBinding::class.java, null
    ) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }
    /**
     * Reading this first forces binding, because the switcher is built around binding.stateLayout.
     */
    val stateSwitcher: StateManager.StateSwitcher by lazy {
        StateManager.LayoutStateSwitcher(binding.stateLayout, StateManager())
    }

    private val title by TitleProperty("观看历史")

    /*
    初始化网格视图
     */
    private val adapterBinding: AdapterBinding by lazy {
        AdapterBinding(HistoryPresenter())
    }
    /**
     * Assigned only in initView. Calling initLayout or onFocusEnd before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: GridPresenter
    /**
     * Cleared the first time a refresh returns non-empty data, so focus is moved into the grid
     * only once per activity.
     */
    private var firstLoad = true

    override fun initView() {
        stateSwitcher.stateManager.apply {
            retryClickListener = ClickRouter(this@HistoryActivity, 0)
            // Reuses the SimpleStateView already held by the state view, or creates one through
            // its Context constructor by reflection. The loading variant shows no button.
            loadingBuilder = { newStateView ->
                (newStateView.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java)
                        .newInstance(newStateView.context)
                } as SimpleStateView).apply {
                    setFullHeight()
                    showMessage(loadingTextRes)
                    setImage(loadingImageRes)
                    updateButton(false)
                }
            }
            // Built the same way as the loading view. Its button depends on showRetryButton, and
            // retry clicks go to the ClickRouter set above.
            errorBuilder = { newStateView ->
                (newStateView.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java)
                        .newInstance(newStateView.context)
                } as SimpleStateView).apply {
                    setFullHeight()
                    showMessage(errorTextRes)
                    loadImage(AppConfig.instance.qrcodeUrl2(), errorImageRes)
                    setButton(showRetryButton, retryTextRes, retryClickListener)
                }
            }
        }
        // Shows the loading state right away, so the page is not blank while the first fetch runs.
        stateSwitcher.showLoading()
        binding.apply {
            commonTop.apply {
                titleView().text = title
                tipView().text =
                    "按[返回键]返回上一页 | 选中影片后长按[确认]可删除记录"
                addAction("全部删除") {
                    // Collects the id of every item now in the grid. Ids may be null, and any item
                    // that is not a VodCommon would throw on the cast. With three loaded items,
                    // three ids go to DeleteHistoryIdsAction, which runs only if the dialog is
                    // confirmed.
                    val ids = ArrayList<String?>()
                    for (it in 0 until adapterBinding.size()) {
                        ids.add((adapterBinding.get(it) as VodCommon).id)
                    }
                    if (ids.isEmpty()) {
                        Toasts.showToast(this@HistoryActivity, "暂无可删除的观看历史")
                    } else {
                        ConfirmDialog(
                            this@HistoryActivity,
                            "确定要删除所有观看历史？",
                            onConfirm = DeleteHistoryIdsAction(
                                this@HistoryActivity,
                                ids
                            )
                        ).show()
                    }
                }
            }

            // A user without a bound login has nothing to browse, so focus starts on the user area
            // of the top bar.
            if (!UserSession.instance.hasBindLogin()) {
                commonTop.mLytUser.requestFocus()
            }
            pageList.setHorizontalSpacing(DimensionUtils.toPx(resources, 32))
            pageList.setVerticalSpacing(DimensionUtils.toPx(resources, 32))
            // With no item animator, single-item removals after a long press update the grid
            // without animation.
            pageList.itemAnimator = null
            adapter = GridPresenter(adapterBinding).apply {
                clickListener = object : GridPresenter.OnGridItemClickListener {
                    override fun onItemClicked(
                        focusView: View, itemViewHolder: Presenter.ViewHolder,
                        item: Any, rowPos: Int
                    ) {
                        // Only VodCommon items respond to a click. Their url string is parsed into
                        // a Uri for the router.
                        if (item is VodCommon) {
                            Router.navigate(
                                this@HistoryActivity,
                                Uri.parse(item.url),
                                Bundle(),
                                null,
                                NavigationCallback()
                            )
                        }
                    }
                }
                longClickListener = object : GridPresenter.OnGridItemLongClickListener {
                    override fun onItemLongClicked(
                        focusView: View, itemViewHolder: Presenter.ViewHolder,
                        item: Any, rowPos: Int
                    ): Boolean {
                        // The grid entry is removed before the delete request is sent. rowPos is
                        // used directly as the index into adapterBinding, and the null check skips
                        // the removal when that index holds nothing.
                        if (item is VodCommon) {
                            // 删除列表项
                            if (adapterBinding.get(rowPos) != null) {
                                adapterBinding.removeItems(rowPos, 1)
                            }
                            // 删除观看历史
                            val request = ApiCache.create(VodService::class.java)
                                .removeHistories(item.id)
                                .callWithResult(
                                    LifecycleScopes.scopeOf(this@HistoryActivity),
                                    HistoryDeleteOneCallback(this@HistoryActivity)
                                )
                            request.onError(DeleteHistoryErrorHandler)
                            request.showLoading(
                                this@HistoryActivity,
                                false,
                                getString(R.string.common_loading)
                            )
                        }
                        // Returns true even for items that are not VodCommon, so every long press
                        // counts as handled.
                        return true
                    }
                }
            }
            pageList.setNumColumns(7)
            GridHelper.setupFocusHighlight(adapter, 2, false)
            adapter.prefetchThreshold = 10
            // Each load-more signal calls initLayout(false). That path asks for page 0 again,
            // replaces the list and shows a loading dialog instead of switching the page state.
            adapter.loadMoreHelper.onLoadMore = { loadMore: Boolean ->
                if (loadMore) {
                    initLayout(false)
                }
            }
            pageList.adapter = adapter
            pageList.setGridListListener(
                object : VerticalGridPageView.GridListener {
                    override fun onScrollToTop() {
                    }

                    // Pressing up from the first row moves focus to the extension area of the top
                    // bar.
                    override fun onUpAtTop() {
                        commonTop.mLytExt.requestFocus()
                    }

                    override fun onDownAtSecond() {
                    }

                    // Pressing back from the top row closes the activity.
                    override fun onBackAtTop() {
                        finish()
                    }

                    // The end-of-list toast appears only when the adapter has no next page key.
                    override fun onFocusEnd() {
                        if (adapter.nextPageKey.isEmpty())
                            Toasts.showToast(
                                this@HistoryActivity,
                                StringResources.getString(this@HistoryActivity, R.string.common_toast_more_end)
                            )
                    }
                }
            )

            // Session changes are handled by HistoryRefreshListener. Adding a history entry
            // anywhere triggers a full refresh through the named event.
            UserSession.sessionEventsLive.observe(this@HistoryActivity, HistoryRefreshListener(this@HistoryActivity))
            this@HistoryActivity.observeEvent("event_vod_add_history") { _: String ->
                initLayout(true)
            }
        }
    }

    /**
     * The checks run in this order: a user without a bound login gets the tip layout and no
     * request, and a refresh while offline shows the error page. A non-refresh load skips the
     * network check and sends the request anyway.
     */
    override fun initLayout(refresh: Boolean) {
        if (!UserSession.instance.hasBindLogin()) {
            stateSwitcher.showContent()
            binding.tipLayout.visibility = View.VISIBLE
            return
        } else {
            binding.tipLayout.visibility = View.GONE
        }
        if (refresh && !NetworkUtils.isConnected(this)) {
            stateSwitcher.showError()
            return
        }
        if (refresh) {
            adapter.resetScrollStatus("")
        }
        // Always requests page 0, whether or not this is a refresh.
        val request = ApiCache.create(VodService::class.java)
            .getHistories(0)
            .callWithResult(LifecycleScopes.scopeOf(this)) {
                // Only refreshes change the page state, and a successful one resets ErrorCounter
                // to 0.
                if (refresh) {
                    if (it.isSuccess) {
                        ErrorCounter.count = 0
                        stateSwitcher.showContent()
                        if (firstLoad && it.data.isNotEmpty()) {
                            binding.pageList.requestFocus()
                            firstLoad = false
                        }
                    } else {
                        stateSwitcher.showError()
                    }
                }
                // On success the grid is cleared and refilled with the whole result. An empty
                // result leaves the empty page showing, even right after showContent was called
                // above.
                if (it.isSuccess) {
                    // 设置数据
                    adapter.resetScrollStatus("")
                    adapter.setScrollEnabled(false)
                    // An empty result clears the grid and shows the empty page.
                    if (it.data.isEmpty()) {
                        adapterBinding.clear()
                        stateSwitcher.showEmpty()
                    } else {
                        adapterBinding.run {
                            clear()
                            addAll(0, it.data)
                        }
                    }
                } else {
                    Toasts.showToast(
                        this,
                        StringResources.getString(this, R.string.common_toast_data_fail)
                    )
                }
            }
        // Runs when the request itself fails. For example, a refresh with 0 items in the grid
        // increments ErrorCounter and shows the error page, while a refresh with 5 items keeps
        // them and only shows a toast.
        request.onError {
            if (refresh && adapterBinding.size() < 1) {
                ErrorCounter.count++
                stateSwitcher.showError()
            } else {
                Toasts.showToast(
                    this,
                    StringResources.getString(this, R.string.common_toast_data_fail)
                )
            }
        }
        // Refreshes report progress through the state views, so the loading dialog is shown only
        // for non-refresh loads.
        if (!refresh) {
            request.showLoading(this, false, getString(R.string.common_loading))
        }
    }

    override fun onResume() {
        super.onResume()
        // The top bar is resumed and paused in step with the activity lifecycle.
        binding.commonTop.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.commonTop.pause()
    }

}
