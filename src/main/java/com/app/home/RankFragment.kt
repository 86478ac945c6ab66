/*
 * Shows a six-column leanback grid of ranked VOD items for the ranking id in rankingId, paging
 * with a cursor kept in the GridPresenter's name field. onViewCreated sets up the state layout,
 * the grid and its listeners, and loadPage then fetches one page through ApiCache's VodService. A
 * refresh load replaces the list and drives the loading, content, empty and error states. A paging
 * load appends to the list, shows a loading dialog and reports failures by toast. The scroll
 * callback requests the next page, and moving up or back at the top posts to the shared view
 * model's tabs.
 */
package com.app.home

import com.ixrino.NetworkUtils
import com.toast.showToast
import com.toast.stringOf
import com.viewbinding.viewBindingLazy
import com.router.Router
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.rank.RankViewModel
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.lifecycle.lifecycleScope
import com.talnotix.listeners.GridPresenter
import com.api.ApiCache
import com.api.callWithResult
import com.base.BaseFragment
import com.c.data.VodCommon
import com.c.data.VodCommonPage
import com.c.data.XuSimpleResult
import com.c.leanback.ui.VerticalRightPageView
import com.c.ui.state.SimpleStateView
import com.jalderen.limit.AppConfig
import com.view.binding.StateRightListPanelBinding
import com.dimension.DimensionUtils
import com.tormedex.tvd1.R
import com.log.Logger
import com.navigation.NavigationCallback
import com.app.network.CacheInterceptor
import com.network.withLoading
import com.home.presenter.VodRankPresenter
import com.l1.VodService
import com.sytelin.StateManager

class RankFragment : BaseFragment(R.layout.fragment_rank) {

    /**
     * Scoped to the activity, so tabId and tabs are shared with whatever else in that activity
     * uses this view model.
     */
    private val viewModel: RankViewModel by activityViewModels()
    
    /**
     * Resolved through requireView, so it can only be used once the view exists, which is from
     * onViewCreated onward.
     */
    private val binding: StateRightListPanelBinding by viewBindingLazy(StateRightListPanelBinding::class.java, null, this::requireView)
    private val stateController: StateManager.StateSwitcher by lazy { StateManager().bindLayout(binding.lytState) }
    val statusView: StateManager.StateSwitcher get() = stateController
    
    /**
     * Sent as the ranking id with every page request.
     */
    @JvmField
    var rankingId: String = ""
    /**
     * loadPage reads adapter.name, so calling it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: GridPresenter
    
    private val dataAdapter: ArrayObjectAdapter by lazy { ArrayObjectAdapter(VodRankPresenter()) }

    override fun onViewCreated() {
        binding.lytState.layoutTransition.setAnimateParentHierarchy(false)

        stateController.stateManager.apply {
            // Retry runs a full refresh, which checks the network again and resets the cursor.
            retryClickListener = View.OnClickListener {
                loadPage(true)
            }
            errorBuilder = { container ->
                val errorView = container.switchState(SimpleStateView::class.java) {
                    // switchState is given a factory that builds the view reflectively through its
                    // Context constructor.
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(container.context)
                } as SimpleStateView
                errorView.setFullHeight()
                errorView.showMessage(errorTextRes)
                errorView.loadImage(AppConfig.instance.qrcodeUrl2, errorImageRes)
                errorView.setButton(showRetryButton, retryTextRes, retryClickListener)
            }
        }

        // Loading stays visible until a refresh result switches the state.
        stateController.showLoading()

        // A new ranking id reloads the first page; an empty one shows the empty state.
        viewModel.tabId.observe(viewLifecycleOwner, RankingChangeListener(this))

        binding.list.itemAnimator = null
        binding.list.horizontalSpacing = DimensionUtils.dpToPx(resources, 32)
        binding.list.verticalSpacing = DimensionUtils.dpToPx(resources, 32)
        
        adapter = GridPresenter(dataAdapter)
        adapter.clickListener = object : GridPresenter.OnGridItemClickListener {
            override fun onItemClicked(focusView: View, itemViewHolder: androidx.leanback.widget.Presenter.ViewHolder, item: Any, position: Int) {
                // Only VodCommon items react; their url is parsed into a Uri and routed with an
                // empty Bundle.
                if (item is VodCommon) {
                    val url = item.url
                    val bundle = Bundle()
                    val activity = requireActivity()
                    val uri = Uri.parse(url)
                    Router.navigate(activity, uri, bundle, null, NavigationCallback())
                }
            }
        }
        
        binding.list.setNumColumns(6)
        FocusHighlightHelper.setupBrowseItemFocusHighlight(adapter, 2, false)
        adapter.prefetchThreshold = 9
        // A true value starts a non-refresh load, which appends the next page.
        adapter.scrollListener.stateCallback = {
            if (it) {
                loadPage(false)
            }
        }
        binding.list.adapter = adapter

        binding.list.setGridListListener(object : VerticalRightPageView.GridListener {
            override fun onFocusEnd() {
                // An empty cursor means no further page exists, so reaching the end shows the
                // no-more toast.
                if (adapter.name.isEmpty()) {
                    showToast(stringOf(R.string.common_toast_more_end))
                }
            }

            override fun onDownAtSecond() {}

            override fun onScrollToTop() {}

            override fun onUpAtTop() {
                viewModel.tabs.post(Unit)
            }

            override fun onBackAtTop() {
                viewModel.tabs.post(Unit)
            }
        })
    }

    fun refreshData(refresh: Boolean) = loadPage(refresh)

    fun loadPage(refresh: Boolean) {
        // Only refreshes check connectivity; a paging load goes straight to the request and its
        // error handler.
        if (refresh && !NetworkUtils.isAvailable(requireContext())) {
            stateController.showError()
            return
        }

        if (refresh) {
            stateController.showLoading()
            // Clearing the cursor makes the request fetch the first page.
            adapter.name = ""
        }
        
        val call = ApiCache.create(VodService::class.java)
            .getRankingVods(rankingId, adapter.name)
            .callWithResult<XuSimpleResult<VodCommonPage>>(lifecycleScope) {
                if (refresh) {
                    // Log the current failure count, then reset it
                    Logger.d("xxx ${CacheInterceptor.cacheFailCount}")
                    // The count is reset after a refresh result and incremented in onError when a
                    // first load fails.
                    CacheInterceptor.cacheFailCount = 0
                    if (it.isSuccess) {
                        stateController.showContent()
                    } else {
                        stateController.showError()
                    }
                }
                if (it.isSuccess) {
                    // The response's next becomes the cursor, and the adapter stays enabled only
                    // while it is non-blank; next = "" gives setEnabled(false).
                    adapter.name = it.data.next
                    adapter.setEnabled(!it.data.next.isBlank())
                    if (refresh) {
                        // 初始加载或刷新时，清空列表再填充
                        dataAdapter.clear()
                        // An empty first page overrides the showContent call above with the empty
                        // state.
                        if (it.data.items.isEmpty()) {
                            stateController.showEmpty()
                        } else {
                            dataAdapter.addAll(0, it.data.items)
                        }
                    } else {
                        dataAdapter.addAll(dataAdapter.size(), it.data.items)
                    }
                } else {
                    // A failed result is reported by toast in both modes; on a refresh, showError
                    // has already run above.
                    showToast(stringOf(R.string.common_toast_data_fail))
                }
            }
        call.onError {
            // For example, a refresh that fails while 12 items are already shown keeps them and
            // only shows a toast.
            if (refresh && dataAdapter.size() < 1) {
                Logger.d("xxx ${CacheInterceptor.cacheFailCount}")
                CacheInterceptor.cacheFailCount++
                stateController.showError()
            } else {
                showToast(stringOf(R.string.common_toast_data_fail))
            }
        }
        // Only paging loads get the dialog, because a refresh already shows the state view's
        // loading.
        if (!refresh) {
            call.withLoading(requireActivity(), false, getString(R.string.common_loading))
        }
    }
}
