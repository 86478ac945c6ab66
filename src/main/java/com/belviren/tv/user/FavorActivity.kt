/*
 * Shows the signed-in user's favourite videos as a seven-column TV grid, with loading, error and
 * empty pages, click-to-play, long-press delete of one entry and a delete-all header button.
 * setupViews builds the state views, header and grid, and shows the loading page. initLayout then
 * fetches the library from VodService into dataSource. A scroll callback calls initLayout(false),
 * and the favourite-update event calls initLayout(true). initLayout reads the lateinit adapter, so
 * setupViews must assign it first or the access throws.
 */
package com.belviren.tv.user

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.jalderen.limit.AppConfig
import com.jalderen.limit.UserSession
import com.adapter.AdapterBinding
import com.adapter.GridUtils
import com.api.ApiCache
import com.api.callWithResult
import com.jalnenor.BindingUtil
import com.c.data.VodCommon
import com.c.leanback.ui.VerticalGridPageView
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.belviren.tv.pay.ErrorCounterOne
import com.callbacks.FavorDeleteAllListener
import com.belviren.tv.pay.FavorDeleteOneCallback
import com.callbacks.RetryClickListener
import com.callbacks.SessionObserver
import com.util.StringResources
import com.util.Toasts
import com.view.binding.GridStateBinding
import com.dialog.ConfirmDialog
import com.display.DimensionUtils
import com.event.EventBus
import com.extras.TitleProperty
import com.talnotix.listeners.GridPresenter
import com.tormedex.tvd1.R
import com.lifecycle.LifecycleScopes
import com.network.NetworkUtil
import com.play.PlayParams
import com.home.presenter.FavorPresenter
import com.app.network.CacheInterceptor
import com.request.attachLoadingDialog
import com.router.PlayerLauncher
import com.l1.VodService
import com.sytelin.StateManager

class FavorActivity : XuArchActivity(R.layout.activity_favor) {

    // Binds the first child of the content view
    private val binding by BindingUtil.create(GridStateBinding::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }
    /**
     * Lazy, so binding.stateLayout is read only when a state page is first switched.
     */
    private val stateHelper: StateManager.Switcher by lazy {
        val config = StateManager()
        StateManager.LayoutSwitcher(binding.stateLayout, config)
    }
    /**
     * Backs the grid. The delete-all button and the long-press handler treat its entries as
     * VodCommon.
     */
    private val dataSource by lazy {
        AdapterBinding(FavorPresenter())
    }

    private val title by TitleProperty("我的收藏")
    private lateinit var adapter: GridPresenter
    /**
     * Makes the grid take focus only once, after the first successful non-empty refresh.
     */
    private var firstLoad = true

    /**
     * With isRefresh true, the result drives the state pages. With false, only a loading dialog
     * and toasts report progress.
     */
    override fun initLayout(isRefresh: Boolean) {
        // Without a bound login, no request is made; the content page shows with the sign-in tip
        // instead.
        if (!UserSession.hasBindLogin()) {
            stateHelper.showContent()
            binding.tipLayout.visibility = View.VISIBLE
            return
        } else {
            binding.tipLayout.visibility = View.GONE
        }

        // Only a refresh is stopped when offline. A scroll-triggered load still makes the request.
        if (isRefresh && !NetworkUtil.isConnected(this)) {
            stateHelper.showError()
            return
        }

        if (isRefresh) {
            adapter.removeSearch("")
        }

        ApiCache.create(VodService::class.java).getLibrary().callWithResult(LifecycleScopes.of(this)) {
            if (isRefresh) {
                if (it.isSuccess()) {
                    // Resets the counter that onError raises when a refresh fails with an empty
                    // grid.
                    CacheInterceptor.logicFailCount = 0
                    stateHelper.showContent()
                    if (firstLoad && it.data.isNotEmpty()) {
                        binding.pageList.requestFocus()
                        firstLoad = false
                    }
                } else {
                    stateHelper.showError()
                }
            }
            // Both paths replace the whole list rather than appending. For example, a reply of 12
            // items leaves exactly those 12, whatever was shown before.
            if (it.isSuccess()) {
                adapter.removeSearch("")
                adapter.removeEnd(false)
                // An empty reply shows the empty page even when the load came from scrolling.
                if (it.data.isEmpty()) {
                    dataSource.clear()
                    stateHelper.showEmpty()
                } else {
                    dataSource.clear()
                    dataSource.addAll(0, it.data)
                }
            } else {
                Toasts.show(
                    this@FavorActivity,
                    StringResources.get(this@FavorActivity, R.string.common_toast_data_fail)
                )
            }
        }.onError {
            // A failed refresh replaces the grid with the error page only when nothing is listed;
            // otherwise the items stay and a toast is shown.
            if (isRefresh) {
                if (dataSource.size() < 1) {
                    CacheInterceptor.logicFailCount++
                    stateHelper.showError()
                } else {
                    Toasts.show(
                        this@FavorActivity,
                        StringResources.get(this@FavorActivity, R.string.common_toast_data_fail)
                    )
                }
            } else {
                Toasts.show(
                    this@FavorActivity,
                    StringResources.get(this@FavorActivity, R.string.common_toast_data_fail)
                )
            }
        }.apply {
            // The loading dialog is only for scroll loads; a refresh relies on the state page
            // instead.
            if (!isRefresh) attachLoadingDialog(this@FavorActivity, false, getString(R.string.common_loading))
        }
    }

    /**
     * The header's pause and resume follow the activity's own lifecycle.
     */
    override fun onPause() {
        super.onPause()
        binding.commonTop.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.commonTop.resume()
    }

    override fun setupViews() {
        stateHelper.stateManager.apply {//加载统一样式
            retryClickListener = RetryClickListener(this@FavorActivity, 0)
            // Switches the state layout to a SimpleStateView, built by reflection through its
            // Context constructor when needed, and hides its button.
            loadingBuilder = {
                (it.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(it.context)
                } as SimpleStateView).apply {
                    setFullHeight()
                    showMessage(loadingTextRes)
                    setImage(loadingImageRes)
                    updateButton(false)
                }
            }
            // The error view also loads AppConfig.instance.qrcodeUrl2, passing errorImageRes with
            // it, and shows the retry button when showRetryButton is set.
            errorBuilder = {
                (it.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(it.context)
                } as SimpleStateView).apply {
                    setFullHeight()
                    showMessage(errorTextRes)
                    loadImage(
                        AppConfig.instance.qrcodeUrl2,
                        errorImageRes
                    )
                    setButton(showRetryButton, retryTextRes, retryClickListener)
                }
            }
        }
        // Stays visible until the first initLayout refresh switches to content, empty or error.
        stateHelper.showLoading()
        binding.commonTop.titleView().text = title
        binding.commonTop.subtitleView().text = "按[返回键]返回上一页 | 选中影片后长按[确认]可删除记录"
        // Collects the id of every listed item. With none, a toast is shown; otherwise a confirm
        // dialog hands the ids to FavorDeleteAllListener.
        binding.commonTop.addButton("全部删除") {
            val id = mutableListOf<String>().apply {
                (0 until dataSource.size()).map {
                    add((dataSource.get(it) as VodCommon).id)
                }
            }
            if (id.isEmpty()) {
                Toasts.show(this@FavorActivity, "暂无可删除的收藏记录")
            } else {
                ConfirmDialog(
                    this@FavorActivity, "确定要删除所有收藏记录？",
                    onConfirm = FavorDeleteAllListener(this@FavorActivity, id)
                ).show()
            }
        }
        // With no bound login, the grid stays empty, so focus starts on the header's user area.
        if (!UserSession.hasBindLogin()) {
            binding.commonTop.run {
                mLytUser.requestFocus()
            }
        }
        binding.pageList.setHorizontalSpacing(DimensionUtils.toPx(resources, 32))
        binding.pageList.setVerticalSpacing(DimensionUtils.toPx(resources, 32))
        // With no item animator, removals such as a long-press delete redraw at once.
        binding.pageList.setItemAnimator(null)
        adapter = GridPresenter(dataSource).apply {
            // Opens the player with the item's url parsed as a Uri, an empty Bundle and default
            // PlayParams.
            clickListener = object : GridPresenter.OnGridItemClickListener {
                override fun onItemClicked(focusView: View, itemViewHolder: Presenter.ViewHolder, item: Any, position: Int) {
                    if (item is VodCommon) {
                        val url = item.url
                        val bundle = Bundle()
                        val uri = Uri.parse(url)
                        PlayerLauncher.launch(this@FavorActivity, uri, bundle, null, PlayParams())
                    }
                }
            }
            longClickListener = object : GridPresenter.OnGridItemLongClickListener {
                override fun onItemLongClicked(
                    view: View,
                    itemViewHolder: Presenter.ViewHolder,
                    item: Any,
                    position: Int
                ): Boolean {
                    when (item) {
                        is VodCommon -> {
                            val info = item
                            // removeItem
                            if (dataSource.get(position) != null) {
                                dataSource.removeItems(position, 1)
                            }
                            ApiCache.create(VodService::class.java).favorVod(info.id, info.channelId)
                                .callWithResult(
                                    LifecycleScopes.of(this@FavorActivity), FavorDeleteOneCallback(this@FavorActivity)
                                ).onError(ErrorCounterOne.INSTANCE)
                                .attachLoadingDialog(this@FavorActivity, false, getString(R.string.common_loading))
                        }
                    }

                    // Consumes the long press for every item, including ones that are not
                    // VodCommon.
                    return true
                }
            }
        }
        binding.pageList.setNumColumns(7)
        GridUtils.configure(adapter, 2, false)
        // Scrolling to within this threshold triggers stateCallback. A true value reloads through
        // initLayout(false), which replaces the list rather than adding to it.
        adapter.prefetchThreshold = 10
        adapter.scrollListener.stateCallback = {
            if (it) initLayout(false)
        }
        binding.pageList.setAdapter(adapter)
        binding.pageList.setGridListListener(object : VerticalGridPageView.GridListener {
            // Pressing up on the top row moves focus to the header's extra area; back on the top
            // row closes the screen.
            override fun onUpAtTop() {
                binding.commonTop.mLytExt.requestFocus()
            }

            override fun onBackAtTop() {
                finish()
            }

            override fun onFocusEnd() {
                // The end-of-list toast shows only while the adapter's search value is empty,
                // which initLayout resets before and after loading.
                if (adapter.search.isEmpty()) {
                    Toasts.show(
                        this@FavorActivity,
                        StringResources.get(this@FavorActivity, R.string.common_toast_more_end)
                    )
                }
            }

            override fun onScrollToTop() {
            }

            override fun onDownAtSecond() {
            }
        })

        // Passes session events to SessionObserver for as long as this activity's lifecycle is
        // active.
        UserSession.sessionEventsLive.observe(this, SessionObserver(this))

        // A favourite change published elsewhere triggers a full refresh, with its state pages and
        // offline check.
        EventBus.observe(this, "event_vod_update_favor") {
            initLayout(true)
        }
    }

    /** Shows the loading page, as the retry button does before reloading. */
    fun showLoading() = stateHelper.showLoading()
}
