package com.belviren.tv.pay

import android.content.Context
import androidx.leanback.widget.g
import androidx.recyclerview.widget.RecyclerView
import com.jalderen.limit.AppConfig
import com.jalderen.limit.MenuConfig
import com.jalderen.limit.UserSession
import com.api.ApiCache
import com.api.callWithResult
import com.base.BaseFragment
import com.c.data.Header
import com.c.data.SectionUserHistory
import com.c.data.SectionUserInfo
import com.c.data.VodCommon
import com.c.leanback.ui.TabVerticalGridView
import com.c.ui.state.SimpleStateView
import com.ixrino.NetworkUtils
import com.databinding.FragmentMineBinding
import com.download.DownloadManager2
import com.event.EventObserver
import com.tormedex.tvd1.R
import com.log.logError
import com.app.network.CacheInterceptor
import com.scope.LifecycleScopes
import com.welnofen.UserSectionMapper
import com.welnofen.UserSectionRegistry
import com.l1.UserService
import com.l1.VodService
import com.sytelin.StateManager
import com.viewbinding.bindingLazy
import com.widget.AdapterBinding
import com.widget.OnItemSelectedListener
import me.jessyan.autosize.AutoSizeCompat

/**
 * Shows a user-info section, an optional history section and the configured menu sections in one
 * grid, rebuilt in full on every load.
 */
class MineFragment : BaseFragment(R.layout.fragment_mine) {
    var historyList: List<VodCommon>? = null
    val binding: FragmentMineBinding by bindingLazy(FragmentMineBinding::class.java, null, this::requireView)

    val stateLayout by lazy { StateManager().bindLayout(binding.lytState) }
    val adapter by lazy { AdapterBinding(UserSectionRegistry()) }
    override fun G() {
        super.G()
        // Pairs with the addOnItemSelectedListener call in onInitView.
        binding.list.removeOnItemSelectedListener(subPageListener)
    }

    override fun M() {
        super.M()
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        // Cleared first so that a list from an earlier load never shows if this load gets no
        // successful history response.
        historyList = null
        val isConnected = NetworkUtils.isConnected(U())
        // When offline, both requests are skipped and the grid is built at once without a history
        // section.
        if (!isConnected) {
            refreshMenus()
            return
        }
        logError("Mine onLoad-------")
        // User info is only requested when the session has a creation time; history loads either
        // way.
        if (UserSession.hasCreatedAt()) {
            with(ApiCache) {
                create(UserService::class.java).getUserInfo()
                    .callWithResult(callback = UserInfoCallback(this@MineFragment))
                    .onError(UserInfoErrorCallback)
            }
        }
        loadHistory()
    }

    fun loadHistory() {
        // Without a bound login there is no history to fetch, so the section is dropped and the
        // menus are rebuilt straight away.
        if (!UserSession.hasBindLogin()) {
            historyList = null
            refreshMenus()
            return
        }
        with(ApiCache) {
            // Asks for 10 history entries, with the call tied to this fragment's lifecycle scope.
            val call = create(VodService::class.java).getHistories(10).callWithResult(LifecycleScopes.of(this@MineFragment)) {
                // A response arrived, so the failure counter starts over
                val resetCount: Int? = 0
                if (resetCount == null) {
                    CacheInterceptor.errorCount++
                } else {
                    CacheInterceptor.errorCount = resetCount
                }
                // A failed result leaves historyList as it was. After onLazyLoad that means no
                // section, but a reload from a history event keeps the previous list.
                if (it.isSuccess) {
                    historyList = it.data
                }
            }
            call.onError {
                // Request errors also count towards the interceptor's failure counter.
                CacheInterceptor.errorCount++
            }
            // The menus are rebuilt on completion, not only on success.
            call.onComplete {
                refreshMenus()
            }
        }
    }
    fun refreshMenus() {
        // Replaces the loading state shown since onInitView.
        stateLayout.showContent()
        val historyList = this.historyList
        // A null or empty list gives no history section rather than an empty header.
        val section = if (historyList.isNullOrEmpty()) null else SectionUserHistory(Header("历史记录"), historyList)
        val userSection = SectionUserInfo(UserSession.currentMe, "userCenter")
        val menus = MenuConfig.sectionMenus
        // Grid order is user info, then history, then menus. A section the mapper returns null for
        // is skipped.
        val list = mutableListOf<Any>().also { list ->
            UserSectionMapper.wrapUserSection(userSection)?.let(list::add)
            section?.let { data ->
                UserSectionMapper.wrapUserSection(data)?.let(list::add)
            }
            menus.forEach { menu ->
                UserSectionMapper.wrapUserSection(menu)?.let(list::add)
            }
        }
        logError("Mine data ${list.size}")
        // Full replace, so repeated loads never duplicate sections.
        adapter.clear()
        adapter.addAll(0, list)
    }


    override fun onInitView() {
        with(binding) {
            lytState.layoutTransition.setAnimateParentHierarchy(false)
            stateLayout.manager.apply {
                retryClickListener = ErrorRetryClickRouter(this@MineFragment, 0)
                errorBuilder = { layout ->
                    val view = layout.switchState(SimpleStateView::class.java) {
                        SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                    }
                    val errorView = view as SimpleStateView
                    errorView.setFullHeight()
                    errorView.showMessage(errorTextRes)
                    errorView.loadImage(AppConfig.getQrcodeUrl2(), errorImageRes)
                    errorView.setButton(showRetryButton, retryTextRes, retryClickListener)
                }
            }
            stateLayout.showLoading()

            UserSession.userLive.observe(this@MineFragment, UserProfileListener(this@MineFragment))
            // Disabled so that the clear-and-add in refreshMenus does not animate every row.
            list.setItemAnimator(null)
            list.setTabGridListener(TabGridListener())
            list.addOnItemSelectedListener(subPageListener)
            list.setAdapter(g(adapter, null))
            activity?.let { activity ->
                EventObserver.observe(activity, "event_vod_add_history") {
                    loadHistory()
                }
            }
            activity?.let { activity ->
                EventObserver.observe(activity, "event_vod_del_history") {
                    loadHistory()
                }
            }
        }
    }


    val subPageListener: OnItemSelectedListener = object : OnItemSelectedListener {
        override fun onItemSelected(parent: RecyclerView?, child: RecyclerView.B?, pos: Int, s: Int) {
            logError("Mine subPage - selected: $pos")

            with(binding) {
                // Up onto row 0 and down onto row 1 each send their own event. Other moves send
                // nothing.
                if (this.list.isUpPressed && pos == 0) {
                    DownloadManager2.send(UserSession.resetEvents)
                } else if (list.isDownPressed && pos == 1) {
                    DownloadManager2.send(UserSession.tokenEvents)
                }
            }
        }
    }

    /**
     * Forwards the grid's top-reached and reset callbacks as session events.
     */
    class TabGridListener : TabVerticalGridView.TabGridListener {
        override fun onTopReached() {
            DownloadManager2.send(UserSession.bindEvents)
        }

        override fun onReset() {
            DownloadManager2.send(UserSession.refreshEvents)
        }
    }
}
