/*
 * Shows a TV connect screen: a loading state first, then the connect code and QR image from the
 * getTvConnect call, or an error view if nothing has loaded yet. startConnect uses the connecting
 * flag to block overlapping requests, and onComplete clears it. A response carrying vodData routes
 * to the vod detail path and finishes the activity instead. While the activity is resumed, an
 * ActiveDataPoller runs as tipJob, and onPause and initLayout cancel it. A separate coroutine
 * started in initView waits at least 60 seconds between attempts to show a TipDialog, and shows it
 * only if no tip was shown yet and the activity is resumed and not finishing.
 */
package com.belviren.tv.video

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.api.ApiCache
import com.api.callWithResult
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.c.ui.state.StateLayout
import com.dralafen.LogUtil
import com.jalderen.limit.AppConfig
import com.view.binding.QrCodeBinding2
import com.dialog.TipDialog
import com.app.home.ActiveDataPoller
import com.app.home.ConnectFlagResetAction
import com.app.home.FinishActivityAction
import com.app.home.QrCodeLoader
import com.app.home.CancelClickListener
import com.tormedex.tvd1.R
import com.navigation.NavigationCallback
import com.app.network.ErrorHandler
import com.network.NetworkStats
import com.router.Router
import com.l1.AppService
import com.sytelin.StateManager
import com.util.Toasts
import com.viewbinding.lazyViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TvConnectActivity : XuArchActivity(R.layout.activity_tv_connect) {

    companion object {
        const val DEFAULT_CODE_INDEX = 0

    }

    /**
     * This class only ever sets the flag to true, so the timer loop shows at most one dialog
     * unless other code resets it.
     */
    @JvmField
    var tipShown = false
    /**
     * True between onResume and onPause; the tip loop checks it so the dialog never appears over a
     * paused screen.
     */
    var resumed = false

    /**
     * Holds the poller coroutine started in onResume so that onPause and initLayout can cancel it;
     * it is null when no poller runs.
     */
    @JvmField
    var tipJob: Job? = null

    /**
     * Turns true after the first successful response and stays true, so later failures keep the
     * content visible instead of switching to the error view.
     */
    var dataLoaded = false
    var connecting = false//防止多次连接


    /**
     * Binds QrCodeBinding2 to the first child of the content frame, which is the root inflated
     * from activity_tv_connect.
     */
    val binding by lazyViewBinding(QrCodeBinding2::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }

    // Named apart from getStateConfig below, which the Java listeners call.
    @get:JvmName("stateConfigLazy")
    private val stateConfig by lazy {
        StateManager().bindActivity(this)
    }


    /**
     * Holds the last code and URL applied. A response updates the UI only when its value is
     * non-blank and differs, so repeated identical responses change nothing.
     */
    var connectCode:String = ""
    var qrcodeUrl:String = ""

    override fun initView() {
        val stateManager = stateConfig.stateManager
        stateManager.retryClickListener = CancelClickListener(this)

        // Both builders get a SimpleStateView through switchState, creating it by reflection with
        // the layout's Context, then fill it from the StateManager resources; the loading view
        // hides its button.
        stateManager.loadingBuilder = {
            (it.switchState(SimpleStateView::class.java) {
                SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(it.context)
            } as SimpleStateView).apply {
                setFullHeight()
                showMessage(stateManager.loadingTextRes)
                setImage(stateManager.loadingImageRes)
                updateButton(false)
            }

        }
        stateManager.errorBuilder = { it: StateLayout ->
            (it.switchState(SimpleStateView::class.java) {
                SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(it.context)
            } as SimpleStateView).apply {
                setFullHeight()
                showMessage(stateManager.errorTextRes)
                loadImage(AppConfig.instance.qrcodeUrl2, stateManager.errorImageRes)
                setButton(stateManager.showRetryButton, stateManager.retryTextRes, stateManager.retryClickListener)
            }
        }

        getStateConfig().showLoading()

        lifecycleScope.launch {
            var connectPlayTipInterval = AppConfig.instance.connectPlayTipInterval
            // Clamps the interval to at least 60 seconds: a configured 30 gives a 60-second delay,
            // and 120 stays 120.
            connectPlayTipInterval = Math.max(60, connectPlayTipInterval)

            while (!isActive){
            }
            delay(connectPlayTipInterval * 1000L)
            while (true) {

                LogUtil.logError("tv isActive tip ======= ")

                // The check and the dialog run on the main thread; after the first tip, or while
                // paused, each pass of the loop does nothing.
                withContext(Dispatchers.Main) {
                    if (!tipShown && !isFinishing && resumed) {
                        tipShown = true
                        TipDialog(
                            this@TvConnectActivity,
                            tv_mute = ConnectFlagResetAction(this@TvConnectActivity),
                            tv_continue = FinishActivityAction(this@TvConnectActivity)
                        ).show()
                    }
                }

                while (!isActive){
                }

                delay(connectPlayTipInterval * 1000L)
            }
        }

    }

    override fun initLayout(isReload: Boolean) {
        // Starts a fetch, then cancels any running poller; the next onResume launches a new one.
        startConnect()

        tipJob?.cancel()
        tipJob = null

    }

    fun getStateConfig(): StateManager.StateSwitcher {
        return stateConfig
    }

    fun startConnect() {
        // Drops the call while a request is in flight; onComplete resets the flag so the next call
        // can proceed.
        if(connecting){
            return
        }
        connecting = true
        val request = ApiCache.create(AppService::class.java).getTvConnect()
            .callWithResult(lifecycleScope) {

                // 重置失败计数
                // Every response reaching here clears the failure count; onError increments it
                // instead.
                NetworkStats.logicFailCount = 0

                if (it.isSuccess) {
                    dataLoaded = true
                    getStateConfig().showContent()

                    // A response with vodData skips the code display: it navigates to the vod
                    // detail route with five fields as query parameters, finishes this screen and
                    // returns early.
                    it.data.vodData?.let{ vodData ->
                        Toasts.showToast(this@TvConnectActivity,"精彩即将上演")
                        val path = "vod/detail?vodId=${vodData.vodId}&tvSiteId=${vodData.siteId}&tvEpisodeIndex=${vodData.episodeIndex}&tvEpisodeId=${vodData.episodeId}&tvLastPlayTime=${vodData.lastPlayTime}"
                        val bundle = Bundle()
                        val uri = Uri.parse(path)
                        Router.navigate(this@TvConnectActivity, uri, bundle, null, NavigationCallback())
                        finish()
                        return@callWithResult
                    }

                    val connectCode = it.data.connectCode
                    if(connectCode.isNotBlank() && connectCode != this@TvConnectActivity.connectCode) {
                        this@TvConnectActivity.connectCode = connectCode
                        binding.codeText.text = this@TvConnectActivity.connectCode
                    }
                    val qrcodeUrl = it.data.qrcodeUrl
                    if(qrcodeUrl.isNotBlank() && qrcodeUrl != this@TvConnectActivity.qrcodeUrl) {
                        this@TvConnectActivity.qrcodeUrl = qrcodeUrl

                        // QR loading runs in its own coroutine so the response callback does not
                        // wait for it.
                        lifecycleScope.launch { QrCodeLoader(this@TvConnectActivity).load() }
                    }

                } else if (!dataLoaded) {
                    getStateConfig().showError()
                }

            }
        // Before the first success an error shows the error view. It also shows a toast when
        // ErrorHandler returns a message and adds one to the shared failure count, which the next
        // response resets.
        request.onError {
            if (!dataLoaded) {
                getStateConfig().showError()
            }
            val message = ErrorHandler.getErrorMessage(it)
            if (message != null) {
                Toasts.showToast(this@TvConnectActivity, message)
            }
            NetworkStats.logicFailCount++
        }
        request.onComplete {
            connecting = false
        }
    }



    /**
     * Stops the poller and clears resumed so the tip loop skips the dialog.
     */
    override fun onPause() {
        super.onPause()
        tipJob?.cancel()
        tipJob = null
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // Each resume launches a new poller in its own coroutine and stores it so onPause can
        // cancel it.
        tipJob = lifecycleScope.launch { ActiveDataPoller(this@TvConnectActivity).poll(this) }
        resumed = true
    }
}
