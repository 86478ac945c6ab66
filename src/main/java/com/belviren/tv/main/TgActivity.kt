/*
 * Shows a detail page for one record fetched by id. A loading view appears first, then either the
 * content or an error view. initViews sets up the state manager's loading and error builders and
 * shows loading. initLayout then requests the record. On success it stores the record on the view
 * model, swaps in a video or banner fragment, fills the page fields and logs an analytics event.
 * On failure it shows the error view.
 */
package com.belviren.tv.main

import com.ext.TextViews
import com.click.onClick
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import coil.load
import com.dralafen.AnalyticsEvents
import com.api.ApiCache
import com.api.callWithResult
import com.jalderen.limit.AppConfig
import com.jalderen.limit.UserSession
import com.c.data.Tg
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.view.binding.AboutPageBinding
import com.delegate.TitleProperty
import com.tormedex.tvd1.R
import com.l1.AppService
import com.sytelin.StateManager
import com.belviren.tv.callbacks.HomeBannerFragment
import com.belviren.tv.callbacks.QrCodeLoader
import com.tg.RetryClickListener
import com.tg.TgViewModel
import com.belviren.tv.callbacks.VideoPlayerFragment
import com.viewbinding.viewBinding
import kotlinx.coroutines.launch

class TgActivity : XuArchActivity(R.layout.activity_tg) {

    // The binding is bound to the first child of the content view.
    val binding by viewBinding(AboutPageBinding::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }

    private val viewModel: TgViewModel by viewModels()

    private val tgId: String by TitleProperty("1")

    val stateController by lazy { StateManager().bindActivity(this) }

    override fun initViews() {
        findViewById<View>(android.R.id.content)
            .setBackgroundResource(R.mipmap.mainm_bg_tg)

        stateController.stateManager.apply {
            retryClickListener = RetryClickListener(this@TgActivity)
            // Both builders turn the holder into a SimpleStateView, creating one through its
            // Context constructor when a factory is needed. They then style it from the state
            // manager's loading or error resources.
            loadingBuilder = { holder ->
                (holder.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(holder.context)
                } as SimpleStateView).apply {
                    setFullHeight()
                    showMessage(loadingTextRes)
                    setImage(loadingImageRes)
                    updateButton(false)
                }
            }
            errorBuilder = { holder ->
                (holder.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(holder.context)
                } as SimpleStateView).apply {
                    setFullHeight()
                    showMessage(errorTextRes)
                    // Unlike the loading view, the error view loads its image from the configured
                    // URL, uses the error image resource as a fallback, and may show a retry
                    // button wired to the retry listener.
                    loadImage(AppConfig.instance.qrcodeUrl2, errorImageRes)
                    setButton(showRetryButton, retryTextRes, retryClickListener)
                }
            }
        }

        // Loading stays visible until the request callback in initLayout switches to content or
        // error.
        stateController.showLoading()

        binding.backText.onClick { finish() }
    }

    override fun initLayout(firstCreated: Boolean) {
        val call = ApiCache.create(AppService::class.java).getTg(tgId)
        callWithResult(call, lifecycleScope) { result ->
            if (result.isSuccess) {
                // The result is stored on the activity-scoped view model before the fragment
                // transaction is committed.
                viewModel.home = result.data
                // A videoUrl of "" or "   " counts as blank. That selects HomeBannerFragment and
                // logs tk_isVod 0. Any other value selects VideoPlayerFragment and logs 1.
                val hasUrl = result.data.videoUrl.isNotBlank()
                showContent()
                supportFragmentManager.commit {
                    replace( R.id.sub_page, if (hasUrl) VideoPlayerFragment() else HomeBannerFragment())
                }
                updateShareCard(result.data)
                AnalyticsEvents.logEvent(
                    "vk_tg",
                    mapOf("tk_tgId" to tgId, "tk_isVod" to (if (hasUrl) 1 else 0), "tk_userId" to UserSession.currentMe.id)
                )
            } else {
                // An unsuccessful result and an onError callback both end in the same error view.
                stateController.showError()
            }
        }.onError  {
            stateController.showError()
        }
    }

    private fun showContent() {
        stateController.showContent()
    }


    private fun updateShareCard(data: Tg) {
        val logoStatic = data.logoStatic
        // The image request carries the logo's group and index as request parameters.
        binding.logo.load(logoStatic.imageUrl()) {
            setParameter("group", logoStatic.imageGroup)
            setParameter("imageIndex", logoStatic.imageIndex())
        }
        binding.titleText.text = data.title
        TextViews.setText(binding.descText, data.desc)
        TextViews.setText(binding.webText, data.webLink)
        TextViews.setText(binding.tipText, data.qrcodeTip)
        val link = data.qrcodeLink
        // An empty QR link hides both the code and its tip. Otherwise both are shown and the code
        // loads in lifecycleScope, so the load is cancelled when the activity is destroyed.
        if (link.isEmpty()) {
            binding.qrCode.visibility = View.GONE
            binding.tipText.visibility = View.GONE
        } else {
            binding.qrCode.visibility = View.VISIBLE
            binding.tipText.visibility = View.VISIBLE
            lifecycleScope.launch {
                QrCodeLoader(this@TgActivity, link).load()
            }
        }
    }


}
