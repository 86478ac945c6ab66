/*
 * Shows one channel's page as rows in a TabVerticalGridView. initView wires the state views, the
 * grid listeners and the adapter, then shows loading. loadData fetches getChannelHome for
 * channelId, maps each block to a section item and replaces the rows, or shows the error state.
 * The shared CacheInterceptor.cacheFailCount is reset on success and incremented on error. Row
 * selection and grid edge callbacks become UserSession events on EventSignal.
 */
package com.app.home

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.api.ApiCache
import com.api.callWithResult
import com.app.network.CacheInterceptor
import com.base.BaseFragment
import com.jalnenor.bindView
import com.c.leanback.ui.TabVerticalGridView
import com.c.ui.state.StateLayout
import com.delegate.TitleProperty
import com.download.EventSignal
import com.tormedex.tvd1.R
import com.jalderen.limit.UserSession
import com.welnofen.SectionMapper
import com.l1.VodService
import com.sytelin.StateManager
import me.jessyan.autosize.AutoSizeCompat

class ChannelFragment : BaseFragment(R.layout.fragment_channel) {

    /**
     * The value comes from the TitleProperty delegate, which is given "0". It is the id passed to
     * getChannelHome.
     */
    private var channelId: String by TitleProperty("0")

    private val list: TabVerticalGridView by bindView(R.id.list)

    private val stateLayout: StateLayout by bindView(R.id.lyt_state)
    val stateController by lazy { StateManager().bindLayout(stateLayout) }

    /**
     * Built once per fragment instance on first access. ChannelAdapterFactory is the initializer.
     */
    private val adapter by lazy(ChannelAdapterFactory)

    private val subPageListener = object : androidx.leanback.widget.OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(view: RecyclerView?, holder: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {
            com.dralafen.LogUtil.logError("channel subPage - selected: $position")
            if (list == null) {
                return
            }
            // Only edge moves post anything. An up press landing on row 0 posts resetEvents, and a
            // down press landing on row 1 posts tokenEvents.
            if (list.upPressed && position == 0) {
                EventSignal.post(UserSession.resetEvents)
            } else if (list.downPressed && position == 1) {
                EventSignal.post(UserSession.tokenEvents)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list.removeOnChildViewHolderSelectedListener(subPageListener)
    }

    override fun onResume() {
        super.onResume()
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
    }

    override fun loadData(isRefresh: Boolean) {
        callWithResult(
            ApiCache.create(VodService::class.java).getChannelHome(channelId),
            lifecycleScope
        ) {
            if (it.isSuccess) {
                com.dralafen.LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
                CacheInterceptor.cacheFailCount = 0

                stateController.showContent()

                val data = it.data
                com.dralafen.LogUtil.logError("channel ${data.blocks.size}")

                val sections = arrayListOf<Any>()
                // Blocks for which buildSectionItem returns null are dropped, so five blocks with
                // one unmapped give four rows.
                data.blocks.forEach { block ->
                    SectionMapper.INSTANCE.buildSectionItem(block)?.let { item -> sections += item }
                }
                // Clearing and then adding replaces every row at once; itemAnimator is null, so
                // nothing animates.
                adapter.clear()
                adapter.addAll(0, sections)
            } else {
                // A reply that arrives but is not a success leaves cacheFailCount unchanged.
                stateController.showError()
            }
        }.onError {
            com.dralafen.LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
            CacheInterceptor.cacheFailCount++

            stateController.showError()

            com.dralafen.LogUtil.logError("channel it ${it.message}")
        }
    }

    override fun initView() {
        stateLayout.layoutTransition.setAnimateParentHierarchy(false)
        val stateManager = stateController.stateManager
        // Set before any error view exists, because ChannelStateConfigurer reads
        // retryClickListener from stateManager when it builds that view.
        stateManager.retryClickListener = ReloadClickListener(this)
        stateManager.errorBuilder = ChannelStateConfigurer(stateManager)
        stateController.showLoading()

        list.itemAnimator = null
        list.setTabGridListener(ChannelTabGridListener())
        list.addOnChildViewHolderSelectedListener(subPageListener)
        // With a null presenter selector, the bridge adapter takes its presenters from the
        // ArrayObjectAdapter.
        list.adapter = androidx.leanback.widget.ItemBridgeAdapter(adapter, null)
    }

}
