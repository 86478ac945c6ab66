package com.announce

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.c.data.StaticImage
import com.dialog.BaseDialog
import com.navigation.NavigationCallback
import com.navigation.Navigator

/**
 * An announcement shown as an image. OK on the image closes the notice and opens its link, if it
 * has one; back only closes it.
 */
class ImageNoticeDialog(activity: Activity, image: StaticImage, linkUrl: String) : BaseDialog(activity, 0, 2) {

    init {
        val density = activity.resources.displayMetrics.density
        val imageView = ImageView(activity).apply {
            isFocusable = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = android.view.ViewGroup.LayoutParams((960 * density).toInt(), (540 * density).toInt())
            setOnClickListener {
                dismiss()
                if (linkUrl.isNotEmpty()) {
                    Navigator.openRoute(activity, Uri.parse(linkUrl), Bundle(), null, NavigationCallback())
                }
            }
        }
        Coil.imageLoader(activity).enqueue(ImageRequest.Builder(activity).data(image.imageUrl()).target(imageView).build())
        setContentView(imageView)
        setOnShowListener { imageView.requestFocus() }
    }
}
