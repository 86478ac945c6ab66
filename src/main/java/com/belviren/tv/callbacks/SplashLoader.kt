/*
 * Drives the splash sequence: it starts initialization, waits for resources, checks the network
 * off the main thread, hides the loading animation, then either moves on or shows a splash ad. It
 * navigates directly when ads are disabled, when no "splash" item exists, or when that item is a
 * video or has no image URL. Otherwise it loads a static image with Coil into the ad view's
 * background, and the listener takes over. The activity's launchCount, isFirstLaunch, videoUrl and
 * imageLoader are state shared with this loader.
 */
package com.belviren.tv.callbacks

import com.util.StringResources
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import com.adsettings.AdSettings
import com.ads.AdParser
import com.belviren.tv.main.SplashActivity
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.dralafen.DomainResolver
import com.dralafen.LogUtil
import com.jalderen.limit.AppConfig
import com.tormedex.tvd1.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SplashLoader(
    private val activity: SplashActivity,
    private val textUrl: String
) {
    suspend fun load() {
        SplashActivity.initAndLoad(activity)
        
        // 等待资源准备
        while (!AppConfig.debugMode && activity.launchCount <= 300) {
            delay(100L)
            activity.launchCount++
        }
        
        LogUtil.logError("count init - ${textUrl.isNotBlank()} | ${activity.launchCount}")
        
        // 网络检测
        activity.loadingText.text = StringResources.getTextFrom(activity, R.string.common_loading_network)
        withContext(Dispatchers.IO) {
            DomainResolver.detectNetwork()
        }
        
        // 网络检测成功
        activity.loadingText.text = StringResources.getTextFrom(activity, R.string.common_loading_success)

        // 停止加载动画并隐藏
        val loadingView = activity.loadingView
        val drawable = loadingView.drawable
        if (drawable != null) {
            if (drawable is Animatable) {
                drawable.stop()
            }
            loadingView.clearAnimation()
        }
        loadingView.visibility = android.view.View.GONE
        
        // 处理开屏广告
        activity.isFirstLaunch = false
        if (!AdSettings.isAdEnabled(activity)) {
            activity.navigateNext()
        } else {
            val adItem = AdParser.getItem("splash")
            if (adItem == null) {
                activity.navigateNext()
            } else {
                // 处理广告
                val imgUrl = adItem.imageStatic().imageUrl() ?: ""
                // A video and a missing image URL both hand off the same way, by storing the URL
                // in videoUrl, which may be empty, and navigating on.
                if (adItem.isVideo() || imgUrl.isBlank()) {
                    LogUtil.logError("markSc video ${imgUrl.isNotBlank()}")
                    activity.videoUrl = imgUrl
                    activity.navigateNext()
                } else {
                    val start = System.currentTimeMillis()
                    LogUtil.logError("markSc start")

                    val action = adItem.linkUrl()
                    // The loader is built only once, with GIF and ImageDecoder decoders and a dark
                    // gray placeholder, and is then cached on the activity for reuse.
                    val loader = activity.imageLoader ?: ImageLoader.Builder(activity).apply {
                        val decoders = ArrayList<Decoder>()
                        decoders.add(GifDecoder(true))
                        decoders.add(ImageDecoderDecoder(activity))
                        componentRegistry(ComponentRegistry.Builder().apply {
                            decoders.toList().forEach { add(it) }
                        }.build())
                        okHttpClient(HttpClientFactory(activity))
                        placeholder(ColorDrawable(Color.DKGRAY))
                    }
                        .build()
                        .also { activity.imageLoader = it }
                    val adView = activity.adView
                    val image = adItem.imageStatic()
                    val adRequest = coil.request.ImageRequest.Builder(adView.context).apply {
                        data(image.imageUrl())
                        target { adView.background = it }
                        addHeader("group", image.imageGroup)
                        addHeader("imageIndex", image.imageIndex())
                        // This branch never calls navigateNext itself; the listener receives the
                        // start time and the link URL.
                        listener(ImageLoadListener(start, activity, start, action))
                    }.build()
                    
                    loader.enqueue(adRequest)
                }
            }
        }
    }
}
