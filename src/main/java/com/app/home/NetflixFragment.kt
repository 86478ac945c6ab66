/*
 * Shows a sectioned home feed for channelId in a TabVerticalGridView, with a StateLayout switching
 * between loading, content and error views. onViewCreated sets up the error view and retry
 * listener, shows loading and attaches an ItemBridgeAdapter over the lazily built
 * ArrayObjectAdapter. loadData requests getNetflixHome through callWithResult in lifecycleScope,
 * replacing the rows on success and showing the error state otherwise.
 * CacheInterceptor.cacheFailCount is shared state that success resets and thrown errors raise.
 * Key-driven selection on the grid posts UserSession events through EventSignal.
 */
package com.app.home

import androidx.lifecycle.lifecycleScope
import com.delegate.TitleProperty
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.api.ApiCache
import com.api.callWithResult
import com.base.BaseFragment
import com.jalnenor.bindView
import com.c.leanback.ui.TabVerticalGridView
import com.c.ui.state.SimpleStateView
import com.c.ui.state.StateLayout
import com.dralafen.LogUtil
import com.download.EventSignal
import com.tormedex.tvd1.R
import com.app.network.CacheInterceptor
import com.jalderen.limit.AppConfig
import com.jalderen.limit.UserSession
import com.welnofen.SectionMapper
import com.l1.VodService
import com.sytelin.StateManager
import me.jessyan.autosize.AutoSizeCompat

class NetflixFragment : BaseFragment(R.layout.fragment_netflix) {
    private val channelId: String by TitleProperty("netflix")

    private val listView: TabVerticalGridView by bindView(R.id.list)
    private val stateLayout: StateLayout by bindView(R.id.lyt_state)
    val stateHelper by lazy { StateManager().bindLayout(stateLayout) }

    /**
     * NetflixAdapterFactory is a Function0, so it serves directly as the lazy initializer; the
     * adapter lives with the fragment, not the view, so a recreated view wraps the same rows in a
     * fresh ItemBridgeAdapter.
     */
    private val adapter: androidx.leanback.widget.ArrayObjectAdapter by lazy(NetflixAdapterFactory)

    /**
     * Only two cases post events: selecting row 0 while upPressed is set posts resetEvents, and
     * selecting row 1 while downPressed is set posts tokenEvents; every other selection is just
     * logged.
     */
    private val subPageListener = object : androidx.leanback.widget.OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView?, holder: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {
            LogUtil.logError("netflix subPage - selected: $position")
            if (listView.upPressed && position == 0) {
                EventSignal.post(UserSession.resetEvents)
            } else if (listView.downPressed && position == 1) {
                EventSignal.post(UserSession.tokenEvents)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView.removeOnChildViewHolderSelectedListener(subPageListener)
    }

    override fun onResume() {
        super.onResume()
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
    }

    override fun loadData(refresh: Boolean) {
        val cache = callWithResult(ApiCache.create(VodService::class.java).getNetflixHome(this.channelId), this.lifecycleScope, {
            if (it.isSuccess) {
                LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
                CacheInterceptor.cacheFailCount = 0
                stateHelper.showContent()
                val data = it.data
                LogUtil.logError("netflix ${data.blocks.size}")
                // Blocks the mapper returns null for are dropped, so eight blocks with two
                // unmapped give six rows.
                val sections: List<Any> = data.blocks.mapNotNull { SectionMapper.INSTANCE.buildSectionItem(it) }
                // Clearing first makes a reload replace the rows instead of appending to them.
                adapter.clear()
                adapter.addAll(0, sections)
            } else {
                stateHelper.showError()
            }
        })
        // Errors thrown by the call land here rather than in the result callback, and each adds
        // one to cacheFailCount.
        cache.onError {
            LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
            CacheInterceptor.cacheFailCount++
            stateHelper.showError()
            LogUtil.logError("it ${it.message}")
        }
    }

    override fun onViewCreated() {
        stateLayout.layoutTransition.setAnimateParentHierarchy(false)

        stateHelper.stateManager.apply {
            retryClickListener = SwitchClickListener(this@NetflixFragment, 0)
            errorBuilder = { layout ->
                (layout.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java)
                            .newInstance(layout.context) as View
                } as SimpleStateView).apply {
                    setFullHeight()
                    showMessage(errorTextRes)
                    loadImage(AppConfig.instance.qrcodeUrl2, errorImageRes)
                    setButton(showRetryButton, retryTextRes, retryClickListener)
                }
            }
        }
        stateHelper.showLoading()

        listView.setItemAnimator(null)
        listView.setTabGridListener(object : TabVerticalGridView.TabGridListener {
            override fun onTopReached() {
                EventSignal.post(UserSession.bindEvents)
            }

            override fun onReset() {
                EventSignal.post(UserSession.refreshEvents)
            }
        })
        listView.addOnChildViewHolderSelectedListener(subPageListener)
        // A null selector leaves presenter choice to the adapter's SectionRegistry.
        listView.adapter = androidx.leanback.widget.ItemBridgeAdapter(adapter, null)
    }
}
