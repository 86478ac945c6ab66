/*
 * A TV search screen that runs a paged video search for the current keyword or, when there is no
 * keyword, shows recommendation rows built from stored search history, hot keywords and page
 * blocks. initLayout picks the mode: it either calls searchVideos or starts loadHotKeys and
 * loadPageBlocks, and each of those calls reloadContent when it finishes. Keyword edits from the
 * letter grid and the delete button go through scheduleSearch, which debounces them with a 500 ms
 * runnable posted on the input view. Search results go into repository, and adapter.name holds the
 * next-page token, so setupViews must create adapter before any search runs.
 */
package com.belviren.tv.video

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.GridLayoutManager
import com.adapter.AdapterBinding
import com.adapter.setLoadMoreRow
import com.l1.VodService
import com.c.data.Header
import com.c.data.ItemSearchHistory
import com.c.data.ItemSearchKey
import com.c.data.PageSectionBlocks
import com.c.data.SearchHistory
import com.c.data.SearchHotKey
import com.c.data.SectionSearchHistory
import com.c.data.SectionSearchKey
import com.c.data.VodCommon
import com.c.data.XuSimpleResult
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.click.onSingleClick
import com.ixrino.isNetworkAvailable
import com.dralafen.StringEventListener
import com.dralafen.VodSearchHistoryStore
import com.core.debugLog
import com.view.binding.SearchBinding
import com.dimens.dpToPx
import com.extras.ExtraDelegate
import com.talnotix.listeners.GridPresenter
import com.app.home.LetterAdapter
import com.tormedex.tvd1.R
import com.net.Api
import com.api.ApiCache
import com.dimension.DimensionUtils
import com.viewbinding.viewBinding
import com.c.leanback.ui.VerticalRightPageView
import com.net.enqueue
import com.home.presenter.VodCardPresenter
import com.router.navigate
import com.routing.RouteOptions
import com.rows.toRow
import com.scope.ownerScope
import com.welnofen.SearchSectionRegistry
import com.sytelin.StateManager
import com.support.Counters
import com.support.withLoading
import com.toast.showToast

class VodSearchActivity : XuArchActivity(R.layout.activity_search),
    StringEventListener,
    ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Debounce state: 0 means idle, 1 means the first edit has searched and its timer is pending,
     * and 2 means more edits came before the timer fired.
     */
    private var pendingSearchCount = 0
    private lateinit var adapter: GridPresenter
    /**
     * Incremented in the onFinish of both recommendation loaders, just before each calls
     * reloadContent.
     */
    private var retryCount = 0
    /**
     * Cached results of the recommendation loaders; they stay null until a load succeeds and are
     * read by reloadContent.
     */
    private var hotKeys: List<ItemSearchKey>? = null
    private var sectionBlocks: PageSectionBlocks? = null
    private val binding: SearchBinding by viewBinding(SearchBinding::class.java)
    private val resultState by lazy {
        StateManager().attach(binding.lytState)
    }

    // Filled from the launching intent under the property name "k"
    private val k: String by ExtraDelegate("")
    /**
     * The active search term; when it is non-empty, initLayout searches and reloadContent skips
     * the recommendations.
     */
    private var keyword = ""
    /**
     * Holds the recommendation rows shown in blockList; loadRecommend replaces all of them on each
     * call.
     */
    private val historyAdapter by lazy {
        AdapterBinding(SearchSectionRegistry())
    }

    /**
     * With reset true, a new search starts: the network is checked, the loading state is shown and
     * the page token is cleared. With reset false, the next page is appended using the token kept
     * in adapter.name.
     */
    fun searchVideos(reset: Boolean) {
        debugLog("sss " + keyword)
        if (reset) {
            if (!isNetworkAvailable(this)) {
                showMessageState("网络异常")
                return
            }
            showContent()
            adapter.setName("")
        }

        val service = Api.create(VodService::class.java)
        val call = service.searchVods(keyword, adapter.name)
        val request = enqueue(call, ownerScope(this)) { result ->
            if (reset) {
                // The clear happens inside the callback, so old results stay on screen until a
                // response arrives, and it runs even when the result is not a success.
                repository.clear()
            }
            if (result.isSuccess) {
                hideState()
                repository.addAll(repository.size(), result.data.items)
                // The server's next token drives paging. For example, next "p2" is sent on the
                // following call and keeps hasMore true, while a blank next stops load-more.
                adapter.setName(result.data.next)
                adapter.setHasMore(!result.data.next.isBlank())
                updateResultCount(result.data.total)
            }
        }
        // Only a fresh search shows the error state; a failed page load changes nothing here.
        request.onError {
            if (reset) {
                showMessageState("网络异常")
            }
        }
        // The loading wrapper is used only for paging, because a fresh search already shows the
        // state view's loading layout.
        if (!reset) {
            val message = getString(R.string.common_loading)
            withLoading(request, this, false, message)
        }
    }

    /**
     * ****start 页面**************************************************
     */
    override fun initLayout(fromNetwork: Boolean) {
        // fromNetwork is true when the retry button calls this method.
        if (fromNetwork && !isNetworkAvailable(this)) {
            showMessageState("网络异常")
            return
        }
        if (keyword.isNotEmpty()) {
            searchVideos(fromNetwork)
        } else {
            loadHotKeys()
            loadPageBlocks()
        }
    }

    override fun setupViews() {
        binding.lytState.layoutTransition.setAnimateParentHierarchy(false)
        resultState.manager().apply {
            // Retry reruns the whole layout choice with the network check.
            onRetry = { initLayout(true) }
            errorView = { layout ->
                val view = layout.obtainView(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java)
                        .newInstance(layout.context)
                } as SimpleStateView
                view.setFullHeight()
                view.showMessage(title)
                view.setImage(icon)
                view.updateButton(false)
            }
            loadingView = {
            }
        }
        showContent()
        val binding = binding
        // Focus changes anywhere in the window reach onGlobalFocusChanged; the listener is removed
        // in onDestroy.
        window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(this)
        binding.txtClear.onSingleClick {
            binding.inputSearch.setText("")
        }
        binding.txtDelete.onSingleClick {
            val input = binding.inputSearch
            val key = input.text.toString()
            if (key.isNotEmpty()) {
                // Removes only the last character, then debounces a new search.
                input.setText(key.substring(0, key.length - 1))
                scheduleSearch()
            }
        }

        // The keys are A–Z, then 1–9, with 0 added last: 35 keys in 6 columns, which gives 6 rows
        // with 5 keys in the last row.
        val keys = ('A'..'Z').map { it.toString() } + (1..9).map { it.toString() }
        val letters = keys + "0"
        binding.listLetter.itemAnimator = null
        binding.listLetter.setHasFixedSize(true)
        binding.listLetter.layoutManager = GridLayoutManager(this, 6)
        val letterAdapter = LetterAdapter(letters)
        letterAdapter.onLetterSelected = { text ->
            var key = binding.inputSearch.text.toString()
            key += text
            binding.inputSearch.setText(key)
            scheduleSearch()
        }
        binding.listLetter.adapter = letterAdapter
        binding.blockList.verticalSpacing = dpToPx(resources, 32)
        binding.blockList.itemAnimator = null
        binding.blockList.adapter = androidx.leanback.widget.ItemBridgeAdapter(historyAdapter, null)
        binding.blockList.apply {
            upLimit = -1
            setGridListListener(noOpGridListener)
        }
        binding.list.horizontalSpacing = DimensionUtils.dpToPx(resources, 32)
        binding.list.verticalSpacing = DimensionUtils.dpToPx(resources, 32)
        binding.list.itemAnimator = null
        adapter = GridPresenter(repository)
        adapter.clickListener = object : GridPresenter.OnGridItemClickListener {
            override fun onItemClicked(
                focusView: View,
                itemViewHolder: androidx.leanback.widget.Presenter.ViewHolder,
                item: Any,
                position: Int
            ) {
                // The clicked item goes first and the stored entries follow; the linked set keeps
                // the first of any equal entries, so an equal older copy is dropped from the saved
                // history.
                if (item is VodCommon) {
                    val list = linkedSetOf(
                        ItemSearchHistory(
                            item.id,
                            item.title,
                            item.url,
                            item.image,
                            item.imagePath,
                            item.imageGroup
                        )
                    )
                    list.addAll(VodSearchHistoryStore.INSTANCE.vodSearchHistory.list)
                    VodSearchHistoryStore.INSTANCE.vodSearchHistory = SearchHistory(list.toList())
                    val url = item.url
                    val bundle = Bundle()
                    val uri = Uri.parse(url)
                    navigate(this@VodSearchActivity, uri, bundle, null, RouteOptions())
                }
            }
        }
        binding.list.setNumColumns(5)
        binding.list.upLimit = 4
        // Paging is set up here: onLoadMore with true fetches the next page through
        // searchVideos(false).
        adapter.setLoadMoreRow(2, false)
        adapter.preloadCount = 8
        adapter.scrollListener.onLoadMore = {
            if (it) {
                searchVideos(false)
            }
        }
        binding.list.adapter = adapter
        binding.list.setGridListListener(noOpGridListener)
        // A keyword passed with the launching intent fills the input and sets keyword, which
        // initLayout checks to choose the search branch.
        if (k.isNotEmpty()) {
            keyword = k
            binding.inputSearch.setText(keyword)
            binding.txtClear.requestFocus()
        }
    }

    /**
     * ****start 事件******************************************
     */
    // Runs 500 ms after the last input; searches again if more input came meanwhile
    private val searchRunnable = Runnable {
        // A count above 1 means edits came after the immediate search, so one trailing search runs
        // with the latest text. For example, typing A searches "A" at once (count 1); typing B 200
        // ms later sets the count to 2 and restarts the timer; at 700 ms the runnable searches
        // "AB" and resets the count to 0.
        if (pendingSearchCount > 1) {
            submitSearch()
        }
        pendingSearchCount = 0
    }

    /**
     * The first edit searches at once and arms the timer; later edits only push the timer back 500
     * ms.
     */
    private fun scheduleSearch() {
        if (pendingSearchCount > 0) {
            this.binding.inputSearch.removeCallbacks(searchRunnable)
            this.binding.inputSearch.postDelayed(searchRunnable, 500)
            pendingSearchCount = 2
        } else {
            pendingSearchCount = 1
            this.binding.inputSearch.postDelayed(searchRunnable, 500)
            submitSearch()
        }
    }

    /**
     * Reads the text from the input field and not from keyword; with empty input it only shows a
     * prompt toast.
     */
    fun submitSearch() {
        val keyword = binding.inputSearch.text.toString()
        if (keyword.isNotEmpty()) {
            this.keyword = keyword
            searchVideos(true)
        } else {
            showToast(this, "输入影片名称首字母进行搜索")
        }
    }

    /**
     * An external string event replaces keyword even when it is empty, but only a non-empty event
     * fills the input and searches.
     */
    override fun onEvent(event: String) {
        this.keyword = event
        if (keyword.isNotEmpty()) {
            binding.inputSearch.setText(keyword)
            binding.txtClear.requestFocus()
            searchVideos(true)
        }
    }

    /** A listener that only lets the grids keep Up at their top rows. */
    private val noOpGridListener = object : VerticalRightPageView.GridListener {
        override fun onScrollToTop() {}
        override fun onUpAtTop() {}
        override fun onDownAtSecond() {}
        override fun onBackAtTop() {}
        override fun onFocusEnd() {}
    }

    /**
     * Search result items, drawn with VodCardPresenter. The first access in setupViews creates it.
     */
    private val repository by lazy {
        AdapterBinding(VodCardPresenter())
    }

    /**
     * Fetches page blocks through the cached API. Success resets the shared failure counter and
     * error increments it; either way, onFinish reloads the content.
     */
    private fun loadPageBlocks() {
        val call = ApiCache.create(VodService::class.java).getStreamViews(
            "10007",
            "0",
            "0"
        )
        val request = enqueue(call, ownerScope(this)) { result: XuSimpleResult<PageSectionBlocks> ->
            if (result.isSuccess) {
                debugLog("xxx " + Counters.blockFailures)
                Counters.blockFailures = 0
                sectionBlocks = result.data
            }
        }
        request.onError {
            debugLog("xxx " + Counters.blockFailures)
            Counters.blockFailures++
        }
        request.onFinish {
            retryCount++
            reloadContent()
        }
    }

    /**
     * Runs after each recommendation loader finishes, so it can render twice: first with whichever
     * result came back first, then again with both.
     */
    private fun reloadContent() {
        if (retryCount == 0) {
            showContent()
            loadHotKeys()
            loadPageBlocks()
            return
        }
        if (keyword.isNotEmpty()) {
            return
        }
        val list = VodSearchHistoryStore.INSTANCE.vodSearchHistory.list
        // The error message appears only when history, hot keys and blocks are all absent.
        if (list.isEmpty() && hotKeys?.isNotEmpty() != true && sectionBlocks == null) {
            showMessageState("推荐请求异常")
            return
        }
        if (retryCount < 1) {
            val total =
                "wait $retryCount = ${hotKeys?.size} | ${sectionBlocks != null}"
            debugLog(total)
            return
        }
        hideState()
        // A count of 0 hides the result grid and shows blockList with the recommendations.
        updateResultCount(0)
        loadRecommend(list, hotKeys, sectionBlocks)
    }

    /**
     * Hides the text message and shows the state view's empty loading layout.
     */
    private fun showContent() {
        binding.txtState.visibility = View.GONE
        resultState.showLoading()
    }

    private fun showMessageState(message: String) {
        binding.txtState.visibility = View.VISIBLE
        binding.txtState.text = message
        resultState.showError()
    }

    private fun hideState() {
        binding.txtState.visibility = View.GONE
        resultState.showContent()
    }

    /**
     * A count above 0 shows the result area and hides the recommendations; otherwise the reverse.
     */
    private fun updateResultCount(count: Int) {
        val hasResult = count > 0
        binding.lytResult.visibility = if (hasResult) View.VISIBLE else View.GONE
        binding.blockList.visibility = if (hasResult) View.GONE else View.VISIBLE
        binding.txtTotal.text = "共" + count + "条记录"
    }

    override fun onDestroy() {
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        super.onDestroy()
    }

    /**
     * When focus moves into a HorizontalGridView from another view, it is passed to that grid's
     * first attached child.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus != null && oldFocus != null) {
            if (newFocus is HorizontalGridView) {
                val childAt = newFocus.getChildAt(0)
                childAt?.requestFocus()
            }
        }
    }

    /**
     * ****start 接口******************************************
     */
    fun loadHotKeys() {
        // Works like loadPageBlocks: it keeps the hot keywords on success, counts failures in
        // Counters, and calls reloadContent on finish.
        val call =
            ApiCache.create(VodService::class.java).getHotSearchWords()
        enqueue(call, ownerScope(this)) { result: XuSimpleResult<SearchHotKey> ->
            if (result.isSuccess) {
                Counters.hotKeyFailures = 0
                hotKeys = result.data.keywords
            }
        }.run {
            onError {
                Counters.hotKeyFailures++
            }
            onFinish {
                retryCount++
                reloadContent()
            }
        }
    }


    /**
     * Rows are built in a fixed order: history, then hot keywords, then each page block. toRow
     * results that are null are skipped.
     */
    private fun loadRecommend(
        list: List<ItemSearchHistory>,
        hotKeys: List<ItemSearchKey>?,
        sectionBlocks: PageSectionBlocks?
    ) {
        val items: MutableList<Any> = ArrayList()
        if (list.isNotEmpty()) {
            val header = Header("搜索记录")
            val section = toRow(
                SectionSearchHistory(
                    "history", header, list
                )
            )
            if (section != null) {
                items.add(section)
            }
        }
        if (!hotKeys.isNullOrEmpty()) {
            val header = Header("搜索热词")
            val section = toRow(
                SectionSearchKey(
                    "searchKey", header, hotKeys
                )
            )
            if (section != null) {
                items.add(section)
            }
        }
        if (sectionBlocks != null) {
            val blocks = sectionBlocks.blocks
            if (blocks != null) {
                for (item in blocks) {
                    val row = toRow(item)
                    if (row != null) {
                        items.add(row)
                    }
                }
            }
        }
        historyAdapter.clear()
        historyAdapter.addAll(0, items)
    }
}
