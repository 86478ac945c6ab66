/*
 * Shows a six-column grid of topic videos for the topic chosen in the shared view model and loads
 * it in pages. Each topic change, retry or first value starts a refresh that resets the paging
 * cursor and drives the state view. Later pages are requested from the grid's scroll listener and
 * appended. Clicking a video opens its url as a route, and reaching the top edge posts the
 * backToTop signal.
 */
package com.app.home

import com.network.NetworkUtils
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
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import com.api.ApiCache
import com.api.callWithResult
import com.app.network.CacheInterceptor
import com.app.network.attachLoadingDialog
import com.base.BaseFragment
import com.c.data.VodCommon
import com.c.leanback.ui.VerticalRightPageView
import com.c.ui.state.SimpleStateView
import com.util.StringResources
import com.util.Toasts
import com.download.EventSignal
import com.home.presenter.VodCommonPresenter
import com.tormedex.tvd1.R
import com.talnotix.listeners.GridPresenter
import com.dralafen.LogUtil
import com.jalderen.limit.AppConfig
import com.l1.VodService
import com.sytelin.StateManager
import com.dimension.DimensionUtils
import com.home.TopicViewModel
import com.view.binding.StateRightListViewBinding

/**
 * Grid of topic videos for the topic id selected in the activity's TopicViewModel. Pages are
 * fetched by cursor, and the next cursor is kept in adapter.name.
 */
class TopicFragment2 : BaseFragment(R.layout.fragment_topic) {

    /**
     * Scoped to the host activity, so the topic selection and the backToTop signal are shared with
     * the activity's other users of this view model.
     */
    private val viewModel by activityViewModels<TopicViewModel>()

    /**
     * Resolved through requireView, so it can only be used while the fragment's view exists.
     */
    private val binding: StateRightListViewBinding by viewBinding(StateRightListViewBinding::class.java, null, ::requireView)
    /**
     * Lazily binds the state layout on first use, which reads binding, so it must not be touched
     * before the view is created.
     */
    val stateViewHolder by lazy { StateManager().bindLayout(binding.stateLayout) }

    /**
     * Topic id sent as the query to getTopicVods; replaced on every selection change.
     */
    @JvmField var keyword:String = ""
    /**
     * Backing item list of the grid: refreshes clear it and pages are appended to its end.
     */
    private val adapterHolder by lazy { ArrayObjectAdapter(VodCommonPresenter()) }
    private lateinit var adapter: GridPresenter

    /**
     * Reads the lateinit adapter, so it must not run before adapter is assigned in onViewCreated.
     */
    fun loadPage(isRefresh: Boolean) {
        if (isRefresh) {
            // With no network a refresh stops at the error state without any request; paging
            // requests skip this check.
            if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                stateViewHolder.showError()
                return
            }
            stateViewHolder.showLoading()
            // An empty cursor asks the service for the first page.
            adapter.setName("")
        }

        ApiCache.create(VodService::class.java)
            .getTopicVods(keyword, adapter.name)
            .callWithResult(lifecycleScope) {
                // Only a refresh updates the full-screen state and resets cacheFailCount, which
                // the error path below increments.
                if (isRefresh) {
                    LogUtil.logError("xxx " + CacheInterceptor.cacheFailCount)
                    CacheInterceptor.cacheFailCount = 0
                    if (it.isSuccess) {
                        stateViewHolder.showContent()
                    } else {
                        stateViewHolder.showError()
                    }
                }
                if (it.isSuccess) {
                    adapter.setName(it.data.next)
                    // A blank next cursor disables the adapter and leaves name empty, which is
                    // what onFocusEnd checks to show the end toast.
                    adapter.setEnabled(it.data.next.isNotBlank())
                    if (isRefresh) {
                        // The old items are cleared only after a successful refresh, so a failed
                        // refresh keeps whatever was loaded.
                        adapterHolder.clear()
                        if (it.data.items.isEmpty()) {
                            stateViewHolder.showEmpty()
                        } else {
                            adapterHolder.addAll(0, it.data.items)
                        }
                    } else {
                        // A page is inserted at the current size, so earlier items keep their
                        // positions.
                        adapterHolder.addAll(adapterHolder.size(), it.data.items)
                    }
                } else {
                    // A failed result leaves the cursor unchanged, so the same page can be
                    // requested again.
                    Toasts.showText(StringResources.getAppString(R.string.common_toast_data_fail))
                }
            }
            .apply {
                onError {
                    // For paging, or when items are already shown, only a toast appears; the error
                    // state and the cache failure count are used only when a refresh finds the
                    // grid empty.
                    if (!isRefresh || adapterHolder.size() >= 1) {
                        Toasts.showText(StringResources.getAppString(R.string.common_toast_data_fail))
                    } else {
                        LogUtil.logError("xxx " + CacheInterceptor.cacheFailCount)
                        CacheInterceptor.cacheFailCount++
                        stateViewHolder.showError()
                    }
                }
                // Only paging requests show the blocking loading dialog
                if (!isRefresh) {
                    attachLoadingDialog(requireActivity(), false, getString(R.string.common_loading))
                }
            }
    }

    override fun onViewCreated() {
        // Keeps layout transitions inside the state layout from also animating its parent views
        // when states switch.
        binding.stateLayout.layoutTransition.setAnimateParentHierarchy(false)

        stateViewHolder.stateManager.apply {
            // Retry always runs a full refresh from the first page.
            retryClickListener = View.OnClickListener {
                loadPage(true)
            }
            // Supplies a factory that builds a SimpleStateView through its Context constructor,
            // then fills in the manager's message, image, retry text and listener.
            errorBuilder = { stateView ->
                (stateView.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(stateView.context)
                } as SimpleStateView).apply {
                    setFullHeight()
                    showMessage(errorTextRes)
                    loadImage(AppConfig.instance.qrcodeUrl2, errorImageRes)
                    setButton(showRetryButton, retryTextRes, retryClickListener)
                }
                Unit
            }
        }
        // The loading state shows until the first topic value triggers a refresh.
        stateViewHolder.showLoading()

        // Every topic change starts a full refresh, including the first value delivered.
        viewModel.selectedTopicId.observe(viewLifecycleOwner) {
            keyword = it
            loadPage(true)
        }

        binding.list.setHorizontalSpacing(DimensionUtils.dpToPx(resources, 32))
        binding.list.setVerticalSpacing(DimensionUtils.dpToPx(resources, 32))
        // Without an item animator, cleared and appended items appear at once.
        binding.list.itemAnimator = null
        adapter = GridPresenter(adapterHolder).apply {
            clickListener = object : GridPresenter.OnGridItemClickListener {
                override fun onItemClicked(
                    focusView: View,
                    itemViewHolder: Presenter.ViewHolder,
                    item: Any,
                    position: Int
                ) {
                    // Only VodCommon items navigate; their url is parsed as the route and an empty
                    // extras bundle is passed.
                    if (item is VodCommon) {
                        val url = item.url
                        val extras = Bundle()
                        Navigator.openRoute(requireActivity(), Uri.parse(url), extras, null, NavigationCallback())
                    }
                }
            }
        }
        binding.list.setNumColumns(6)
        FocusHighlightHelper.setupBrowseItemFocusHighlight(adapter, 2, false)
        adapter.prefetchThreshold = 9
        // Asks for the next page whenever the scroll listener reports true; this callback itself
        // does not check whether a cursor remains.
        adapter.scrollListener.stateCallback = {
            if (it) {
                loadPage(false)
            }
        }
        binding.list.setAdapter(adapter)
        binding.list.setGridListListener(object : VerticalRightPageView.GridListener {
            // Both up-at-top and back-at-top post the shared backToTop signal; the other edge
            // events are ignored.
            override fun onUpAtTop() {
                EventSignal.post(viewModel.backToTop)
            }

            override fun onDownAtSecond() {
            }

            override fun onBackAtTop() {
                EventSignal.post(viewModel.backToTop)
            }

            override fun onScrollToTop() {
            }

            override fun onFocusEnd() {
                // An empty cursor means no further page is known, so reaching the end only shows
                // the no-more toast.
                if (adapter.name.isEmpty()) {
                    Toasts.showText(StringResources.getAppString(R.string.common_toast_more_end))
                }
            }
        })
    }
}
