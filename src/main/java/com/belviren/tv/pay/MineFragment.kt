/*
 * Shows the user-centre list. Each lazy load clears the history, may fetch user info, and loads
 * the history list when a bind login exists. Offline and logged-out loads call refreshMenus
 * directly, and the history request runs refreshMenus as a finalizer. refreshMenus rebuilds the
 * adapter from a user-info section, a history section when history is non-empty, and the
 * configured menus. onInitView puts the state layout into loading mode, wires the list, and
 * reloads history on add and delete events. List selection and grid edges are turned into session
 * events.
 */
package com.belviren.tv.pay

import androidx.lifecycle.lifecycleScope
import com.network.NetworkUtils
import com.dralafen.LogUtil
import com.viewbinding.viewBinding
import android.content.Context
import androidx.leanback.widget.ItemBridgeAdapter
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
import com.view.binding.StateTabListBinding
import com.download.EventSignal
import com.event.EventBus
import com.tormedex.tvd1.R
import com.app.network.CacheInterceptor
import com.welnofen.UserSectionMapper
import com.welnofen.UserSectionRegistry
import com.l1.UserService
import com.l1.VodService
import com.sytelin.StateManager
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import me.jessyan.autosize.AutoSizeCompat

class MineFragment : BaseFragment(R.layout.fragment_mine) {
    /**
     * Null or empty means refreshMenus adds no history section. It is reset at the start of every
     * lazy load.
     */
    var historyList: List<VodCommon>? = null
    /**
     * Resolved through requireView, so the binding is usable only while the view exists.
     */
    val binding: StateTabListBinding by viewBinding(StateTabListBinding::class.java, null, this::requireView)

    /**
     * The first access binds lytState. This happens in onInitView, where the state manager is
     * configured and loading is shown.
     */
    val stateLayout by lazy { StateManager().bindLayout(binding.lytState) }
    /**
     * Held by the fragment rather than the view, so the same adapter is attached to each new list.
     */
    val adapter by lazy { ArrayObjectAdapter(UserSectionRegistry()) }
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addOnItemSelectedListener call in initView.
        binding.list.removeOnChildViewHolderSelectedListener(subPageListener)
    }

    override fun onResume() {
        super.onResume()
        // Density conversion for global resources is applied again on every resume.
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        historyList = null
        val isConnected = NetworkUtils.isNetworkAvailable(requireContext())
        // Offline, neither request is sent. historyList is already null, so the menus are rebuilt
        // without history.
        if (!isConnected) {
            refreshMenus()
            return
        }
        LogUtil.logError("Mine onLoad-------")
        // User info is requested only when hasCreatedAt holds. Its result goes to UserSaveCallback
        // and its errors to ErrorCounterTwo. loadHistory is called next without waiting for this
        // request.
        if (UserSession.hasCreatedAt()) {
            run {
                ApiCache.create(UserService::class.java).getUserInfo()
                    .callWithResult(lifecycleScope) { UserSaveCallback(this@MineFragment).invoke(it) }
                    .onError { ErrorCounterTwo.INSTANCE.invoke(it) }
            }
        }
        loadHistory()
    }

    /**
     * Also called by the history add and delete events registered in onInitView.
     */
    fun loadHistory() {
        // Without a bind login, no request is made and any history is dropped from the list at
        // once.
        if (!UserSession.hasBindLogin()) {
            historyList = null
            refreshMenus()
            return
        }
        run {
            val call = ApiCache.create(VodService::class.java).getHistories(10).callWithResult(this@MineFragment.lifecycleScope) {
                // A response arrived, so the failure counter starts over
                CacheInterceptor.setLogicCount(0)
                // A failed result leaves historyList as it was. After loadData that means no
                // section, but a reload from a history event keeps the previous list.
                if (it.isSuccess) {
                    historyList = it.data
                }
            }
            call.onError {
                // Each error raises this counter, and the next response resets it to zero.
                CacheInterceptor.logicFailCount++
            }
            // The rebuild is attached as a finalizer, so it runs after the request rather than
            // right away.
            call.finalizers.add {
                refreshMenus()
            }
        }
    }
    /**
     * Items are ordered as user info, then history, then menus in MenuConfig order. Any section
     * that wrapUserSection maps to null is dropped. For example, with three history entries and
     * two menus, all wrapped, the list has four items: user, history, menu one, menu two. The
     * history slot is skipped when there is no history.
     */
    fun refreshMenus() {
        // Replaces the loading state shown since initView.
        stateLayout.showContent()
        // The local copy gives a stable value for isNullOrEmpty to smart-cast, which lets the list
        // be passed to SectionUserHistory.
        val historyList = this.historyList
        val section = if (historyList.isNullOrEmpty()) null else SectionUserHistory(Header("历史记录"), historyList)
        val userSection = SectionUserInfo(UserSession.currentMe, "userCenter")
        val menus = MenuConfig.sectionMenus
        val list = mutableListOf<Any>().also { list ->
            UserSectionMapper.wrapUserSection(userSection)?.let(list::add)
            section?.let { data ->
                UserSectionMapper.wrapUserSection(data)?.let(list::add)
            }
            menus.forEach { menu ->
                UserSectionMapper.wrapUserSection(menu)?.let(list::add)
            }
        }
        LogUtil.logError("Mine data ${list.size}")
        // Clearing and then adding the items replaces the whole content in one pass. The list has
        // no item animator, so the change is not animated.
        adapter.clear()
        adapter.addAll(0, list)
    }


    override fun onInitView() {
        with(binding) {
            // Stops state switches from animating the parent layouts.
            lytState.layoutTransition.setAnimateParentHierarchy(false)
            stateLayout.stateManager.apply {
                retryClickListener = ErrorRetryClickRouter(this@MineFragment, 0)
                // Switches the layout to a SimpleStateView built through its public Context
                // constructor. It then fills the view with the state manager's error text, QR
                // image and retry button.
                errorBuilder = { layout ->
                    val view = layout.switchState(SimpleStateView::class.java) {
                        SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                    }
                    val errorView = view as SimpleStateView
                    errorView.setFullHeight()
                    errorView.showMessage(errorTextRes)
                    errorView.loadImage(AppConfig.instance.qrcodeUrl2, errorImageRes)
                    errorView.setButton(showRetryButton, retryTextRes, retryClickListener)
                }
            }
            stateLayout.showLoading()

            // User changes are observed only for the view's lifetime.
            UserSession.userLive.observe(viewLifecycleOwner, UserProfileListener(this@MineFragment))
            list.setItemAnimator(null)
            list.setTabGridListener(TabGridListener())
            list.addOnChildViewHolderSelectedListener(subPageListener)
            list.setAdapter(ItemBridgeAdapter(adapter, null))
            // Each observer is registered only while an activity is attached and is tied to
            // viewLifecycleOwner, so it stops when the view is destroyed.
            activity?.let {
                EventBus.observe(viewLifecycleOwner, "event_vod_add_history") {
                    loadHistory()
                }
            }
            activity?.let {
                EventBus.observe(viewLifecycleOwner, "event_vod_del_history") {
                    loadHistory()
                }
            }
        }
    }


    /**
     * Created with the fragment and shared by initView and onDestroyView, so the same instance is
     * added and removed.
     */
    val subPageListener: OnChildViewHolderSelectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView?, child: RecyclerView.ViewHolder?, pos: Int, s: Int) {
            LogUtil.logError("Mine subPage - selected: $pos")

            with(binding) {
                // Reaching position 0 by an up press posts resetEvents. Reaching position 1 by a
                // down press posts tokenEvents. Given refreshMenus' order, position 1 is the
                // history section when history exists, otherwise the first menu.
                if (this.list.upPressed && pos == 0) {
                    EventSignal.post(UserSession.resetEvents)
                } else if (list.downPressed && pos == 1) {
                    EventSignal.post(UserSession.tokenEvents)
                }
            }
        }
    }

    /**
     * Forwards the grid's top-reached and reset callbacks as bindEvents and refreshEvents.
     */
    class TabGridListener : TabVerticalGridView.TabGridListener {
        override fun onTopReached() {
            EventSignal.post(UserSession.bindEvents)
        }

        override fun onReset() {
            EventSignal.post(UserSession.refreshEvents)
        }
    }
}
