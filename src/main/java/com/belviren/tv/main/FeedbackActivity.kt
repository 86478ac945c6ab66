/*
 * Shows the feedback screen: fetches the "feedback" article, shows its content text and, when
 * present, the first QR code with its tip. A lazily bound StateManager moves between loading,
 * content and error views. initViews configures those views, sets the top-bar title and makes the
 * content text scrollable. The top bar refreshes only between onResume and onPause. The shared
 * CacheInterceptor.cacheFailCount is reset on success and incremented on call errors, the same as
 * the install screen.
 */
package com.belviren.tv.main

import com.ext.TextViews
import com.viewbinding.viewBinding
import com.delegate.TitleProperty
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.api.ApiCache
import com.api.callWithResult
import com.view.binding.ContactBinding
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.jalderen.limit.AppConfig
import com.belviren.tv.callbacks.FeedbackQrLoader
import com.belviren.tv.callbacks.SwitchableClickListener
import com.dralafen.LogUtil
import com.tormedex.tvd1.R
import com.app.network.CacheInterceptor
import com.l1.ArticleService
import com.sytelin.StateManager
import kotlinx.coroutines.launch

/** 意见反馈 */
class FeedbackActivity : XuArchActivity(R.layout.activity_feedback) {

    val viewBinding by viewBinding(ContactBinding::class.java, null) {
        (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
    }
    /**
     * Delegated property; its value is only read, to label the top bar.
     */
    private var title by TitleProperty("\u5efa\u8bae\u53cd\u9988")

    val presenter by lazy {
        StateManager().bindActivity(this)
    }

    override fun initLayout(refresh: Boolean) {
        val articleService = ApiCache.create(ArticleService::class.java)
        // The article is chosen by the "feedback" key, with an empty first argument.
        val call = articleService.getArticleDetail("", "feedback")
        call.callWithResult(lifecycleScope) {
            if (it.isSuccess) {
                LogUtil.logError("xxx " + CacheInterceptor.cacheFailCount)
                // a successful request resets the failure counter
                CacheInterceptor.cacheFailCount = 0

                //BIND DATA
                presenter.showContent()
                viewBinding.run {
                    it.data.run {
                        TextViews.setText(contentText, content)
                        // Only the first QR entry is used; with an empty list, the tip and image
                        // keep the state they have in the layout.
                        val qr = qrcodeList.firstOrNull()
                        // This `it` shadows the call result and refers to the QR entry.
                        qr?.let {
                            TextViews.setText(qrcodeTip, it.desc)
                            val qrUrl = it.url
                            // An empty URL hides the image and starts no load, so the loader never
                            // receives an empty address.
                            if (qrUrl.isEmpty()) {
                                qrcodeImage.visibility = View.GONE
                            } else {
                                qrcodeImage.visibility = View.VISIBLE
                                // qr code
                                lifecycleScope.launch { FeedbackQrLoader.loadQrcode(this@FeedbackActivity, qrUrl) }
                            }
                        }
                    }

                }
            } else {
                presenter.showError()
            }
        }.onError {
            presenter.showError()
            LogUtil.logError("xxx " + CacheInterceptor.cacheFailCount)
            // Incremented only on call errors; a non-success response shows the error view but
            // leaves the count as it is.
            CacheInterceptor.cacheFailCount++
        }

    }

    override fun onPause() {
        super.onPause()
        // Paired with startRefresh() in onResume, so the top bar only runs while the activity is in the
        // foreground.
        viewBinding.commonTop.stopRefresh()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.commonTop.startRefresh()
    }

    override fun initViews() {
        presenter.stateManager.apply {
            // Stored in the state manager and used only by the error view's retry button, built
            // below.
            retryClickListener = SwitchableClickListener(this@FeedbackActivity, 0)
            // The loading view shows a message and image with the button hidden, through
            // updateButton(false).
            loadingBuilder = { stateLayout ->
                (stateLayout.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(stateLayout.context)
                } as SimpleStateView)
                        .run {
                            setFullHeight()
                            showMessage(this@apply.loadingTextRes)
                            setImage(this@apply.loadingImageRes)
                            updateButton(false)
                        }
            }
            // Same view type as the loading state, but with the error text, the qrcodeUrl2 image
            // and a retry button as configured.
            errorBuilder = { stateLayout ->
                (stateLayout.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(stateLayout.context)
                } as SimpleStateView)
                        .run {
                            setFullHeight()
                            showMessage(this@apply.errorTextRes)
                            loadImage(AppConfig.instance.qrcodeUrl2, this@apply.errorImageRes)
                            setButton(this@apply.showRetryButton,
                                    this@apply.retryTextRes, this@apply.retryClickListener)
                        }
            }
        }
        // The loading view stays until initLayout's callback switches to content or error.
        presenter.showLoading()
        viewBinding.run {
            // The delegated title is copied into the shared top bar's title view once, when the
            // views are set up.
            commonTop.getTitleView().text = title
            // Lets contentText scroll long text inside its own bounds, with a visible scrollbar.
            contentText.movementMethod = ScrollingMovementMethod()
            contentText.isVerticalScrollBarEnabled = true
        }
    }


}
