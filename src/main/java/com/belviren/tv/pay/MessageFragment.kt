/*
 * Shows a paged, single-column list of system messages inside a state layout that switches between
 * loading, content, empty and error views. setupViews wires the state manager, the shared
 * view-model events and the grid listeners. loadData then fetches pages from MessageService, using
 * gridAdapter.name as the page cursor: a refresh clears the cursor and replaces the rows, while a
 * load-more appends rows. Clicking an unread item first reports it as read, and only on success
 * does openItem mark the row and open its url. The cursor and firstLoad are the state these calls
 * share.
 */
package com.belviren.tv.pay

import com.viewbinding.viewBinding
import com.navigation.Navigator
import com.navigation.NavigationCallback
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.Presenter
import androidx.lifecycle.lifecycleScope
import com.adapter.AdapterBinding
import com.api.ApiCache
import com.api.callWithResult
import com.base.BaseFragment
import com.c.data.MsgRead
import com.c.data.MsgSystemItem
import com.c.leanback.ui.VerticalRightPageView
import com.c.ui.state.SimpleStateView
import com.util.StringResources
import com.util.Toasts
import com.jalderen.limit.AppConfig
import com.view.binding.StateRightListBinding
import com.dimension.DimensionUtils
import com.talnotix.listeners.GridPresenter
import com.tormedex.tvd1.R
import com.dralafen.logError
import com.event.EventBus
import com.network.NetworkUtils
import com.home.presenter.MsgPresenter
import com.app.network.attachLoadingDialog
import com.app.network.CacheInterceptor
import com.l1.MessageService
import com.sytelin.StateManager

/**
 * 系统消息
 */
class MessageFragment : BaseFragment(R.layout.fragment_msg) {

    /**
     * Assigned only in setupViews, and loadData reads gridAdapter.name, so setupViews must run
     * before any load.
     */
    private lateinit var gridAdapter: GridPresenter
    private val viewModel by activityViewModels<MsgViewModel>()

    private val binding by viewBinding(StateRightListBinding::class.java, null, this::requireView)
    /**
     * Lazily wraps binding.stateLayout, which goes through requireView, so the first access must
     * come after the view exists.
     */
    private val stateController: StateManager.StateSwitcher by lazy { StateManager.LayoutStateSwitcher(binding.stateLayout, StateManager()) }

    /**
     * Holds the MsgSystemItem rows; gridAdapter wraps it, and openItem and loadData edit it
     * directly.
     */
    private val itemAdapter by lazy { AdapterBinding(MsgPresenter()) }

    override fun setupViews() {
        binding.stateLayout.layoutTransition.setAnimateParentHierarchy(false)

        // 状态切换管理器
        stateController.stateManager.apply {
            // Retry runs a full refresh, which checks the network again and shows the loading
            // state.
            retryClickListener = View.OnClickListener {
                loadData(true)
            }
            // Builds the error state from a SimpleStateView made through its Context constructor,
            // filled from the state manager's message, image and retry-button fields.
            errorBuilder = builder@ {
                val errorView = it.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(it.context)
                } as SimpleStateView
                errorView.setFullHeight()
                errorView.showMessage(errorTextRes)
                errorView.loadImage(AppConfig.instance.qrcodeUrl2, errorImageRes)
                errorView.setButton(showRetryButton, retryTextRes, retryClickListener)
            }
        }

        // 第一次进入界面, 显示loading
        stateController.showLoading()

        // 刷新数据
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            // Each refresh event reloads from the first page and drops the current cursor.
            loadData(true)
        }

        // 列表获取焦点
        viewModel.focusEvent.observe(viewLifecycleOwner) {
            binding.list.requestFocus()
        }

        // 设置数据
        binding.list.apply {
            // With no item animator, the single-row change made in openItem redraws without an
            // animation.
            itemAnimator = null
            setVerticalSpacing(DimensionUtils.dpToPx(this@MessageFragment.resources, 32))

            gridAdapter = GridPresenter(itemAdapter)
            gridAdapter.clickListener = object : GridPresenter.OnGridItemClickListener {

                // Read items open at once. Unread items open only after markRead succeeds, so a
                // failed report leaves the row unread and opens nothing. gridItem is used as the
                // adapter position.
                override fun onItemClicked(focusView: View, itemViewHolder: Presenter.ViewHolder, item: Any, gridItem: Int) {
                    if (item is MsgSystemItem) {
                        if (item.isRead) {
                            openItem(item, gridItem)
                        }
                        else {
                            // 上报已读
                            val body = MsgRead("1".toInt(), item.id)
                            // The report carries the item id. On success, event_read_message is
                            // posted on EventBus before the item opens.
                            val request = ApiCache.create(MessageService::class.java).markRead(body)
                                .callWithResult(lifecycleScope) {
                                    // 上报已读成功
                                    EventBus.post("event_read_message")
                                    openItem(item, gridItem)
                                }
                            // 上报已读失败
                            request.onFailure { }
                            request.attachLoadingDialog(requireActivity(), false, getString(R.string.common_loading))
                        }
                    }

                }

            }
            setNumColumns(1)

            // 需要加载更多
            gridAdapter.prefetchThreshold = 4
            // When the scroll listener reports needLoadMore, the next page is fetched with the
            // stored cursor and no network check.
            gridAdapter.scrollListener.stateCallback = { needLoadMore ->
                if (needLoadMore) {
                    loadData(false)
                }
            }
            adapter = gridAdapter

            // Pressing Up or Back on the first row posts leaveEvent to the activity-scoped view
            // model.
            setGridListListener(object : VerticalRightPageView.GridListener {
                override fun onUpAtTop() {
                    viewModel.leaveEvent.post(Unit)
                }

                override fun onDownAtSecond() {
                    // 没有更多数据
                    if (gridAdapter.name.isEmpty()) {
                        // An empty cursor after a load means the last response had no next page,
                        // so pressing down shows the end-of-list toast.
                        Toasts.showFragmentToast(this@MessageFragment, StringResources.getAppText(R.string.common_toast_more_end))
                    }
                }

                override fun onBackAtTop() {
                    viewModel.leaveEvent.post(Unit)
                }

                override fun onFocusEnd() {}

                override fun onScrollToTop() {}
            })
        }
    }

    /**
     * The row at position is fetched again, marked read, and redrawn as a single-row range change.
     * The route opens only for a non-empty url, which is parsed as a Uri with an empty Bundle.
     */
    private fun openItem(item: MsgSystemItem, position: Int) {
        // 修改已读样式
        val itemX = itemAdapter.get(position)
        if (itemX != null) {
            (itemX as MsgSystemItem).isRead = true
            itemAdapter.notifyArrayItemRangeChanged(position, 1)
        }
        // 打开链接
        if (item.url.length > 0) {
            val url = item.url
            val params = Bundle()
            Navigator.openRoute(requireActivity(), Uri.parse(url), params, null, NavigationCallback())
        }
    }

    /**
     * A refresh with no network shows the error page and sends no request. A load-more skips this
     * check.
     */
    override fun loadData(isRefresh: Boolean) {
        if (isRefresh && !NetworkUtils.isConnected(requireContext())) {
            // 无网络, 显示错误页
            stateController.showError()
            return
        }
        if (isRefresh) {
            stateController.showLoading()
            // Resetting the cursor to an empty string makes the request fetch the first page.
            gridAdapter.setName("")
        }
        // Passes the cursor: empty for the first page, then the next value from the previous
        // response.
        val request = ApiCache.create(MessageService::class.java).getSystemMessages(gridAdapter.name)
            .callWithResult(lifecycleScope) {
                if (isRefresh) {
                    logError("xxx " + CacheInterceptor.cacheFailCount)
                    CacheInterceptor.cacheFailCount = 0
                    // On a refresh, the state view follows the result and cacheFailCount is reset
                    // to 0.
                    if (it.isSuccess()) {
                        // 成功数据刷新
                        stateController.showContent()
                    }
                    else {
                        // 失败数据刷新
                        stateController.showError()
                    }
                }

                if (it.isSuccess()) {
                    // For example, a next of "p2" is stored and setScrollEnabled gets true. A
                    // blank next stores an empty cursor and passes false.
                    gridAdapter.setName(it.data.next)
                    gridAdapter.setScrollEnabled(!it.data.next.isBlank())
                    if (isRefresh) {
                        // Focus is requested only on the first refresh that returns items. An
                        // empty first result keeps firstLoad true.
                        if (firstLoad && it.data.items.isNotEmpty()) {
                            // 第一次加载的时候获取焦点
                            binding.list.requestFocus()
                            firstLoad = false
                        }
                        // A refresh replaces all rows. An empty result turns the content state
                        // just shown into the empty state.
                        itemAdapter.clear()
                        if (it.data.items.isEmpty()) {
                            // 数据为空
                            stateController.showEmpty()
                        }
                        else {
                            itemAdapter.addAll(DEFAULT_INDEX, it.data.items)
                        }
                    }
                    else {
                        // A load-more appends after the last row.
                        itemAdapter.addAll(itemAdapter.size(), it.data.items)
                    }
                }
                else {
                    // A non-success result shows a toast for both kinds of load. On a refresh, the
                    // error state is shown as well.
                    Toasts.showFragmentToast(this, StringResources.getAppText(R.string.common_toast_data_fail))
                }

            }
        request.onFailure {
            // The error page shows only when a refresh fails and no rows exist. Otherwise the
            // existing rows stay and a toast appears.
            if (isRefresh && itemAdapter.size() < 1) {
                // 第一次加载失败且没有数据
                logError("xxx " + CacheInterceptor.cacheFailCount++)
                stateController.showError()
            } else {
                // 已有数据时只提示
                Toasts.showFragmentToast(this, StringResources.getAppText(R.string.common_toast_data_fail))
            }
        }
        request.attachLoadingDialog(requireActivity(), false, getString(R.string.common_loading))
    }

    /**
     * Stays true until the first refresh that returns items, and gates the one-time focus request.
     */
    private var firstLoad = true

    companion object {
        /**
         * Insertion index for the rows of a refreshed page.
         */
        const val DEFAULT_INDEX = 0
    }
}
