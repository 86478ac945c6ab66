package com.c.player.component

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videocontroller.component.GestureView

/**
 * Gesture overlay of the vod player: shows the seek position, brightness or volume while the
 * controller reports a slide.
 */
class XuTvVodGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GestureView(context, attrs, defStyleAttr)
