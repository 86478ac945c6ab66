/*
 * Shows a paged, filterable grid of video-on-demand items for one channel on a TV screen.
 * setupViews reads the channel's filter rows (sort, category, area, language and year) from the
 * app's init data, fills one tag adapter per row and chains their up/down focus. It then builds a
 * seven-column grid whose load-more callback calls initLayout(false). initLayout sends the channel
 * key, the five filter keys and the grid's next cursor to VodService, replacing the grid items on
 * a refresh and appending them otherwise, while the state layout switches between loading, content
 * and error. The filter panel and the result summary take turns being visible as focus moves up
 * and down the grid.
 */
package com.belviren.tv.video

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import com.adapter.AdapterBinding
import com.adapter.FocusHighlights
import com.adapter.OnItemSelectedListener
import com.api.ApiCache
import com.api.callWithResult
import com.view.binding.FilterBinding
import com.c.data.ChannelItem
import com.c.data.TagItem
import com.c.data.VodCommon
import com.c.data.VodCommonPage
import com.c.data.XuSimpleResult
import com.c.leanback.ui.HorizontalGridTagView
import com.c.leanback.ui.VerticalGridPageView
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.c.ui.state.StateLayout
import com.dralafen.LogUtil
import com.config.AppConfig
import com.fenlenia.SpacingItemDecoration
import com.delegate.TitleProperty
import com.display.dp2px
import com.filter.AreaClickBinder
import com.filter.CategoryClickBinder
import com.app.home.ChannelClickListener
import com.app.home.ChannelItemClickBinder
import com.app.home.FilterResultAdapter
import com.filter.LanguageClickBinder
import com.filter.YearClickBinder
import com.talnotix.listeners.GridPresenter
import com.tormedex.tvd1.R
import com.lifecycle.LifecycleScopes
import com.navigation.DefaultNavCallback
import com.network.NetworkUtil
import com.home.presenter.SimpleVodPresenter
import com.home.presenter.TagTabPresenter2
import com.request.RequestLoading
import com.request.RequestStats
import com.router.Router
import com.l1.VodService
import com.sytelin.StateManager
import com.util.StringResources
import com.util.Toasts
import com.viewbinding.ViewBindings

class VodChannelActivity : XuArchActivity(R.layout.activity_channel),
    ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * The view handed to the binding is the first child of the window's content frame, which is
     * the root of the activity_channel layout passed to the superclass.
     */
    val binding: FilterBinding by ViewBindings.bind(FilterBinding::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }

    /**
     * Built on first access and tied to lytState; setupViews configures its loading and error
     * builders before its first showLoading call.
     */
    val stateHolder by lazy {
        StateManager().bindLayout(binding.lytState)
    }

    private val title: String by TitleProperty("")
    /**
     * Parsed with toInt() in setupViews, so a non-numeric value throws NumberFormatException
     * there; a value of 0 or less skips the tab lookup and gives the generic title.
     */
    private val channelId: String by TitleProperty("0")

    //默认的分页器
    private val defaultAdapter by lazy {
        // Holds the grid's items; initLayout clears and refills it on a refresh and appends to its
        // end on load-more.
        AdapterBinding(SimpleVodPresenter())
    }

    //关联的模块,一行 7 个
    lateinit var adapter: GridPresenter

    //当前页码
    var pageNumber = 0

    // first successful refresh moves focus into the result grid
    var firstLoad = true

    /**
     * Each tag is looked up in setupViews by its query name; a null tag hides that filter row and
     * leaves it out of the focus chain.
     */
    var sortTag: TagItem? = null
    var categoryTag: TagItem? = null
    var areaTag: TagItem? = null
    var languageTag: TagItem? = null
    var yearTag: TagItem? = null

    /**
     * Listener added to the grid in setupViews and removed in onDestroy; it shows or hides the
     * filter panel based on the key direction and the position that gains selection.
     */
    val focusChangeListener = object : OnItemSelectedListener() {
        //当前选中的条目,同步筛选栏目的显隐
        override fun onItemSelected(
            parent: RecyclerView?,
            itemView: RecyclerView.ViewHolder?,
            position: Int,
            subPosition: Int
        ) {
            LogUtil.logError("channel - setupFilterTab:  position=$position　isPressUp: ${binding.list.upPressed} | isPressDown: ${binding.list.downPressed} ")

            // With seven columns, pressing up onto position 3 while the panel is hidden shows it,
            // and pressing down onto position 9 while it is shown hides it; the early returns skip
            // redundant toggles.
            if (binding.list.upPressed && position < 12) {
                if (binding.lytFilter.isVisible) return
                setFilterVisible(true)
            } else if (binding.list.downPressed && position > 5) {
                if (!binding.lytFilter.isVisible) return
                setFilterVisible(false)
            }
        }
    }

    /**
     * Starting values for the filters; setupViews copies them into the key fields, and a row
     * present in the channel config then overwrites its key with that row's selected id.
     */
    private val sort: String by TitleProperty("0")
    private val category: String by TitleProperty("")
    private val language: String by TitleProperty("")
    private val area: String by TitleProperty("")
    private val year: String by TitleProperty("")

    /**
     * The keys are the query values sent by initLayout; the names are the labels listed in the tip
     * list, where updateSelectedTags drops any that are empty.
     */
    var channelKey = "0"
    var sortKey = "0"
    var sortName = ""
    var categoryKey = ""
    var categoryName = ""
    var areaKey = ""
    var areaName = ""
    var languageKey = ""
    var languageName = ""
    var yearKey = ""
    var yearName = ""

    val tagAdapter by lazy { FilterResultAdapter() }

    /**
     * Given to every filter list as its mainTabId.
     */
    val tabViewId = R.id.lyt_tab

    val sortAdapter by lazy { AdapterBinding(TagTabPresenter2()) }
    val categoryAdapter by lazy { AdapterBinding(TagTabPresenter2()) }
    val areaAdapter by lazy { AdapterBinding(TagTabPresenter2()) }
    val languageAdapter by lazy { AdapterBinding(TagTabPresenter2()) }
    val yearAdapter by lazy { AdapterBinding(TagTabPresenter2()) }

    /**
     * Reads the lateinit adapter, so it may only run after setupViews has assigned it, or Kotlin
     * throws UninitializedPropertyAccessException. A refresh resets the page counter and the next
     * cursor so the request starts from the first page; a load-more call keeps the cursor the
     * previous response left in adapter.next.
     */
    override fun initLayout(isRefresh: Boolean) {
        // Only a refresh checks the network and shows the full error state; load-more goes ahead
        // and relies on the error callback instead.
        if (isRefresh && !NetworkUtil.isAvailable(this)) {
            stateHolder.showError()
            return
        }
        if (isRefresh) {
            stateHolder.showLoading()
            pageNumber = 0
            adapter.updateNext("")
        }
        val request = ApiCache.create(VodService::class.java).getChannelVods(
            channelKey,
            sortKey,
            categoryKey,
            areaKey,
            languageKey,
            yearKey,
            adapter.next
        )
        // The result callback handles the state layout first, only on refresh, and then updates
        // the grid data on any success.
        val call = callWithResult(request, lifecycleScope) { result: XuSimpleResult<VodCommonPage> ->
            if (isRefresh) {
                if (result.isSuccess()) {
                    LogUtil.logError("xxx ${RequestStats.errorCount}")
                    RequestStats.errorCount = 0
                    stateHolder.showContent()
                    // firstLoad makes only the first successful refresh pull focus into the grid,
                    // so later refreshes leave focus where it is.
                    if (firstLoad) {
                        binding.list.requestFocus()
                        firstLoad = false
                    }
                } else {
                    stateHolder.showError()
                }
            }
            if (result.isSuccess()) {
                pageNumber++
                adapter.updateNext(result.data.next)
                // A blank next cursor marks the end, so the grid stops asking for more; onFocusEnd
                // later uses the empty cursor to show the end-of-list toast.
                adapter.setHasMore(!result.data.next.isBlank())
                if (isRefresh) {
                    defaultAdapter.clear()
                    defaultAdapter.addAll(0, result.data.items)
                } else {
                    defaultAdapter.addAll(defaultAdapter.size(), result.data.items)
                }
                // pageNumber counts successful responses since the last refresh, so after a
                // refresh and one load-more with a total of 5, both labels read 第2页/共5页.
                val pageText = "第%s页/共%s页".format(pageNumber, result.data.total)
                binding.tvPage.text = pageText
                binding.tvResultPage.text = pageText
            } else {
                Toasts.showToast(
                    this,
                    StringResources.getString(this, R.string.common_toast_data_fail)
                )
            }
        }
        // A refresh that fails with nothing on screen counts the error and shows the error state.
        // Otherwise the items already loaded stay visible behind a toast, and a refresh that has
        // left the loading view switches back to content.
        call.onError { throwable: Throwable ->
            if (isRefresh && defaultAdapter.size() < 1) {
                LogUtil.logError("xxx ${RequestStats.errorCount}")
                RequestStats.errorCount++
                stateHolder.showError()
            } else {
                if (isRefresh) stateHolder.showContent()
                Toasts.showToast(
                    this,
                    StringResources.getString(this, R.string.common_toast_data_fail)
                )
            }
        }
        // Only load-more shows the RequestLoading indicator tied to the call, since a refresh
        // already covers the screen with the loading state.
        if (!isRefresh) {
            val loadingText = getString(R.string.common_loading)
            RequestLoading.show(call, this, false, loadingText)
        }
    }

    /**
     * The filter panel and its tip row are always shown together, and the result summary is always
     * their opposite.
     */
    fun setFilterVisible(visible: Boolean) {
        binding.run {
            lytFilter.isVisible = visible
            lytTip.isVisible = visible
            lytResult.isVisible = !visible
        }
    }

    /**
     * For example, with only a sort name and a year name set, the tip list shows those two labels
     * in the order sort, category, area, language, year.
     */
    fun updateSelectedTags() {
        val selectedNames = listOf(sortName, categoryName, areaName, languageName, yearName)
            .filter { it.isNotEmpty() }
        tagAdapter.data = selectedNames
        tagAdapter.notifyDataSetChanged()
    }

    override fun setupViews() {
        // Disables animating the parent hierarchy when the state layout switches children.
        binding.lytState.layoutTransition.setAnimateParentHierarchy(false)
        stateHolder.config().also { stateManager ->
            stateManager.retryClickListener = ChannelClickListener(this@VodChannelActivity)
            // Both builders ask the state container for a SimpleStateView, creating one through
            // its Context constructor when none exists, and reset it before applying the texts and
            // images held by the manager.
            stateManager.loadingBuilder = { stateContainer: StateLayout ->
                with(stateContainer.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java)
                        .newInstance(stateContainer.context)
                } as SimpleStateView) {
                    reset()
                    showMessage(stateManager.loadingTextRes)
                    setImage(stateManager.loadingImageRes)
                    updateButton(false)
                }
            }
            stateManager.errorBuilder = { stateContainer: StateLayout ->
                with(stateContainer.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java)
                        .newInstance(stateContainer.context)
                } as SimpleStateView) {
                    reset()
                    showMessage(stateManager.errorTextRes)
                    // The error view loads the image at AppConfig.instance.qrcodeUrl2, with
                    // errorImageRes passed alongside it.
                    loadImage(AppConfig.instance.qrcodeUrl2, stateManager.errorImageRes)
                    setButton(
                        stateManager.showRetryButton,
                        stateManager.retryTextRes,
                        stateManager.retryClickListener
                    )
                }
            }
            stateHolder.showLoading()
            val channel: Int = channelId.toInt()
            // An explicit title wins. Otherwise a positive channel id is matched against vodTabs,
            // taken from AppConfig.initData when it has more than one tab and from the
            // com.dralafen config otherwise, so a tab whose text is X gives the title X片库; no
            // match falls back to 片库筛选.
            val channelTitle = title.ifEmpty {
                if (channel > 0) {
                    val tab = (if (AppConfig.initData.vodTabs.size > 1) AppConfig.initData else com.dralafen.AppConfig.INSTANCE.initData)
                        .vodTabs
                        .find { it.channelId == channel }
                    if (tab != null) {
                        "${tab.text}片库"
                    } else "片库筛选"
                } else "片库筛选"
            }

            // These copies make the starting values the request keys even for filter rows the
            // channel config does not define.
            channelKey = channelId
            sortKey = sort
            categoryKey = category
            areaKey = area
            languageKey = language
            yearKey = year


            binding.run {
                //初始化 分类
                val sortBridge = androidx.leanback.widget.ItemBridgeAdapter(sortAdapter, null)
                sortList.setItemAnimator(null)
                sortList.adapter = sortBridge
                FocusHighlights.setup(sortBridge, 3, false)
                sortBridge.setAdapterListener(ChannelItemClickBinder(this@VodChannelActivity))

                val cateBridge = androidx.leanback.widget.ItemBridgeAdapter(categoryAdapter, null)
                cateList.adapter = cateBridge
                cateList.setItemAnimator(null)
                FocusHighlights.setup(cateBridge, 3, false)
                cateBridge.setAdapterListener(CategoryClickBinder(this@VodChannelActivity))

                val areaBridge = androidx.leanback.widget.ItemBridgeAdapter(areaAdapter, null)
                areaList.adapter = areaBridge
                areaList.setItemAnimator(null)
                FocusHighlights.setup(areaBridge, 3, false)
                areaBridge.setAdapterListener(AreaClickBinder(this@VodChannelActivity))

                val languageBridge = androidx.leanback.widget.ItemBridgeAdapter(languageAdapter, null)
                languageList.adapter = languageBridge
                languageList.setItemAnimator(null)
                FocusHighlights.setup(languageBridge, 3, false)
                languageBridge.setAdapterListener(LanguageClickBinder(this@VodChannelActivity))

                val yearBridge = androidx.leanback.widget.ItemBridgeAdapter(yearAdapter, null)
                yearList.adapter = yearBridge
                yearList.setItemAnimator(null)
                FocusHighlights.setup(yearBridge, 3, false)
                yearBridge.setAdapterListener(YearClickBinder(this@VodChannelActivity))
            }
            //正式获取 对应名称
            val mainTab: ChannelItem? = com.dralafen.AppConfig.INSTANCE.initData
                .channelListQuery
                .find { one -> one.channelId == channelId }
            val tagItems = mainTab?.items
            sortTag = tagItems?.find { it.query == "sort" }
            categoryTag = tagItems?.find { it.query == "category" }
            areaTag = tagItems?.find { it.query == "area" }
            languageTag = tagItems?.find { it.query == "language" }
            yearTag = tagItems?.find { it.query == "year" }


            binding.run {
                lytSort.isVisible = sortTag != null
                lytCate.isVisible = categoryTag != null
                lytArea.isVisible = areaTag != null
                lytLanguage.isVisible = languageTag != null
                lytYear.isVisible = yearTag != null
            }
            // The focus chain starts at the search view, and each filter row present is appended
            // in on-screen order.
            val linkIds = mutableListOf<Int>(R.id.lyt_search)

            // The config's selected id becomes the request key, and every tag is copied with
            // isSelected set only for the id that matches. The label is recorded only for a
            // matching, non-empty id, so an empty selection leaves the name blank and off the tip
            // list.
            sortTag?.also { tag ->
                binding.sortList.mainTabId = tabViewId
                linkIds.add(R.id.sort_list)
                val selectedId: String = tag.selected
                val tabTags = tag.data
                sortKey = selectedId
                sortAdapter.addAll(
                    0,
                    tabTags.map {

                        if (it.id == selectedId) {
                            sortName = if (selectedId.isEmpty()) "" else it.name
                        }

                        it.copy(isSelected = it.id == selectedId)
                    }
                )
            }

            categoryTag?.also { tag ->
                binding.cateList.mainTabId = tabViewId
                linkIds.add(R.id.cate_list)
                val selectedId: String = tag.selected
                val tabTags = tag.data
                categoryKey = selectedId
                categoryAdapter.addAll(
                    0,
                    tabTags.map {
                        if (it.id == selectedId) {
                            categoryName = if (selectedId.isEmpty()) "" else it.name
                        }
                        it.copy(isSelected = it.id == selectedId)
                    }

                )
            }
            areaTag?.also { tag ->
                binding.areaList.mainTabId = tabViewId
                linkIds.add(R.id.area_list)
                val selectedId: String = tag.selected
                val tabTags = tag.data
                areaKey = selectedId
                areaAdapter.addAll(
                    0,
                    tabTags.map {
                        if (it.id == selectedId) {
                            areaName = if (selectedId.isEmpty()) "" else it.name
                        }
                        it.copy(isSelected = it.id == selectedId)
                    }
                )
            }
            languageTag?.also { tag ->
                binding.languageList.mainTabId = tabViewId
                linkIds.add(R.id.language_list)
                val selectedId: String = tag.selected
                val tabTags = tag.data
                languageKey = selectedId
                languageAdapter.addAll(
                    0,
                    tabTags.map {
                        if (it.id == selectedId) {
                            languageName = if (selectedId.isEmpty()) "" else it.name
                        }
                        it.copy(isSelected = it.id == selectedId)
                    }

                )
            }

            yearTag?.also { tag ->
                binding.yearList.mainTabId = tabViewId
                linkIds.add(R.id.year_list)
                val selectedId: String = tag.selected
                val tabTags = tag.data
                yearKey = selectedId
                yearAdapter.addAll(
                    0,
                    tabTags.map {
                        if (it.id == selectedId) {
                            yearName = if (selectedId.isEmpty()) "" else it.name
                        }
                        it.copy(isSelected = it.id == selectedId)
                    }

                )
            }


            //处理焦点关系
            if (linkIds.size > 1) {
                for (i in 1 until linkIds.size) {
                    val target = findViewById<View>(linkIds[i])
                    if (target is HorizontalGridTagView) {
                        val prevId = if (i > 0) linkIds[i - 1] else null
                        val prevView = if (prevId != null) findViewById<View>(prevId) else null
                        val nextId = if (i < linkIds.size - 1) linkIds[i + 1] else null
                        val nextView = if (nextId != null) findViewById<View>(nextId) else null
                        target.upFocusView = prevView
                        target.downFocusView = nextView
                    }
                }
            }
            updateSelectedTags()
            binding.run {
                commonTop.getTitleView().text = channelTitle
                // Registers this activity for global focus changes; onDestroy removes it again.
                window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(this@VodChannelActivity)
                listTip.adapter = tagAdapter
                listTip.addItemDecoration(SpacingItemDecoration(24))
                list.setItemAnimator(null)
                list.setHorizontalSpacing(dp2px(resources, 32))
                list.setVerticalSpacing(dp2px(resources, 32))
            }

            //初始化影片 Adapter
            adapter = GridPresenter(defaultAdapter)
            adapter.onItemClickListener =
                object : GridPresenter.OnGridItemClickListener {
                    override fun onItemClicked(
                        focusView: View,
                        itemViewHolder: androidx.leanback.widget.Presenter.ViewHolder,
                        item: Any,
                        position: Int
                    ) {
                        if (item is VodCommon) {
                            Router.start(
                                this@VodChannelActivity,
                                Uri.parse(item.url),
                                Bundle(),
                                null,
                                DefaultNavCallback()
                            )
                        }
                    }
                }
            with(binding.list) {
                addItemSelectedListener(focusChangeListener)
                setNumColumns(7)
            }
            FocusHighlights.setup(adapter, 2, false)
            // When the load-more state reports that more is needed, a non-refresh initLayout
            // fetches the next page with the stored cursor.
            adapter.loadMoreThreshold = 10
            adapter.loadMoreState.stateCallback = { needsMore ->
                if (needsMore) {
                    initLayout(false)
                }
            }

            binding.list.adapter = adapter
            //设置 焦点事件,
            binding.list.setGridListListener(object : VerticalGridPageView.GridListener {
                // Reaching the top of the grid, pressing up there or going back there all move
                // focus to the sort row; the first two also reopen the filter panel.
                override fun onScrollToTop() {
                    setFilterVisible(true)
                    binding.sortList.requestFocus()
                }

                override fun onUpAtTop() {
                    setFilterVisible(true)
                    binding.sortList.requestFocus()
                }

                override fun onDownAtSecond() {}

                override fun onBackAtTop() {
                    binding.sortList.requestFocus()
                }

                // The end toast appears only when no next cursor is stored, which means the last
                // response returned a blank one.
                override fun onFocusEnd() {
                    if (adapter.next.isEmpty()) {
                        Toasts.showToast(
                            this@VodChannelActivity,
                            StringResources.getString(this@VodChannelActivity, R.string.common_toast_more_end)
                        )
                    }
                }
            })
        }

    }


    /**
     * Removes both listeners added in setupViews before the superclass tears the activity down.
     */
    override fun onDestroy() {
        binding.list.removeItemSelectedListener(focusChangeListener)
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The top bar is paused and resumed in step with the activity.
        binding.commonTop.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.commonTop.resume()
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {}
}

// The names this screen gives the views of activity_channel.
val FilterBinding.lytState get() = stateLayout
/**
 * setFilterVisible toggles these three views together.
 */
val FilterBinding.lytFilter get() = filterLayout
val FilterBinding.lytTip get() = tipLayout
val FilterBinding.lytResult get() = resultLayout
val FilterBinding.lytSort get() = sortLayout
val FilterBinding.lytCate get() = cateLayout
val FilterBinding.lytArea get() = areaLayout
val FilterBinding.lytLanguage get() = languageLayout
val FilterBinding.lytYear get() = yearLayout
/**
 * initLayout writes the same page text to both labels, so the filter tip and the result summary
 * match.
 */
val FilterBinding.tvPage get() = tipTotal
val FilterBinding.tvResultPage get() = tipTotal2
