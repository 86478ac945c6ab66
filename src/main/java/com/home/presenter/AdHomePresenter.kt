/*
 * Binds a home-section ad item into a leanback row. AdParser turns the item's data into an
 * ItemInfo, and Coil loads that info's static image into the card, sending the image group and
 * index as request headers. The card is hidden when parsing yields null or the load fails. It
 * becomes visible and clickable only from the load-success callback. A click either starts the
 * install flow for downloadable packages or opens the ad's link URI through ActivityLauncher.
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
import com.c.data.SectionHomeAd1
import com.c.leanback.ui.ScaleImgConstraintLayout
import com.c.marketing.base.ItemInfo
import com.dralafen.LogUtil
import coil.Coil
import com.tormedex.tvd1.R
import coil.request.ImageRequest
import coil.request.ImageResult
import com.util.Toasts
import com.solvefen.InstallHelper

class AdHomePresenter : Presenter() {

    /**
     * Caches the scaling container, whose visibility and click listener gate the ad, and the image
     * view that Coil draws into.
     */
    class AdViewHolder(view: View) : ViewHolder(view) {
        val layout: ScaleImgConstraintLayout = view.findViewById(R.id.lyt_img)
        val imageView: ImageView = view.findViewById(R.id.img_ad)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return AdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lb_section_ad_home, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // Items of any other type are ignored, so the view keeps whatever state an earlier bind
        // left on it.
        if (item !is SectionHomeAd1) return
        val holder = viewHolder as AdViewHolder
        val data = item.data
        val info = AdParser.parse(data)
        // A null parse result hides the whole container, so no empty card takes space in the row.
        if (info == null) {
            holder.layout.visibility = View.GONE
            LogUtil.logError("Section-MK --- no")
            return
        }
        val linkUrl = info.linkUrl()
        val imagePair = info.imageStatic()
        val imageLoader = Coil.imageLoader(holder.imageView.context)
        // The listener, not the target, decides visibility, so a card hidden by an earlier bind is
        // shown again only when this load succeeds.
        val request = ImageRequest.Builder(holder.imageView.context)
            .data(imagePair.imageUrl())
            .target(holder.imageView)
            .addHeader("group", imagePair.imageGroup)
            .addHeader("imageIndex", imagePair.imageIndex())
            .listener(AdImageCallback(holder, holder, info, linkUrl))
            .build()
        // enqueue returns at once; the callback methods run later, when the load succeeds, fails
        // or is cancelled.
        imageLoader.enqueue(request)
    }

    /**
     * Created only in the success callback, so clicks are handled only on a card whose image has
     * loaded.
     */
    class AdClickListener(private val info: ItemInfo, private val url: String) : View.OnClickListener {
        override fun onClick(view: View) {
            if (info.isDownloadApk()) {
                // The cast throws ClassCastException if the view's context is not an
                // AppCompatActivity.
                val activity = view.context as AppCompatActivity
                Toasts.showResToast(view.context, R.string.common_update_toast_ad)
                // The link URL is passed to tracking before the install starts.
                InstallHelper.track(url)
                InstallHelper.install(activity)
            } else {
                // Ads that are not downloads open their link as a URI with an empty extras bundle.
                ActivityLauncher.launch(view.context, Uri.parse(url), Bundle(), null)
            }
        }
    }

    /**
     * onBindViewHolder passes the same holder for both holder parameters, so failure and success
     * act on one container.
     */
    class AdImageCallback(private val viewHolder: AdViewHolder, private val holder: AdViewHolder, private val info: ItemInfo, private val url: String) : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {}
        override fun onError(request: ImageRequest, throwable: Throwable) {
            LogUtil.logError("Section-MK --- fail")
            viewHolder.layout.visibility = View.GONE
        }
        override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
            holder.layout.visibility = View.VISIBLE
            // Setting the listener on each successful load replaces any listener left by an
            // earlier bind of this recycled holder.
            holder.layout.setOnClickListener(AdClickListener(info, url))
        }
        override fun onCancel(request: ImageRequest) {}
    }

    /**
     * Nothing is reset on unbind; visibility and the click listener stay until the next bind's
     * load outcome.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
