/*
 * Renders the channel home for topicId as rows of sections in a TabVerticalGridView, wrapped by a
 * StateLayout that shows loading, content or error. onViewCreated sets up the error view with a
 * RefreshClickListener for retry, shows loading and connects the grid to a lazily created
 * ArrayObjectAdapter. loadData fetches getChannelHome through callWithResult in lifecycleScope and
 * either swaps in the mapped sections or shows the error state. Successful responses reset
 * CacheInterceptor.cacheFailCount and thrown errors increment it. Grid focus events are forwarded
 * as UserSession events through EventSignal.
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

class TopicFragment : BaseFragment(R.layout.fragment_home_topic) {
    private val topicId: String by TitleProperty("0")

    private val listView: TabVerticalGridView by bindView(R.id.list)
    private val stateLayout: StateLayout by bindView(R.id.lyt_state)
    val stateHelper by lazy { StateManager().bindLayout(stateLayout) }

    private val adapter: androidx.leanback.widget.ArrayObjectAdapter by lazy(TopicAdapterFactory)

    private val subPageListener = object : androidx.leanback.widget.OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView?, holder: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {
            LogUtil.logError("topic subPage - selected: $position")
            if (listView == null) return
            if (listView.upPressed && position == 0) {
                EventSignal.post(UserSession.resetEvents)
            } else if (listView.downPressed && position == 1) {
                EventSignal.post(UserSession.tokenEvents)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Same listener instance that onViewCreated passes to listView.addOnChildViewHolderSelectedListener().
        listView.removeOnChildViewHolderSelectedListener(subPageListener)
    }

    override fun onResume() {
        super.onResume()
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
    }

    override fun loadData(refresh: Boolean) {
        val cache = callWithResult(ApiCache.create(VodService::class.java).getChannelHome(this.topicId), this.lifecycleScope, {
            if (it.isSuccess) {
                LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
                CacheInterceptor.cacheFailCount = 0
                stateHelper.showContent()
                val data = it.data
                LogUtil.logError("topic ${data.blocks.size}")
                // Any block that SectionMapper cannot turn into a section yields null and is
                // skipped, so ten blocks with one unmapped become nine rows.
                val sections: List<Any> = data.blocks.mapNotNull { SectionMapper.INSTANCE.buildSectionItem(it) }
                // The old rows are removed before the new ones go in at index 0, so repeated loads
                // never duplicate sections.
                adapter.clear()
                adapter.addAll(0, sections)
            } else {
                stateHelper.showError()
            }
        })
        // Thrown failures skip the result callback and come here, raising the shared failure
        // counter by one each time.
        cache.onError {
            LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
            CacheInterceptor.cacheFailCount++
            stateHelper.showError()
            LogUtil.logError("topic it ${it.message}")
        }
    }

    override fun onViewCreated() {
        // Keeps the state layout's transition from also animating ancestor layouts when the
        // loading, content and error views swap.
        stateLayout.layoutTransition.setAnimateParentHierarchy(false)

        stateHelper.stateManager.apply {
            retryClickListener = RefreshClickListener(this@TopicFragment)
            // The error view is a SimpleStateView, created reflectively through its Context
            // constructor by the factory handed to switchState, then sized to full height and
            // given the manager's error text, the image from AppConfig.instance.qrcodeUrl2 with
            // errorImageRes, and a retry button wired to retryClickListener.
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


        // No item animator, so the clear-and-add reload swaps rows without change animations.
        listView.setItemAnimator(null)
        // onTopReached posts bindEvents and onReset posts refreshEvents; the grid decides when
        // each fires.
        listView.setTabGridListener(object : TabVerticalGridView.TabGridListener {
            override fun onTopReached() {
                EventSignal.post(UserSession.bindEvents)
            }

            override fun onReset() {
                EventSignal.post(UserSession.refreshEvents)
            }
        })
        listView.addOnChildViewHolderSelectedListener(subPageListener)
        listView.adapter = androidx.leanback.widget.ItemBridgeAdapter(adapter, null)
    }
}
