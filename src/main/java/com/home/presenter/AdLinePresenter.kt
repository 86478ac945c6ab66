/*
 * Binds a line-style ad item into a leanback row. AdParser turns the SectionLineAd's data into an
 * ItemInfo, and Coil loads its static image into the card, sending group and index headers. The
 * container is hidden when there is no parsed info or the image fails to load. It is shown, with a
 * click listener attached, only after a successful load. Clicks start the package install flow for
 * downloadable ads and otherwise open the link URI.
 */
package com.home.presenter

import com.navigation.ActivityLauncher
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.leanback.widget.Presenter
import com.ads.AdParser
import com.c.data.SectionLineAd
import com.c.leanback.ui.ScaleImgConstraintLayout
import com.c.marketing.base.ItemInfo
import com.dralafen.LogUtil
import coil.Coil
import com.tormedex.tvd1.R
import coil.request.ImageRequest
import coil.request.ImageResult
import com.util.Toasts
import com.solvefen.InstallHelper

class AdLinePresenter : Presenter() {

    /**
     * Holds the container whose visibility and click handling gate the ad, and the image view Coil
     * loads into.
     */
    class AdLineViewHolder(view: View) : ViewHolder(view) {
        val layout: ScaleImgConstraintLayout = view.findViewById(R.id.lyt_img)
        val imageView: ImageView = view.findViewById(R.id.img_ad)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return AdLineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lb_section_ad_line, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // Any other item type returns early and leaves the holder's previous state in place.
        if (item !is SectionLineAd) return
        val holder = viewHolder as AdLineViewHolder
        val data = item.data
        val info = AdParser.parse(data)
        // With no parsed info the container is collapsed so the row shows no blank ad slot.
        if (info == null) {
            holder.layout.visibility = View.GONE
            LogUtil.logError("Line-MK --- no")
            return
        }
        val linkUrl = info.linkUrl()
        val imagePair = info.imageStatic()
        val imageLoader = Coil.imageLoader(holder.imageView.context)
        // Visibility is left to the listener, so a recycled holder hidden earlier reappears only
        // when this image loads.
        val request = ImageRequest.Builder(holder.imageView.context)
            .data(imagePair.imageUrl())
            .target(holder.imageView)
            .addHeader("group", imagePair.imageGroup)
            .addHeader("imageIndex", imagePair.imageIndex())
            .listener(AdLineImageCallback(holder, holder, info, linkUrl))
            .build()
        // Loading is asynchronous; visibility and clicks change only when a callback fires.
        imageLoader.enqueue(request)
    }

    /**
     * Attached only after the image loads, so a hidden or failed ad never reacts to clicks.
     */
    class AdLineClickListener(private val info: ItemInfo, private val url: String) : View.OnClickListener {
        override fun onClick(view: View) {
            if (info.isDownloadApk()) {
                // Throws ClassCastException when the view's context is not an AppCompatActivity.
                val activity = view.context as AppCompatActivity
                Toasts.showResToast(view.context, R.string.common_update_toast_ad)
                // Tracking receives the URL first, then the install flow runs on the activity.
                InstallHelper.track(url)
                InstallHelper.install(activity)
            } else {
                // Other ads parse the URL as a URI and launch it with an empty Bundle.
                ActivityLauncher.launch(view.context, Uri.parse(url), Bundle(), null)
            }
        }
    }

    /**
     * Both holder arguments are the same object at the call site, so error and success handling
     * touch one layout.
     */
    class AdLineImageCallback(private val viewHolder: AdLineViewHolder, private val holder: AdLineViewHolder, private val info: ItemInfo, private val url: String) : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {}
        override fun onError(request: ImageRequest, throwable: Throwable) {
            LogUtil.logError("Line-MK --- fail")
            viewHolder.layout.visibility = View.GONE
        }
        override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
            holder.layout.visibility = View.VISIBLE
            // A fresh listener per success replaces any left on the recycled layout by a previous
            // item.
            holder.layout.setOnClickListener(AdLineClickListener(info, url))
        }
        override fun onCancel(request: ImageRequest) {}
    }

    /**
     * No cleanup on unbind: the layout keeps its visibility and listener until rebound.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
