/*
 * Shows a help article as HTML text above a three-column grid of its qrcodeList items, and
 * switches a StateLayout between loading, content and error states. The article id comes either
 * from the activity-scoped HelpViewModel, where each selectedCateId change triggers a reload, or
 * from pageKey through loadData. Each load calls ArticleService.getArticleDetail in the fragment's
 * lifecycleScope. The error view built in initView offers a retry that repeats the same request.
 */
package com.belviren.tv.callbacks

import com.dralafen.LogUtil
import com.ext.TextViews
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.api.ApiCache
import com.api.callWithResult
import com.base.BaseFragment
import com.jalnenor.bindView
import com.c.ui.state.SimpleStateView
import com.c.ui.state.StateLayout
import com.jalderen.limit.AppConfig
import com.fenlenia.SpacingItemDecoration
import com.tormedex.tvd1.R
import com.app.network.CacheInterceptor
import com.l1.ArticleService
import com.sytelin.StateManager
import com.help.HelpViewModel

class HelpFragment : BaseFragment(R.layout.fragment_help) {

    companion object {
        const val defaultId = 0
    }

    /**
     * Shared with the host activity, so the category id its tab list selects reaches this
     * fragment.
     */
    private val viewModel by activityViewModels<HelpViewModel>()

    private val stateLayout: StateLayout by bindView(R.id.lyt_state)
    private val contentView: TextView by bindView(R.id.txt_content)
    private val listView: RecyclerView by bindView(R.id.list)

    private val recyclerView get() = listView

    private val adapter: HelpAdapter by lazy { HelpAdapter() }
    /**
     * Bound to stateLayout on first access.
     */
    private val stateController by lazy { StateManager().bindLayout(stateLayout) }

    private var articleId = ""

    /** An article id handed in by a caller that then reloads the page with [loadData]. */
    @JvmField
    var pageKey = ""

    /**
     * An empty pageKey leaves the current articleId in place before the reload.
     */
    fun loadData() {
        if (pageKey.isNotEmpty()) articleId = pageKey
        loadArticle()
    }

    fun getStateView() = stateController

    /**
     * Loads whatever articleId currently holds. An unsuccessful result and a thrown error both end
     * in the error state, but only the error path increments CacheInterceptor.cacheFailCount.
     * Success resets the cache count to 0.
     */
    fun loadArticle() {
        stateController.showLoading()
        ApiCache.create(ArticleService::class.java).getArticleDetail(articleId, "")
            .callWithResult(lifecycleScope) {
                if (it.isSuccess) {
                    stateController.showContent()
                    CacheInterceptor.setCacheCount(0)

                    TextViews.setHtml(contentView, it.data.content)
                    adapter.items = it.data.qrcodeList
                    // The whole adapter list is replaced, so a full notifyDataSetChanged is used;
                    // with the item animator removed in initView, the grid redraws without change
                    // animations.
                    adapter.notifyDataSetChanged()
                } else {
                    stateController.showError()
                }
            }.onError {
                stateController.showError()
                LogUtil.logError("xxx ${CacheInterceptor.cacheFailCount}")
                CacheInterceptor.cacheFailCount++
            }

    }

    override fun initView() {
        // Stops the state layout's transitions from also animating its parent views when the state
        // switches.
        stateLayout.layoutTransition.setAnimateParentHierarchy(false)
        stateController.stateManager.apply {
            retryClickListener = View.OnClickListener { loadArticle() }
            errorBuilder = { layout ->
                // the state view is created through its (Context) constructor
                (layout.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                } as SimpleStateView)
                    .apply {
                        setFullHeight()
                        showMessage(errorTextRes)
                        loadImage(AppConfig.instance.qrcodeUrl2, errorImageRes)
                        setButton(showRetryButton, retryTextRes, retryClickListener)
                    }
            }
        }

        stateController.showLoading()

        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        // Lays the qrcode items out three per row.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView.addItemDecoration(SpacingItemDecoration(48, 48))
        recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner ties reloads to the view's lifetime, so each newly
        // selected category id loads its article only while the view exists.
        viewModel.selectedCateId.observe(viewLifecycleOwner, Observer {
            articleId = it
            loadArticle()
        })

    }
}
