package com.belviren.tv.main

import com.network.NetworkUtils
import com.delegate.TitleProperty
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.net.toUri
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.jalderen.limit.AppContext
import com.jalderen.limit.UserSession
import com.ads.AdParser
import com.api.ApiCache
import com.api.callWithDefaultScope
import com.api.callWithResult
import com.jalnenor.bindView
import com.c.data.Announcement
import com.c.data.Tab
import com.c.leanback.ui.ScaleConstraintLayout
import com.c.leanback.ui.TabHorizontalGridView
import com.c.leanback.ui.TabViewPager
import com.c.lib.networkstate.NetworkStateWatcher
import com.c.ui.arch.XuArchActivity
import com.dralafen.AppConfig
import com.dralafen.LogUtil
import com.dralafen.MmkvDecodeLong
import com.dralafen.MmkvEncodeLong
import com.dralafen.MmkvValueDelegate
import com.belviren.tv.callbacks.LocalNoticeFilter
import com.belviren.tv.callbacks.LogoutResultHandler
import com.belviren.tv.callbacks.ErrorCounter
import com.belviren.tv.callbacks.AnnouncementOrCoreCallback
import com.belviren.tv.callbacks.AnnouncementMerger
import com.callbacks.AutoCheckCallback
import com.belviren.tv.callbacks.FocusOrPositionCallback
import com.belviren.tv.callbacks.MultiActionCallback
import com.belviren.tv.callbacks.RefreshOnResultCallback
import com.belviren.tv.callbacks.ShowBarBgCallback
import com.callbacks.TabPageChangeListener
import com.belviren.tv.callbacks.UpdateInfoFetcher
import com.callbacks.UserInfoMapper
import com.callbacks.UserInfoSuccessHandler
import com.belviren.tv.callbacks.ViewOrPolicyCallback
import com.click.ClickUtils
import com.dialog.ConfirmDialog
import com.dimension.DimensionUtils
import com.event.EventBus
import com.event.LiveEvent
import com.google.android.material.imageview.ShapeableImageView
import com.home.presenter.MainTabPresenter
import com.image.UriUtils
import com.tormedex.tvd1.R
import com.app.network.CacheInterceptor
import com.pager.TabFragmentAdapter
import com.l1.AppService
import com.l1.LogService
import com.l1.MessageService
import com.l1.UserService
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import com.umeng.analytics.MobclickAgent
import com.solvefen.InstallHelper
import com.util.StringResources
import com.util.TipActionDialogs
import com.util.ViewLinker
import com.navigation.Navigator
import android.net.Uri
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

class MainActivity : XuArchActivity(R.layout.activity_main), ViewTreeObserver.OnGlobalFocusChangeListener {
    private val tab: String by TitleProperty()

    var entryTime: Long by MmkvValueDelegate<Long>(MmkvDecodeLong.INSTANCE::invoke, MmkvEncodeLong.INSTANCE::invoke, 0L)

    val eventBus = LiveEvent<Any>()

    @JvmField
    var announcements: List<Announcement> = emptyList()

    @JvmField
    var noticeOffered = false

    val lytTop by bindView<View>(R.id.lyt_top)
    val tabGrid by bindView<TabHorizontalGridView>(R.id.tab)
    private val pager by bindView<TabViewPager>(R.id.pager)
    private val bgTop by bindView<View>(R.id.bg_top)

    public val barBg by bindView<View>(R.id.bar_bg)

    private val txtApp by bindView<TextView>(R.id.txt_app)

    public val lytSearch by bindView<ScaleConstraintLayout>(R.id.lyt_search)

    // 历史 用户数据
    private val lytHistory by bindView<ScaleConstraintLayout>(R.id.lyt_history)
    private val lytUser by bindView<ScaleConstraintLayout>(R.id.lyt_user)
    private val lytInfo by bindView<ScaleConstraintLayout>(R.id.lyt_info)
    private val imgInfo by bindView<ShapeableImageView>(R.id.img_info)
    private val txtUserInfo by bindView<TextView>(R.id.txt_userinfo)
    private val lytMsg by bindView<ScaleConstraintLayout>(R.id.lyt_msg)
    private val dotMsg by bindView<View>(R.id.dot_msg)
    private val lytConnect by bindView<ScaleConstraintLayout>(R.id.lyt_connect)

    private val txtDateTime by bindView<TextView>(R.id.txt_datetime)

    // adapter
    public val tabAdapter by lazy { ArrayObjectAdapter(MainTabPresenter()) }

    private val tabTitleId = R.id.tab_main_title
    private var isFirstEntry = false
    private var initialized = true
    private var currentPage = 0
    var fromPager = false
    private var selectedTitleView: TextView? = null
    private var lastFocusedId = 0
    private val exitDialog: ConfirmDialog by lazy {
        val appName = getString(R.string.app_name)
        // Cancelling reapplies the global density conversion, the same as onResume does.
        ConfirmDialog(this, "确定退出${appName}？", onCancel = {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }, onConfirm = {
            if (!AppContext.debug) MobclickAgent.onKillProcess(applicationContext)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On confirm, every task of this app is finished and removed before the process
                // exits. The analytics kill notice is sent only when not in debug.
                val am = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                am?.appTasks?.map { it.finishAndRemoveTask() }
            }
            exitProcess(0)
        })
    }

    private val pageChangeListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView?,
            itemView: RecyclerView.ViewHolder?,
            position: Int,
            id: Int
        ) {
            itemView?.let {
                LogUtil.logError("Main - onSelected: 000 formPager ${fromPager}")

                // 循环使用，需要重新拿到对应的view
                val title = it.itemView.findViewById<TextView>(tabTitleId)!!

                // On the first selection there is no earlier title to clear, so only the new one
                // is activated.
                if (selectedTitleView == null) {
                    title.isActivated = true
                }
                if (position != currentPage) {
                    selectedTitleView?.isActivated = false
                    title.isActivated = true
                }
                selectedTitleView = title
            }

            fromPager = false
            LogUtil.logError("Main - onSelected page != null: index = $currentPage -> $position")
            // The pager moves only when the position really changes, so selecting the current tab
            // again does not reset the page or hide the bar background.
            if (pager != null && position != currentPage) {
                currentPage = position
                pager.currentItem = position
                barBg.visibility = View.GONE
            }
        }
    }

    override fun setupViews() {
        tabGrid.horizontalSpacing = DimensionUtils.dpToPx(resources, 40)
        val gridPresenter = ItemBridgeAdapter(tabAdapter, null)
        tabGrid.adapter = gridPresenter
        FocusHighlightHelper.setupBrowseItemFocusHighlight(gridPresenter, 3, false)
        // Two pages on each side of the current one are kept alive.
        pager.offscreenPageLimit = 2
        window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(this)
        tabGrid.addOnChildViewHolderSelectedListener(pageChangeListener)

        // entryTime is 0 until the first anonymous login completes, so any value below 1 means
        // this is the first launch. The update check is skipped on that launch.
        isFirstEntry = entryTime < 1
        if (!isFirstEntry) {
            InstallHelper.updateInfoProvider = UpdateInfoFetcher(this)::fetch
            InstallHelper.autoCheck = false
            InstallHelper.checkUpdate(this, callback = AutoCheckCallback(this))
        }

        loadUserData()
        loadMessageCount()

        // The url of the forever item is used when it is non-empty. Otherwise the app name is
        // shown.
        txtApp.text = AppConfig.INSTANCE.foreverItem?.url?.takeIf { it.isNotEmpty() } ?: StringResources.getStringFrom(this, R.string.app_name)
        ViewLinker.linkTo(txtApp, "about")
        ViewLinker.linkTo(lytSearch, "vod/search")
        ViewLinker.linkTo(lytHistory, "user/history")
        ViewLinker.linkTo(lytUser, "user/login")
        ViewLinker.linkTo(lytMsg, "user/msg")
        ViewLinker.linkTo(lytConnect, "vod/tv_connect")
        ClickUtils.onClick(lytInfo) {
            Navigator.openRoute(this, Uri.parse("user/login"))
        }
        lytInfo.setOnLongClickListener {
            ConfirmDialog(this, "确定退出登录？", onConfirm = {
                ApiCache.create(UserService::class.java).logout()
                    .callWithResult(lifecycleScope, LogoutResultHandler(this))
            }).show()
            true
        }

        refreshUserPanel()

        UserSession.bindEvents.observe(this, MultiActionCallback(this, 0))
        UserSession.refreshEvents.observe(this, FocusOrPositionCallback(this, 0))
        UserSession.resetEvents.observe(this, ViewOrPolicyCallback(this, 0))
        UserSession.tokenEvents.observe(this, ShowBarBgCallback(this))
        UserSession.userLive.observe(this, RefreshOnResultCallback(this))
        EventBus.observe(this, "event_read_message") {
            loadMessageCount()
        }
        lifecycleScope.launch {
            // This loop updates the clock once a second until lifecycleScope is cancelled when the
            // activity is destroyed. HH:mm is 24-hour time, for example 21:07.
            while (true) {
                val date = Date()
                val timeFmt = SimpleDateFormat("HH:mm", Locale.getDefault())
                txtDateTime.text = timeFmt.format(date)
                delay(1000)
            }
        }

        val tabs = AppConfig.INSTANCE.initData.vodTabs
        pager.adapter = TabFragmentAdapter(supportFragmentManager, tabs) {
            VodFragment.getInstance(it)
        }
        pager.addOnPageChangeListener(TabPageChangeListener(this))

        // 以上次选中的为准
        var pos = tabs.indexOfFirst {
            it.name == tab
        }
        if (pos < 0) {
            // 根据数据返回的位置为准
            pos = tabs.indexOfFirst {
                it.isSelected
            }
        }
        if (pos > -1) {
            pager.currentItem = pos
        }
        tabGrid.restorePosition = pos
        tabGrid.titleViewId = tabTitleId
        tabAdapter.addAll(0, tabs)
        if (pos > -1) {
            tabGrid.setSelectedPosition(pos)
            // The focus request is posted so it runs after the grid has laid out its children.
            tabGrid.post {
                tabGrid.requestFocus()
            }
        }

        /**
         * 首次加载广告位
         */
        if (AdParser.adList.isEmpty()) {
            loadPlaces()
        }

        /**
         * 重试
         */
        NetworkStateWatcher.observeReconnect(this) {
            loadUserData()
            loadPlaces()
        }

        if (NetworkUtils.isNetworkAvailable(this)) {
            val request = ApiCache.create(AppService::class.java)
                .getAnnouncements()
                .callWithResult(lifecycleScope, AnnouncementMerger)
            request.onError { ErrorCounter.INSTANCE.invoke(it) }
            request.finalizers.add(LocalNoticeFilter(this))
        }

        eventBus.observe(this, AnnouncementOrCoreCallback(this, 0))
    }

    public fun loadPlaces() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return
        }
        ApiCache.create(AppService::class.java)
            .getMarketingInfo()
            .callWithResult(lifecycleScope) {
                AdParser.parse(it)
                LogUtil.logError("Places it=${it.data.size}")
            }
    }

    public fun loadUserData() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return
        }
        // Without a created-at value the session has no user yet, so an anonymous login runs.
        // Otherwise the existing user's info is fetched.
        if (!UserSession.hasCreatedAt()) {
            val request = ApiCache.create(UserService::class.java)
                .anonymousLogin()
                .callWithResult(lifecycleScope) {
                    CacheInterceptor.setLogicCount(0)
                    if (it.isSuccess) {
                        UserSession.setCurrentMe(it.data!!)
                        // The new session can have messages waiting: the dot follows at once.
                        loadMessageCount()
                    } else {
                        it.action?.let { dialogAction ->
                            TipActionDialogs.showTip(this@MainActivity, dialogAction)
                        }
                    }
                }
            request.onError {
                CacheInterceptor.logicFailCount++
            }
            request.finalizers.add {
                /**
                 * 确保第一次
                 */
                if (entryTime < 1) {
                    entryTime = System.currentTimeMillis()
                }
            }
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                val request = ApiCache.create(LogService::class.java)
                    .getUserInfo()
                    .callWithDefaultScope(onResult = UserInfoMapper)
                request.onError { ErrorCounter.INSTANCE.invoke(it) }
                request.finalizers.add(UserInfoSuccessHandler(this))
            }
        }
    }

    public fun loadMessageCount() {
        if (NetworkUtils.isNetworkAvailable(this)
            && UserSession.hasCreatedAt()
        ) {
            ApiCache.create(MessageService::class.java)
                .getUnreadCount()
                .callWithResult(lifecycleScope) {
                    if (it.isSuccess) {
                        CacheInterceptor.setLogicCount(0)
                        // The dot shows only when the system count is above zero.
                        dotMsg.visibility = if (it.data.system <= 0) View.GONE else View.VISIBLE
                    }
                }.onError {
                    CacheInterceptor.logicFailCount++
                }
        }
    }

    fun refreshUserPanel() {
        // Exactly one of the login entry and the info panel is visible, depending on whether a
        // login is bound.
        lytUser.visibility = if (!UserSession.hasBindLogin()) View.VISIBLE else View.GONE
        lytInfo.visibility = if (UserSession.hasBindLogin()) View.VISIBLE else View.GONE
        if (UserSession.hasBindLogin()) {
            val avatarUrl = UserSession.currentMe.avatar ?: ""
            UriUtils.resolve(avatarUrl.toUri())
            // The app logo is shown while loading, on error, and when there is no image.
            imgInfo.load(avatarUrl) {
                placeholder(R.mipmap.appm_logo)
                error(R.mipmap.appm_logo)
                fallback(R.mipmap.appm_logo)
            }
            txtUserInfo.text = UserSession.currentMe.nickname
        }
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus != null) {
            lastFocusedId = newFocus.id
        }
        if (newFocus != null && oldFocus != null) {
            // Focus arriving on the app name is passed straight to the search box, and the
            // activation handling below is skipped for that change.
            if (newFocus.id == R.id.txt_app) {
                lytSearch.requestFocus()
                return
            }
            // A grid that gets focus hands it to its first child view.
            if (newFocus is HorizontalGridView) {
                newFocus.getChildAt(0)?.requestFocus()
            }
            if (newFocus.id == tabTitleId && oldFocus.id == tabTitleId) {
                newFocus.isActivated = true
                oldFocus.isActivated = false
            } else if (newFocus.id == tabTitleId && oldFocus.id != tabTitleId) {
                newFocus.isActivated = true
            } else if (newFocus.id != tabTitleId && oldFocus.id == tabTitleId) {
                // Leaving the tab row keeps the old title activated, so the selected tab stays
                // highlighted while focus is in the content below.
                oldFocus.isActivated = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
    }

    override fun onBackPressed() {
        // The first back press from anywhere except a tab title only moves focus back to the tab
        // row. The exit dialog opens only when a tab title already has focus.
        if (tabTitleId != lastFocusedId) {
            tabGrid.requestFocus()
            return
        }
        // This stops a second back press from showing the dialog again while it is open.
        if (exitDialog.isShowing) {
            return
        }
        exitDialog.show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the activity's intent, so later reads of getIntent() see the new
        // extras.
        setIntent(intent)
        if (tab.isNotEmpty()) {
            // The loop does not stop at the first match. If several tabs share the name, the last
            // one stays selected.
            for (i in 0 until tabAdapter.size()) {
                val item = tabAdapter.get(i)
                if (item != null && (item as Tab).name == tab) {
                    tabGrid.setSelectedPosition(i)
                    tabGrid.findViewHolderForAdapterPosition(i)?.itemView?.requestFocus()
                }
            }
        }
        LogUtil.logError("onNewIntent => intent")
    }

    override fun onDestroy() {
        tabGrid.removeOnChildViewHolderSelectedListener(pageChangeListener)
        // The focus listener is attached to the window's view tree observer, so it is removed
        // here. Otherwise it would keep receiving callbacks after the activity is destroyed.
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        super.onDestroy()
    }
}
