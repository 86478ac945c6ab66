/*
 * Shows one image filling a card with 4 dp rounded corners and a gray background. FIT_XY stretches
 * the image to the card's full size without keeping its aspect ratio, and callers set the picture
 * through the public imageView.
 */
package com.c.marketing.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.dimension.DimensionUtils

class MarketingAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CardView(context, attrs) {

    val imageView: AppCompatImageView = AppCompatImageView(context)

    /**
     * The cast throws ClassCastException when the context is not an AppCompatActivity, so building
     * this view with any other context fails.
     */
    init {
        // The view must be hosted by an AppCompatActivity
        context as AppCompatActivity
        setCardBackgroundColor(Color.GRAY)
        setRadius(DimensionUtils.dpToPx(resources, 4f))
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        addView(
            imageView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
    }
}
