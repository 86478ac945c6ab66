/*
 * Shows the splash screen: a spinning loading indicator, the logo, the version text and an
 * optional "forever" web address, then starts a SplashLoader in the activity's lifecycle scope.
 * initAndLoad gets the startup configuration. When offline it applies the cached InitData.
 * Otherwise it runs InitPreloader on the IO dispatcher and then requests fresh init data through
 * InitCallback and LoadCallback. applyInitData copies the groups, config maps, URL sets and
 * blacklist into the global stores. navigateNext then opens the splash video route or the main
 * route and finishes this activity.
 */
package com.belviren.tv.main

import android.view.animation.LinearInterpolator
import com.network.NetworkUtils
import com.dralafen.LogUtil
import com.util.StringResources
import com.navigation.Navigator
import com.navigation.NavigationCallback
import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.load
import com.api.ApiCache
import com.api.callWithResult
import com.jalderen.limit.AppContext
import com.belviren.tv.callbacks.InitCallback
import com.belviren.tv.callbacks.InitPreloader
import com.belviren.tv.callbacks.LoadCallback
import com.belviren.tv.callbacks.SplashLoader
import com.c.data.InitData
import com.c.data.StaticDomainList
import com.c.data.StaticGroupItem
import com.c.data.StaticGroupList
import com.c.ui.arch.XuArchActivity
import com.c.ui.widget.XuLoadingView
import com.dralafen.BoolDecoder
import com.dralafen.DomainResolver
import com.dralafen.HostChecker
import com.dralafen.AppConfig as LocalCache
import com.dralafen.MmkvEncodeBoolean
import com.dralafen.MmkvValueDelegate
import com.jalderen.limit.AppConfig
import com.tormedex.tvd1.R
import com.l1.AppService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
internal class SplashActivity : XuArchActivity(R.layout.activity_splash) {

    var launchCount = 0
    var imageLoader: ImageLoader? = null
    val adView by lazy { findViewById<View>(R.id.ad)!! }
    private val imgLogo by lazy { findViewById<ImageView>(R.id.img_logo)!! }
    val countView by lazy { findViewById<TextView>(R.id.txt_count)!! }
    val loadingText by lazy { findViewById<TextView>(R.id.txt_loading)!! }
    val loadingView by lazy { findViewById<XuLoadingView>(R.id.img_loading)!! }
    private val txtUrl by lazy { findViewById<TextView>(R.id.txt_url)!! }
    private val versionText by lazy { findViewById<TextView>(R.id.txt_ver)!! }
    /**
     * navigateNext reads this: a non-blank value sends the user to the splash video screen instead
     * of straight to main.
     */
    var videoUrl = ""
    var isFirstLaunch by MmkvValueDelegate<Boolean>(BoolDecoder.INSTANCE::invoke, MmkvEncodeBoolean.INSTANCE::invoke, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Back and Home are consumed by returning true, so those keys cannot leave the splash. Every
     * other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK,
        KeyEvent.KEYCODE_HOME,
        -> true
        else -> super.onKeyDown(keyCode, event)
    }


    @SuppressLint("SetTextI18n")
    override fun onPageStart() {
        // 启动时播放动画
        LogUtil.logError("page start")
        // With no drawable nothing animates. A self-animating drawable first has any view
        // animation cleared and then runs its own animation. Any other drawable is spun about its
        // centre, 0 to 360 degrees each 1000 ms, repeating forever, with a linear interpolator so
        // the speed stays constant.
        loadingView.run {
            when (val it = drawable) {
                null -> Unit
                is Animatable -> {
                    clearAnimation()
                    it.start()
                }
                else -> startAnimation(RotateAnimation(
                    0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    repeatCount = Animation.INFINITE
                    duration = 1000
                    interpolator = LinearInterpolator()
                })
            }
        }

        imgLogo.load("file:///android_asset/drawable/appd_ic_logo_splash.svg")

        versionText.text = "V %s-bd1".format(AppContext.versionName.value)
        val foreverItem = LocalCache.INSTANCE.foreverItem
        val foreverUrl = foreverItem?.url ?: ""
        // The address line is hidden when there is no cached forever item or its url is empty. The
        // text is still formatted below, with an empty string in that case.
        txtUrl.visibility = when {
            foreverUrl.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
        txtUrl.text = StringResources.getAppString(R.string.main_splash_forever_web).format(foreverUrl)
        loadingText.text = StringResources.getAppText(R.string.common_loading_init)

        // Running in lifecycleScope cancels the loader if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch {
            SplashLoader(this@SplashActivity, foreverUrl).load()
        }
    }

    /**
     * Both branches call finish, so the splash is not left in the back stack under the next
     * screen.
     */
    fun navigateNext() {
        if (videoUrl.isNotBlank()) {
            Navigator.openRoute(this, Uri.parse("splash/video"), Bundle().apply { putString("videoUrl", videoUrl) }, null, NavigationCallback())
            finish()
        } else {
            Navigator.openRoute(this, Uri.parse("main"), Bundle(), null, NavigationCallback())
            finish()
        }
    }

    fun applyInitData(data: InitData) {
        LogUtil.logError("splash ======== update")
        // 获取配置数据，不为空则替换
        val groups = data.groups
        // An empty group list leaves the stored group and domain lists untouched.
        if (groups.isNotEmpty()) {
            DomainResolver.StaticDataStore.INSTANCE.staticGroupList = StaticGroupList(groups)
            // A domain list is only built while the stored one is still empty, so an existing
            // domain list is never replaced here.
            if (DomainResolver.StaticDataStore.INSTANCE.staticGroupList.list.isNotEmpty() &&
                DomainResolver.StaticDataStore.INSTANCE.staticDomainList.list.isEmpty()
            ) {
                // 每组优先取 hy == 0 的地址，否则取第一个
                val domains = ArrayList<StaticGroupItem>()
                for (group in DomainResolver.StaticDataStore.INSTANCE.staticGroupList.list) {
                    val id = group.id
                    if (group.url.isNotEmpty()) {
                        // Example: a group whose urls have hy values [1, 0] uses the second entry.
                        // If no entry has hy 0, the first entry is used. Either copy is stamped
                        // with the group's id before it is cached.
                        val item = group.url.firstOrNull { it.hy == 0 }?.copy(groupId = id)
                            ?: group.url.first().copy(groupId = id)
                        DomainResolver.cacheGroup(id, item)
                        domains.add(item)
                    }
                }
                // Avoids storing an empty domain list when every group had no urls.
                if (domains.isNotEmpty()) {
                    DomainResolver.StaticDataStore.INSTANCE.staticDomainList = StaticDomainList(domains)
                }
            }
        }

        // 全局配置
        AppConfig.initData = data
        // 配置覆盖
        AppConfig.ConfigValue.values.putAll(data.config)
        // 用户中心配置覆盖
        AppConfig.ConfigValue.values.putAll(data.userCenterUrls)
        // Set only after both maps are merged. Because userCenterUrls is merged after config, it
        // wins for any key that appears in both.
        AppConfig.initialized = true

        HostChecker.applySets(data.urls)

        // url黑名单更新
        data.blackUrls.apply {
            LogUtil.logError("httpLast filter set $size")
            HostChecker.HostStore.blackUrls = this
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a self-animating drawable and clears any rotation started in initView. With no
        // drawable, neither was started.
        loadingView.run {
            (drawable ?: return@run)
                .let { drawable ->
                    return@let when (drawable) {
                        is Animatable -> drawable.apply {
                            stop()
                        }
                        else -> drawable
                    }.let { clearAnimation() }
                }
        }
    }

    companion object {

        /**
         * Suspends until the preload finishes. The init request itself reports through the
         * callbacks.
         */
        suspend fun initAndLoad(
            activity: SplashActivity,
        ) {
            val startTime = System.currentTimeMillis()
            // Offline, the cached init data is applied at once, and no preload or network request
            // is made.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                activity.applyInitData(LocalCache.INSTANCE.initData)
                return
            }

            // The preload runs off the main thread and is awaited before the request is issued.
            withContext(Dispatchers.IO) {
                InitPreloader(activity).load()
            }

            LogUtil.logError("loadInit start")
            // The result goes to InitCallback within the activity's lifecycle scope, and
            // LoadCallback is appended to the call's finalizers.
            ApiCache.create(AppService::class.java)
                .getInitData()
                .callWithResult(activity.lifecycleScope, InitCallback(activity))
                .finalizers.add(LoadCallback(activity))
            // The measured time covers the network check, the preload and issuing the request.
            LogUtil.logError("check useTime = ${System.currentTimeMillis() - startTime}")
        }
    }
}
