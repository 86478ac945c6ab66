/*
 * Overlays a pause ad on the video player. The host supplies the ad through setAd. On play state 4
 * the view sizes its inner layout for the current screen mode, shows itself on top, binds a click
 * handler and loads the ad's static image with Coil. Other play states hide it, except 6 and 7
 * while it is already visible. Player states 10 and 11 switch the layout between the normal and
 * full-screen sizes computed in init.
 */
package com.c.player.component

import com.views.click
import com.navigation.Navigator
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import coil.imageLoader
import coil.request.ImageRequest
import com.c.data.VodAd
import com.dralafen.AnalyticsEvents
import com.dimension.DimensionUtils
import com.tormedex.tvd1.R
import com.util.StringResources
import com.util.Toasts
import com.solvefen.InstallHelper
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

class XuTvAdPauseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), IControlComponent {

    /**
     * Set by attach. While it is null, showing the ad falls back to the normal size because the
     * null-safe check yields false.
     */
    private var controlWrapper: ControlWrapper? = null
    private var vodAd: VodAd? = null

    /**
     * The cast runs at construction, so a context that is not a FragmentActivity throws here; the
     * activity is later passed to the update check on click.
     */
    private val activity: FragmentActivity = context as FragmentActivity

    private val pauseImage: ImageView

    private val pauseLayout: FrameLayout

    /**
     * These are pixel sizes converted from dp in init: 500x280 normal and 1000x560 full screen,
     * the same aspect ratio at double size.
     */
    private val normalWidth: Int
    private val normalHeight: Int
    private val fullScreenWidth: Int
    private val fullScreenHeight: Int

    init {
        visibility = GONE
        LayoutInflater.from(context).inflate(R.layout.layout_video_dk_tv_ad_pause, this, true)
        pauseLayout = findViewById(R.id.lyt_pause)
        pauseImage = findViewById(R.id.pause_img)
        val pauseClose: ImageView = findViewById(R.id.pause_close)

        // Close only hides the view and vodAd stays set, so the next state 4 shows the same ad
        // again.
        pauseClose.click {
            visibility = GONE
        }

        normalWidth = DimensionUtils.dpToPxInt(resources, 500)
        normalHeight = DimensionUtils.dpToPxInt(resources, 280)
        fullScreenWidth = DimensionUtils.dpToPxInt(resources, 1000)
        fullScreenHeight = DimensionUtils.dpToPxInt(resources, 560)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View? {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

    }

    @SuppressLint("SwitchIntDef")
    override fun onPlayerStateChanged(playerState: Int) {
        // This only resizes and never changes visibility; states other than 10 and 11 leave the
        // size alone.
        if (playerState == 11) {
            pauseLayout.updateLayoutParams {
                this.width = fullScreenWidth
                this.height = fullScreenHeight
            }
        } else if (playerState == 10) {
            pauseLayout.updateLayoutParams {
                this.width = normalWidth
                this.height = normalHeight
            }
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        // States 6 and 7 leave a visible ad on screen. When the view is hidden they reach the else
        // branch and it stays hidden.
        if (visibility == VISIBLE) {
            if (playState in listOf(6, 7)) {
                return
            }
        }
        when (playState) {
            4 -> {
                // A missing ad, ad item or image URL returns without touching visibility, so an ad
                // already on screen stays where it is.
                val ad = vodAd ?: return
                val adItem = ad.adItem() ?: return
                val imageUrl = adItem.imageStatic().imageUrl()
                if (imageUrl.isNullOrEmpty()) {
                    return
                }
                if (controlWrapper?.isFullScreen == true) {
                    pauseLayout.updateLayoutParams {
                        this.width = fullScreenWidth
                        this.height = fullScreenHeight
                    }
                } else {
                    pauseLayout.updateLayoutParams {
                        this.width = normalWidth
                        this.height = normalHeight
                    }
                }
                visibility = VISIBLE
                bringToFront()

                // Each state-4 event replaces the click handler with one bound to the current ad
                // item's URL.
                val deepLink = adItem.url
                pauseImage.click {
                    AnalyticsEvents.logAdEvent("vodPause")
                    // An APK ad passes its URL to InstallHelper as the update URL before the
                    // update check. Any other ad opens the URL as a route with an empty Bundle.
                    if (adItem.isDownloadApk()) {
                        Toasts.show(StringResources.getString(R.string.common_update_toast_ad))
                        val installHelper = InstallHelper.instance
                        installHelper.applyUpdateUrl(deepLink)
                        installHelper.checkUpdate(activity)
                    } else {
                        val bundle = Bundle()
                        val uri = Uri.parse(deepLink)
                        Navigator.openRoute(context, uri, bundle, null)
                    }
                }

                val staticImage = adItem.imageStatic()
                val imageLoader = pauseImage.context.imageLoader
                // A failed load hides the view again, but the click handler set above stays bound.
                val request = ImageRequest.Builder(pauseImage.context)
                    .data(staticImage.imageUrl())
                    .target(pauseImage)
                    .setParameter("group", staticImage.imageGroup)
                    .setParameter("imageIndex", staticImage.imageIndex())
                    .listener(onError = { _, _ ->
                        visibility = GONE
                    })
                    .build()
                imageLoader.enqueue(request)
            }
            else -> {
                visibility = GONE
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    fun setAd(ad: VodAd) {
        vodAd = ad
    }
}
