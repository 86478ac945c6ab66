/*
 * Shows the app-install screen by requesting install info for this channel, OS, package and
 * version code, then switching a shared state manager between loading, content and error views.
 * initViews sets the background, defines how the loading and error views are built and shows
 * loading. initLayout's callback then shows content or error. On success it fills the version and
 * description text and starts the poster and QR-code loads as lifecycleScope coroutines, so they
 * end with the activity. The shared CacheInterceptor.cacheFailCount is reset on success and
 * incremented only on call errors; a non-success result shows the error view without changing it.
 */
package com.belviren.tv.main

import com.ext.TextViews
import com.viewbinding.viewBinding
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.api.ApiCache
import com.api.callWithResult
import com.version.AppVersion
import com.view.binding.DownloadBinding
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.jalderen.limit.AppConfig
import com.jalderen.limit.AppContext
import com.belviren.tv.callbacks.AppInstallPosterLoader
import com.belviren.tv.callbacks.AppInstallQrLoader
import com.belviren.tv.callbacks.SelectionClickListener
import com.dralafen.LogUtil
import com.tormedex.tvd1.R
import com.app.network.CacheInterceptor
import com.l1.AppService
import com.sytelin.StateManager
import kotlinx.coroutines.launch

/** 应用安装 */
class AppInstallActivity : XuArchActivity(R.layout.activity_app_install) {

    /**
     * Binds against the first child of the content frame, which is the root inflated from the
     * activity layout.
     */
    val viewBinding by viewBinding(DownloadBinding::class.java, null) {
        (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
    }

    /**
     * Lazy, so initViews and initLayout share one StateManager bound to this activity on first
     * use.
     */
    val presenter by lazy {
        StateManager().bindActivity(this)
    }

    override fun initLayout(refresh: Boolean) {
        // The version is sent as the version code in string form, not a version name.
        val call = ApiCache.create(AppService::class.java).getAppInstall(appChannel = AppContext.INSTANCE.channel,
                appOs = "android", pkg = packageName,
                version = AppVersion.versionCode(this).toString())
        call.callWithResult(lifecycleScope) {
            if (it.isSuccess) {
                presenter.showContent()
                LogUtil.logError("xxx " + CacheInterceptor.cacheFailCount)
                // a successful request resets the failure counter
                CacheInterceptor.cacheFailCount = 0
                lifecycleScope.launch { AppInstallPosterLoader.loadPoster(this@AppInstallActivity, it.data.ios) }
                // Inside run the receiver changes but `it` still refers to the call result, which
                // is why the fields are read through it.data.android.
                it.data.android.run {
                    viewBinding.run {
                        apkVersion.text = it.data.android.ver
                        TextViews.setText(apkTip, it.data.android.desc)
                    }
                    // Launched separately from the poster load, so the QR code does not wait for
                    // the poster.
                    lifecycleScope.launch { AppInstallQrLoader.loadQrcode(this@AppInstallActivity, it.data.android) }
                }

            } else {
                presenter.showError()
            }
        }.onError {
            presenter.showError()
            LogUtil.logError("xxx " + CacheInterceptor.cacheFailCount)
            // Incremented only on call errors; a response that arrives but is not a success leaves
            // the count unchanged.
            CacheInterceptor.cacheFailCount++
        }

    }

    override fun initViews() {
        findViewById<View>( android.R.id.content).setBackgroundResource(R.mipmap.mainm_bg_app)

        presenter.stateManager.apply {
            retryClickListener = SelectionClickListener(this@AppInstallActivity, 0)
            // Reuses or creates a SimpleStateView through its Context constructor; the cast
            // assumes switchState returns that type.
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
            // Built like the loading view, but it also loads the configured qrcodeUrl2 image
            // alongside errorImageRes and shows a retry button as configured.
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
        presenter.showLoading()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
