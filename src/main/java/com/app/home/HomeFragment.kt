/*
 * Shows the home page as rows in a TabVerticalGridView. initView wires the state views, the grid
 * listeners and the adapter, and shows loading. loadData fetches getHomePage, maps each block to a
 * section item, appends a footer and replaces the rows, or shows the error state. The shared
 * CacheInterceptor.cacheFailCount is reset on success and incremented on error. On the first
 * successful load while AppContext.isSecondLaunch is set, a hint toast is launched once. Row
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
import com.c.data.SectionFooter
import com.c.leanback.ui.TabVerticalGridView
import com.c.ui.state.StateLayout
import com.download.EventSignal
import com.tormedex.tvd1.R
import com.jalderen.limit.AppContext
import com.jalderen.limit.UserSession
import com.welnofen.SectionMapper
import com.l1.VodService
import com.sytelin.StateManager
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val list: TabVerticalGridView by bindView(R.id.list)

    private val stateLayout: StateLayout by bindView(R.id.lyt_state)
    val stateController by lazy { StateManager().bindLayout(stateLayout) }

    /**
     * Built once per fragment instance on first access. HomeAdapterFactory is the initializer.
     */
    private val adapter by lazy(HomeAdapterFactory)

    private val subPageListener = object : androidx.leanback.widget.OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(view: RecyclerView?, holder: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {
            com.dralafen.LogUtil.logError("Home subPage - selected: $position")
            if (list == null) {
                return
            }
            com.dralafen.LogUtil.logError("Home subPage - isPressUp: ${list.upPressed} | isPressDown: ${list.downPressed} ")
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
        // This pairs with the add in initView, because subPageListener belongs to the fragment and
        // not to its view.
        list.removeOnChildViewHolderSelectedListener(subPageListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
    }

    override fun loadData(isRefresh: Boolean) {
        callWithResult(
            ApiCache.create(VodService::class.java).getHomePage(),
            lifecycleScope
        ) {
            if (it.isSuccess) {
                com.dralafen.LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
                CacheInterceptor.cacheFailCount = 0

                stateController.showContent()
                val data = it.data
                com.dralafen.LogUtil.logError("Home ${data.blocks.size}")

                val all = arrayListOf<Any>()
                // Blocks for which buildSectionItem returns null are dropped.
                data.blocks.forEach { block ->
                    SectionMapper.INSTANCE.buildSectionItem(block)?.let { item -> all += item }
                }
                // The footer is appended after the mapped sections, so it is always the last row.
                // Five blocks with one unmapped give five rows.
                all += SectionFooter("footer")   // 添加页脚
                // Clearing and then adding replaces every row at once; itemAnimator is null, so
                // nothing animates.
                adapter.clear()
                adapter.addAll(0, all)

                if (AppContext.isSecondLaunch) {
                    // The flag is cleared before launching, so later successful reloads do not
                    // show the hint again.
                    AppContext.isSecondLaunch = false
                    lifecycleScope.launch { showHintToast() }
                }
            } else {
                // A reply that arrives but is not a success leaves cacheFailCount unchanged.
                stateController.showError()
            }
        }.onError {
            com.dralafen.LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
            CacheInterceptor.cacheFailCount++

            stateController.showError()

            com.dralafen.LogUtil.logError("Home it ${it.message}")
        }
    }

    override fun initView() {
        stateLayout.layoutTransition.setAnimateParentHierarchy(false)
        val stateManager = stateController.stateManager
        // Set before any error view exists, because HomeStateConfigurer reads retryClickListener
        // from stateManager when it builds that view.
        stateManager.retryClickListener = RetryClickListener(this)
        stateManager.errorBuilder = HomeStateConfigurer(stateManager)
        stateController.showLoading()

        list.itemAnimator = null
        list.setTabGridListener(HomeTabGridListener())
        list.addOnChildViewHolderSelectedListener(subPageListener)
        // With a null presenter selector, the bridge adapter takes its presenters from the
        // ArrayObjectAdapter.
        list.adapter = androidx.leanback.widget.ItemBridgeAdapter(adapter, null)
    }

}
