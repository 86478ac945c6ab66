/*
 * Shows one topic's video items in a seven-column grid and loads them page by page from
 * VodService.getTopicVods, with adapter.name holding the cursor for the next page. setupViews
 * builds the loading and error views, the grid, the item click that opens each item's url, and the
 * end-of-list callback that calls initLayout(false) for the next page. initLayout(true) clears the
 * cursor, reloads from the start and switches stateController between loading, content, empty and
 * error. initLayout reads adapter, which is only assigned in setupViews, so setupViews must run
 * first.
 */
package com.belviren.tv.video

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import com.api.ApiCache
import com.api.callWithResult
import com.jalnenor.lazyViewBinding
import com.belviren.tv.pay.ErrorRetryClickRouter
import com.c.data.VodCommon
import com.c.leanback.ui.VerticalGridPageView
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.jalderen.limit.AppConfig
import com.ixrino.isNetworkAvailable
import com.view.binding.ListWithTopBinding
import com.display.DimensionUtils
import com.extras.TitleProperty
import com.talnotix.listeners.GridPresenter
import com.tormedex.tvd1.R
import com.lifecycle.lifecycleScopeOf
import com.log.LogUtils
import com.navigation.openUri
import com.app.network.ErrorHandler
import com.network.RequestFailures
import com.home.presenter.SimpleVodPresenter
import com.router.NavigationCallback
import com.l1.VodService
import com.sytelin.StateManager
import com.strings.StringUtils
import com.util.StringResources
import com.util.Toasts
import com.widget.ListAdapterBinder
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import com.widget.setupFromList

/**
 * 单个精选 or 单个主题列表
 */
class VodTopicListActivity : XuArchActivity(R.layout.activity_topic_list) {

    // The layout's root view is the first child of the content frame
    private val binding by lazyViewBinding(ListWithTopBinding::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }
    private val title by TitleProperty("专题推荐")
    /**
     * Sent with every page request together with the cursor.
     */
    private val specialTopicId by TitleProperty("")

    val stateController by lazy {
        StateManager().initFor(this@VodTopicListActivity)
    }

    /**
     * Holds the grid's items: it is cleared on refresh and appended to on each later page.
     */
    private val dataAdapter by lazy {
        ListAdapterBinder(SimpleVodPresenter())
    }

    private class ScrollListener : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(view: RecyclerView?, state: RecyclerView.ViewHolder?, dx: Int, dy: Int) {
        }
    }

    /**
     * Kept in a field so that onDestroy can remove the same instance it added.
     */
    private val scrollListener = ScrollListener()

    override fun setupViews() {
        stateController.manager.apply {
            retryClickListener = ErrorRetryClickRouter(this@VodTopicListActivity, 1)
            // Both builders ask the layout for a SimpleStateView by class and create one through
            // its Context constructor when there is none, then set only its message, image and
            // button.
            loadingBuilder = { layout ->
                val stateView = layout.getOrCreate(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                } as SimpleStateView
                stateView.setFullHeight()
                stateView.showMessage(loadingTextRes)
                stateView.setImage(loadingImageRes)
                stateView.updateButton(false)
            }
            errorBuilder = { layout ->
                val stateView = layout.getOrCreate(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                } as SimpleStateView
                stateView.setFullHeight()
                stateView.showMessage(errorTextRes)
                stateView.loadImage(AppConfig.instance.qrcodeUrl2, errorImageRes)
                stateView.setButton(showRetryButton, retryTextRes, retryClickListener)
            }
        }
        // The loading view stays until the first response or failure replaces it.
        stateController.showLoading()

        binding.commonTop.titleView().text = title

        binding.list.itemAnimator = null
        val resource = resources
        binding.list.horizontalSpacing = DimensionUtils.dpToPx(resource, 32)
        binding.list.verticalSpacing = DimensionUtils.dpToPx(resource, 32)

        adapter = GridPresenter(dataAdapter)
        adapter.clickListener = object : GridPresenter.OnGridItemClickListener {
            override fun onItemClicked(
                focusView: View,
                itemViewHolder: Presenter.ViewHolder,
                item: Any,
                position: Int
            ) {
                if (item is VodCommon) {
                    val bundle = Bundle()
                    val uri = Uri.parse(item.url)
                    openUri(this@VodTopicListActivity, uri, bundle, null, NavigationCallback())
                }
            }

        }

        binding.list.addOnChildViewHolderSelectedListener(scrollListener)
        binding.list.setNumColumns(7)
        adapter.setupFromList(2, false)

        // 加载更多的阈值，剩余10个左右
        adapter.prefetchThreshold = 10
        // When scrolling reaches the end, the next page is fetched as a non-refresh load that
        // appends to the list.
        adapter.scrollListener.stateCallback = { isEnd ->
            if (isEnd)
                initLayout(false)
        }

        binding.list.adapter = adapter

        binding.list.gridListListener = object : VerticalGridPageView.GridListener {
            override fun onUpAtTop() {
                binding.commonTop.focusView().requestFocus()
            }

            override fun onScrollToTop() {
            }

            override fun onBackAtTop() {
                finish()
            }

            override fun onDownAtSecond() {
            }

            override fun onFocusEnd() {
                // An empty cursor means no next page is known, so focus at the end only shows the
                // no-more toast in that case.
                if (adapter.name.isEmpty())
                    Toasts.show(
                        this@VodTopicListActivity,
                        StringResources.getTextFrom(this@VodTopicListActivity, R.string.common_toast_more_end)
                    )
            }

        }
    }

    override fun onDestroy() {
        binding.list.removeOnChildViewHolderSelectedListener(scrollListener)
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

    /**
     * 初始化及刷新数据
     */
    override fun initLayout(isRefresh: Boolean) {
        // Only a refresh checks the network first; with no connection it shows the error view and
        // sends no request.
        if (isRefresh && !isNetworkAvailable(this)) {
            stateController.showError()
            return
        }
        if (isRefresh) {
            stateController.showLoading()
            // Clearing the cursor makes the request start from the first page.
            adapter.name = ""  // 重置参数
        }
        val req = ApiCache.create(VodService::class.java).getTopicVods(specialTopicId, adapter.name)

        val t = req.callWithResult(lifecycleScopeOf(this)) {

            // On a refresh the failure counter is reset once a response arrives, and the state
            // view follows the result.
            if (isRefresh) {
                LogUtils.d("xxx " + RequestFailures.count)
                RequestFailures.count = 0
                if (it.isSuccess())
                    stateController.showContent()
                else
                    stateController.showError()
            }

            if (it.isSuccess()) {
                // The next cursor is stored, and scrolling is disabled when it is blank, so that a
                // response with next "" stops further end-of-list loads.
                adapter.name = it.data.next
                adapter.setScrollEnabled(StringUtils.isBlank(it.data.next).not())
                if (isRefresh) {
                    dataAdapter.clear()
                    // An empty first page replaces the content state set above with the empty
                    // view.
                    if (it.data.items.isEmpty())
                        stateController.showEmpty()
                    else
                        dataAdapter.addAll(0, it.data.items)
                } else {
                    // Later pages are inserted after the current last item, so earlier items keep
                    // their positions.
                    dataAdapter.addAll(dataAdapter.itemCount(), it.data.items)
                }
            } else {
                // A failed load-more keeps the items already shown and only shows a toast.
                Toasts.show(this, StringResources.getText(R.string.common_toast_data_fail))
            }
        }
        t.onError {
            // A refresh failure with nothing on screen counts the failure and shows the error
            // view; if items are already shown they stay and a toast is shown instead.
            if (isRefresh && dataAdapter.itemCount() < 1) {
                LogUtils.d("xxx " + RequestFailures.count)
                RequestFailures.count++
                stateController.showError()
            } else {
                Toasts.show(this, StringResources.getText(R.string.common_toast_data_fail))
            }
        }
        if (isRefresh.not()) {
            // Only load-more requests get the loading dialog, because a refresh already shows the
            // full-screen loading view.
            ErrorHandler.attachLoadingDialog(t, this, false, getString(R.string.common_loading))
        }
    }

    /**
     * Assigned in setupViews; reading it any earlier throws because it is lateinit.
     */
    lateinit var adapter: GridPresenter
}
