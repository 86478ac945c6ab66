/*
 * Shows a vertical list of ranking tabs next to a RankFragment in the sub_page container, and
 * pushes the id of the chosen tab into RankViewModel.tabId. Tabs come from the app config, and the
 * start tab is picked from rankingId or the config's own selected id. Selection events are
 * debounced: the first one is applied at once, and later ones re-post a 500 ms SubPageRunnable. A
 * global focus listener keeps the activated state on tab views, so the current tab stays marked
 * while focus is elsewhere.
 */
package com.belviren.tv.video

import com.viewbinding.viewBinding
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dralafen.AppConfig
import com.dralafen.LogUtil
import com.c.data.TagTab
import com.c.ui.arch.XuArchActivity
import com.view.binding.CommonTopSubTabBinding
import com.delegate.TitleProperty
import com.display.DimensionUtils
import com.tormedex.tvd1.R
import com.belviren.tv.callbacks.MathLogHelper
import com.home.presenter.RankTabPresenter
import com.app.home.RankFragment
import com.rank.RankViewModel
import com.rank.ScrollToSelectedRunnable
import com.rank.SubPageRunnable
import com.rank.TabsObserver
import com.viewbinding.ViewBindings
import com.widget.AdapterBinding
import com.widget.ItemBinder
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import kotlin.math.max

class VodRankActivity : XuArchActivity(R.layout.activity_rank),
    ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * Bound to the first child of the content view, which is the root inflated from activity_rank.
     */
    private val binding: CommonTopSubTabBinding by ViewBindings.lazyBinding(CommonTopSubTabBinding::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }
    private val viewModel: RankViewModel by viewModels()
    private val title by TitleProperty("排行榜")
    private val rankingId by TitleProperty("")
    private val adapter = lazy { AdapterBinding(RankTabPresenter()) }
    private var tabs: List<TagTab> = emptyList()
    private var selectedTabId = ""
    private val scrollListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView?,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            // The latest position is stored before the checks, so any later setupSubPage call uses
            // the newest selection, not the one current when the runnable was posted.
            pendingPosition = position
            if (position >= 0) {
                // While scrollState is above zero, each new selection cancels the pending runnable
                // and posts it again, so only a pause of 500 ms lets it run. In state 0 the
                // selection is applied at once.
                if (scrollState > 0) {
                    //提前通过handled
                    binding.tab.removeCallbacks(subPageRunnable)
                    binding.tab.postDelayed(subPageRunnable, 500L)
                    scrollState = 2
                } else {
                    //正常滚动修改下标
                    scrollState = 1
                    binding.tab.postDelayed(subPageRunnable, 500L)
                    setupSubPage()
                }
            }
        }
    }
    private var pendingPosition = -1
    private val subPageRunnable = SubPageRunnable(this)
    private var scrollState = 0 //0:stop 1:update position 2:handled

    /**
     * Nothing happens for a position outside tabs, since getOrNull returns null. Re-selecting the
     * current tab only logs, so tabId is not set again with the same value.
     */
    private fun setupSubPage() {
        val position = pendingPosition
        MathLogHelper.logMessage("rank - setupSubPage ", position, null, null, 6)
        val tab = tabs.getOrNull(position)
        if (tab != null) {
            if (tab.id == selectedTabId) {
                LogUtil.logError("rank - rep $position | $tab")
            } else {
                selectedTabId = tab.id
                viewModel.tabId.value = selectedTabId
            }
        }
    }

    /**
     * Removes both listeners registered in initData before the activity is torn down.
     */
    override fun onDestroy() {
        binding.tab.removeOnChildViewHolderSelectedListener(scrollListener)
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        super.onDestroy()
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Focus gained from nothing or lost to nothing is ignored.
        if (newFocus == null || oldFocus == null)
            return
        if (newFocus.id == R.id.lyt_tab && oldFocus.id == R.id.lyt_tab) {
            newFocus.isActivated = true
            oldFocus.isActivated = false
        } else if (newFocus.id == R.id.lyt_tab && oldFocus.id != R.id.lyt_tab) {
            newFocus.isActivated = true
        } else if (newFocus.id != R.id.lyt_tab && oldFocus.id == R.id.lyt_tab) {
            // Leaving the list sets the old tab activated, not cleared, so the last chosen tab
            // stays highlighted.
            oldFocus.isActivated = true
        }
    }

    override fun onPause() {
        super.onPause()
        binding.commonTop.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.commonTop.resume()
    }

    override fun initData() {
        with(binding) {
            binding.commonTop.getTitleView().text = title
            window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(this@VodRankActivity)

            // No item animator, so rebinding tab rows does not animate.
            tab.itemAnimator = null
            tab.addOnChildViewHolderSelectedListener(scrollListener)
            tab.setVerticalSpacing(DimensionUtils.dpToPx(resources, 24))
            val bridgeAdapter = ItemBridgeAdapter(adapter.value, null)
            tab.adapter = bridgeAdapter
            ItemBinder.addPresenter(bridgeAdapter, 4, false)
            supportFragmentManager.beginTransaction()
                .replace(R.id.sub_page, RankFragment())
                .commit()

            LogUtil.logError("rank - disTab rank")
            // The config query is used when it is not empty, and rankingTagItems otherwise.
            // first() throws if both are empty.
            val data = AppConfig.INSTANCE.initData.rankingVodsQuery.ifEmpty { AppConfig.rankingTagItems }.first()
            tabs = data.data
            val selectedId = rankingId.ifEmpty { data.selected }
            // If tab ids are [a, b, c] and the selected id is "b", index is 1. An unknown id gives
            // indexOfFirst -1, which max turns into 0.
            val index = if (selectedId.isEmpty()) 0
            else max(data.data.indexOfFirst { it.id == selectedId }, 0)
            adapter.value.addAll(0, tabs)
            tab.setSelectedPosition(index)
            // The scroll runs on a later main-thread turn, after the items and the selection are
            // in place.
            tab.post(ScrollToSelectedRunnable(binding))

            viewModel.tabs.observe(this@VodRankActivity, TabsObserver(this@VodRankActivity))
        }
    }

    /** Shows the ranking of the selected tab; see setupSubPage. */
    fun showSubPage() = setupSubPage()

    /** Moves focus back onto the ranking tabs. */
    fun focusTabs() = binding.tab.requestFocus()
}
