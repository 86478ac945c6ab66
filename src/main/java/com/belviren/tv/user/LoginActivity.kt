/*
 * Drives a TV login screen with two modes, a login code and a QR code, each fetched from
 * UserService through callWithResult on lifecycleScope. switchLoginMode flips qrMode, the tabs and
 * the two layouts. loadLoginCode and loadQrCode each run only in their own mode and only while no
 * request of that kind is in flight, guarded by codeRequesting and qrRequesting. Either response
 * can carry user data, which stores the session, logs the login and closes the activity. A polling
 * job from loginPollCoroutine runs between onResume and onPause, and every response resets the
 * shared CacheInterceptor.logicFailCount while every failure raises it.
 */
package com.belviren.tv.user

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.api.ApiCache
import com.api.callWithResult
import com.app.network.CacheInterceptor
import com.app.network.ErrorHandler
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.dralafen.AnalyticsEvents
import com.dralafen.LogUtil
import com.ext.onClick
import com.ext.setHtmlText
import com.tormedex.tvd1.R
import com.belviren.tv.pay.LoginCodeFocusListener
import com.belviren.tv.pay.loginPollCoroutine
import com.belviren.tv.pay.loginQrCoroutine
import com.belviren.tv.pay.LoginQrFocusListener
import com.jalderen.limit.AppConfig
import com.jalderen.limit.UserSession
import com.l1.UserService
import com.sytelin.StateManager
import com.text.StringUtils
import com.view.binding.QrCodeBinding
import com.viewbinding.viewBinding
import com.widget.linkTo
import com.widget.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginActivity : XuArchActivity(R.layout.activity_login) {
    /**
     * Binds to the first child of the content frame, which is the root view inflated from
     * activity_login.
     */
    val binding: QrCodeBinding by viewBinding { (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) }


    var qrMode = true
    var qrRequesting = false
    var codeRequesting = false
    /**
     * Set by the first response of either kind and never cleared, so only a failure before any
     * response has arrived switches to the error state; later failures only show a toast.
     */
    var responded = false
    var pollJob: Job? = null
    /**
     * Remembers the last QR URL acted on, so the same URL returned again does not relaunch
     * loginQrCoroutine.
     */
    var lastQrcodeUrl: String = ""
    /**
     * Sent with each getLoginCode request and replaced by the code the response returns.
     */
    var loginCode: String = ""


    /**
     * Created on first use and bound to this activity; initView configures its stateManager.
     */
    val stateSwitcher by lazy { StateManager().bindActivity(this) }

    override fun initLayout(refresh: Boolean) {
        // qrMode starts true, so this request does nothing unless switchLoginMode("code") has
        // already cleared it.
        loadLoginCode()
    }


    fun loadLoginCode() {
        // A call made in QR mode, or while a code request is pending, returns without doing
        // anything.
        if (!qrMode && !codeRequesting) {
            codeRequesting = true

            val request = callWithResult(
                ApiCache.create(UserService::class.java).getLoginCode(loginCode),
                lifecycleScope
            ) {
                // A response arrived, so the failure counter starts over.
                CacheInterceptor.logicFailCount = 0
                responded = true
                stateSwitcher.showContent()
                if (it.isSuccess) {
                    val user = it.data?.userData
                    if (null != user) {
                        // User data in the response means the login completed, so the session is
                        // stored and the activity finishes before any code is read.
                        UserSession.setCurrentMe(user)

                        AnalyticsEvents.logUserLogin()

                        showToast("登录成功")
                        finish()
                        return@callWithResult
                    }
                    loginCode = it.data?.loginCode ?: ""
                    // An empty or missing code shows a fixed error label instead of a blank field.
                    binding.txtCode.text = if (loginCode.isEmpty()) "口令异常" else loginCode
                }
            }
            request.onError {
                if (!responded) stateSwitcher.showError()
                ErrorHandler.getErrorMessage(it)?.let { msg -> showToast(msg) }
                CacheInterceptor.logicFailCount++
            }
            request.onFinally {
                // Clearing the flag here, after success or error, lets the next call send a
                // request; without it every later call would be skipped.
                codeRequesting = false
                LogUtil.logError("code")
            }

        }
    }


    fun loadQrCode() {
        if (qrMode && !qrRequesting) {
            qrRequesting = true
            val request = callWithResult(
                ApiCache.create(UserService::class.java).getLoginQrCode(),
                lifecycleScope
            ) {
                // A response arrived, so the failure counter starts over.
                CacheInterceptor.logicFailCount = 0
                responded = true
                stateSwitcher.showContent()
                if (it.isSuccess) {

                    val user = it.data?.userData
                    if (null != user) {
                        UserSession.setCurrentMe(user)

                        AnalyticsEvents.logUserLogin()

                        showToast("登录成功")
                        finish()
                        return@callWithResult
                    }

                    val qrcodeUrl = it.data?.qrcodeUrl ?: ""
                    // Example: the same URL returned twice launches loginQrCoroutine once, and an
                    // empty URL never launches it.
                    if (!StringUtils.isEmpty(qrcodeUrl) && qrcodeUrl != lastQrcodeUrl) {
                        lastQrcodeUrl = qrcodeUrl
                        lifecycleScope.launch { loginQrCoroutine(this@LoginActivity) }
                    }
                }
            }
            request.onError {
                if (!responded) stateSwitcher.showError()
                ErrorHandler.getErrorMessage(it)?.let { msg -> showToast(msg) }
                CacheInterceptor.logicFailCount++
            }
            request.onFinally {
                qrRequesting = false
                LogUtil.logError("qr")
            }
        }
    }

    fun stopPolling() {
        pollJob?.cancel()
        // Nulling the reference lets onResume assign a fresh job.
        pollJob = null
    }



    fun switchLoginMode(mode: String) {
        // Any value other than "qrcode" selects code mode.
        if (mode == "qrcode") {
            qrMode = true
            binding.tabQrcode.requestFocus()
            binding.tabQrcode.isActivated = true
            binding.tabCode.isActivated = false
            binding.lytQrcode.visibility = View.VISIBLE
            binding.lytCode.visibility = View.GONE

            // Only the QR branch fetches here; the code branch only shows content and relies on
            // initLayout or the retry button to call loadLoginCode.
            loadQrCode()
        } else {
            stateSwitcher.showContent()
            qrMode = false
            binding.tabCode.requestFocus()
            binding.tabCode.isActivated = true
            binding.tabQrcode.isActivated = false
            binding.lytCode.visibility = View.VISIBLE
            binding.lytQrcode.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        stopPolling()
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new polling job, passing the activity and the launched coroutine's
        // scope; onPause cancels it.
        pollJob = lifecycleScope.launch { loginPollCoroutine(this@LoginActivity, this) }
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        stateSwitcher.stateManager.apply {
            retryClickListener = View.OnClickListener { view ->
                when (view.id) {
                    // The retry button reruns only the login-code request, which returns at once
                    // while qrMode is true.
                    R.id.btn_state_button -> loadLoginCode()
                    R.id.btn_back -> finish()
                }
            }
            // Each builder swaps in a SimpleStateView through switchState, supplying a factory
            // that creates it reflectively through its Context constructor.
            loadingBuilder = {
                (it.switchState(SimpleStateView::class.java) { SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(it.context) } as SimpleStateView).apply {
                    setFullHeight()
                    showMessage(loadingTextRes)
                    setImage(loadingImageRes)
                    updateButton(false)
                }
            }
            errorBuilder = {
                (it.switchState(SimpleStateView::class.java) { SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(it.context) } as SimpleStateView).apply {
                    setFullHeight()
                    showMessage(errorTextRes)
                    // The error view gets its image from AppConfig's qrcodeUrl2, with
                    // errorImageRes passed alongside.
                    loadImage(AppConfig.instance.qrcodeUrl2, errorImageRes)
                    setButton(showRetryButton, retryTextRes, retryClickListener)
                }
            }
        }
        // The loading state stays until the first response or failure replaces it.
        stateSwitcher.showLoading()
        binding.apply {
            // helpUrl is wrapped in an HTML font tag so setHtmlText renders it in a highlight
            // colour.
            txtBottom.setHtmlText(String.format("需要登录方面的帮助？请在你的手机或计算机上访问链接：<font color=\"#F1D101\">%s</font>", AppConfig.instance.helpUrl))
            txtAppTip.text = String.format("手机或平板安装并登录官方APP[%s]，进入“我的”页面，点击“快捷登录”，输入登录码 ｜", (getString(R.string.app_name)))
            txtQrcodeTip.text = String.format("使用手机或平板电脑[%s]的摄像头扫描此二维码 ｜", (getString(R.string.app_name)))
            // Handle the login mode switch.
            tabCode.onClick {
                switchLoginMode("code")
            }
            tabQrcode.onClick {
                switchLoginMode("qrcode")
            }

            // Both focus listeners receive the activity itself, giving them its public fields and
            // methods.
            tabCode.onFocusChangeListener = LoginCodeFocusListener(this@LoginActivity)
            tabQrcode.onFocusChangeListener = LoginQrFocusListener(this@LoginActivity)

            // Handle the help links.
            txtOpCode.linkTo("help")
            stopPolling()
            txtOp.linkTo("help")
            stopPolling()
            // The screen opens in code mode, which also clears qrMode so loadLoginCode can run.
            switchLoginMode("code")
        }
    }

    companion object {
        /**
         * DEFAULT_VALUE is defined from this constant, so both hold 0 and change together when
         * this one changes.
         */
        const val DEFAULT_TAB = 0

        // The name the Java listeners read.
        const val DEFAULT_VALUE = DEFAULT_TAB
    }
}
