package com.belviren.tv.callbacks

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import coil.request.ImageRequest
import coil.request.ImageResult
import com.ads.AdParser
import com.belviren.tv.main.SplashActivity
import com.dralafen.LogUtil
import com.navigation.Navigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the splash image ad once it has loaded, with a countdown of the place's duration (at least
 * 3 s); a click opens the ad's link. The splash moves on when the countdown ends, or at once when
 * the image fails to load.
 */
internal class ImageLoadListener(
    private val start: Long,
    private val activity: SplashActivity,
    private val requestStart: Long,
    private val url: String
) : ImageRequest.Listener {

    override fun onError(request: ImageRequest, throwable: Throwable) {
        LogUtil.logError("markSc error ${System.currentTimeMillis() - start}")
        activity.navigateNext()
    }

    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
        LogUtil.logError("markSc success ${System.currentTimeMillis() - requestStart}")
        val adView = activity.adView
        adView.visibility = View.VISIBLE
        if (url.isNotBlank()) {
            adView.isFocusable = true
            adView.setOnClickListener { Navigator.openRoute(activity, Uri.parse(url)) }
            adView.requestFocus()
        }
        val countView = activity.countView
        countView.visibility = View.VISIBLE
        activity.lifecycleScope.launch {
            var seconds = (AdParser.placeInfo("splash")?.duration ?: 0).coerceAtLeast(3)
            while (seconds > 0) {
                countView.text = seconds.toString()
                delay(1000L)
                seconds--
            }
            activity.navigateNext()
        }
    }
}
