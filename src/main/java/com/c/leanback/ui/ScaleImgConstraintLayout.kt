/*
 * A focusable ConstraintLayout that inflates a layout holding an image with id light, sizes that
 * image from styled attributes, and animates over it whenever the layout gains focus. Each focus
 * change goes to a SelectionState. On gain, a new ValueAnimator is built, stored and started, and
 * its listeners are given the light view. On loss, the stored animator is cancelled. The optional
 * callback runs last in both cases.
 */
package com.c.leanback.ui

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tormedex.tvd1.R
import com.jalderen.limit.StyleableIds
import com.selection.SelectionState
import com.widget.LightSweepAnimatorListener
import com.widget.ScaleFadeUpdateListener
import kotlin.jvm.JvmOverloads

class ScaleImgConstraintLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

  var focusAnimator: ValueAnimator? = null
  var scaleHelper: SelectionState? = null
  var focusChangeCallback: ((Boolean) -> Unit)? = null

  init {
    isFocusable = true
    isClickable = true
    isFocusableInTouchMode = true
    clipChildren = false
    clipToPadding = false
    onFocusChangeListener = this

    LayoutInflater.from(context).inflate(R.layout.lb_layout_view_img, this)
    val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.groupFiveAttrIds)
    val scaleLevel = typedArray.getInteger(2, 6)
    val viewWidth = typedArray.getDimensionPixelSize(0, 0)
    val topMargin = typedArray.getDimensionPixelSize(1, 0)
    typedArray.recycle()

    // The dimension read as viewWidth becomes the light image's height, and its width matches the
    // parent. When that dimension is 0 or unset, the inflated size is kept and topMargin is
    // ignored. The cast requires the inflated params to support margins.
    if (viewWidth > 0) {
      val lightView = findViewById<ImageView>(R.id.light)
      val layoutParams = lightView.layoutParams
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
      layoutParams.height = viewWidth
      if (topMargin > 0) {
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
      }
      lightView.layoutParams = layoutParams
    }

    if (scaleHelper == null) {
      scaleHelper = SelectionState(scaleLevel, false)
    }
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }

  override fun onFocusChange(view: View, hasFocus: Boolean) {
    scaleHelper?.onFocusChanged(view, hasFocus)

    if (hasFocus) {
      val light = view.findViewById<View>(R.id.light)
      light.bringToFront()

      val layW = width
      val sdkInt = Build.VERSION.SDK_INT

      // Width is integer-divided by 355 first. A 710 px layout gives (2 - 1) * 0.25 + 1 = 1.25, so
      // the animation lasts 1250 ms, while any width under 355 px gives 750 ms. Below API 21 the
      // duration is fixed at 300 ms.
      val animDuration: Number = if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
        300
      } else {
        ((layW / 355 - 1) * 0.25f + 1) * 1000
      }

      // The animated value runs from just past one side of the layout to just past the other, so a
      // width of 710 gives -740 to 740.
      val typedValues: FloatArray = if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
        floatArrayOf(-30f, 30f)
      } else floatArrayOf((-layW - 30).toFloat(), (layW + 30).toFloat())

      focusAnimator = ValueAnimator.ofFloat(*typedValues).apply {
        addUpdateListener(ScaleFadeUpdateListener(light, layW))
        addListener(LightSweepAnimatorListener(light))
        interpolator = AccelerateDecelerateInterpolator()
        duration = animDuration.toLong()
        startDelay = 300
        start()
      }
    } else {
      // Only the animator stored by the latest focus gain is cancelled. Nothing happens if focus
      // was never gained.
      focusAnimator?.cancel()
    }

    focusChangeCallback?.invoke(hasFocus)
  }

  fun setOnFocusChange(callback: (Boolean) -> Unit) {
    this.focusChangeCallback = callback
  }
}
