/*
 * A focusable card that inflates its image layout and sweeps a light view across itself each time
 * it gains focus. Styled attributes set the light's size and top margin once in init. The card is
 * its own focus listener: it forwards each change to the optional focusChangeListener, then starts
 * a fresh animator on gain and cancels the stored one on loss.
 */
package com.c.leanback.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tormedex.tvd1.R
import com.widget.LightSweepAnimatorListener
import com.widget.SlideFadeUpdateListener

class ImgConstraintLayout @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {
	
	companion object {
		/**
		 * Default for missing attributes; a zero value fails the > 0 checks below.
		 */
		const val UNSET = 0
	}
	
	/**
	 * Callers should set this through setOnFocusChange. Replacing onFocusChangeListener would
	 * remove this class as the listener and stop the sweep.
	 */
	var focusChangeListener: ((isOnFocus: Boolean) -> Unit)? = null
	/**
	 * Keeps the latest animator so losing focus can cancel it.
	 */
	var lightAnimator: ValueAnimator? = null
	
	init {
		setFocusable(true)
		setFocusableInTouchMode(true)
		this.onFocusChangeListener = this
		LayoutInflater.from(context).inflate(R.layout.lb_layout_view_img, this)


		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImgConstraintLayout)
		val lightWidth = typedArray.getDimensionPixelSize(1, UNSET)
		val lightHeight = typedArray.getDimensionPixelSize(0, UNSET)
		val lightTopMargin = typedArray.getDimensionPixelSize(2, UNSET)
		typedArray.recycle()
		// The width and top margin are applied only when a positive height is given. A missing
		// width falls back to MATCH_PARENT.
		if (lightHeight > 0) {
			val light = findViewById<ImageView>(R.id.light)
			val lp = light.getLayoutParams()
			lp.width = if (lightWidth > 0) lightWidth else ViewGroup.LayoutParams.MATCH_PARENT
			lp.height = lightHeight
			if (lightTopMargin > 0) {
				(lp as ViewGroup.MarginLayoutParams).topMargin = lightTopMargin
			}
			light.layoutParams = lp
		}
	}
	
	fun setOnFocusChange(block: (Boolean) -> Unit) {
		focusChangeListener = block
	}
	
	/**
	 * v is this view, since the class registers only itself as the listener.
	 */
	override fun onFocusChange(v: View, hasFocus: Boolean) {
		focusChangeListener?.invoke(hasFocus)
		if (hasFocus){
			val lightView: View = v.findViewById(R.id.light)
			// Moves the light view to the top of the drawing order, so the sweep shows over the
			// image.
			lightView.bringToFront()
			val width = getWidth()
			val sdk = android.os.Build.VERSION.SDK_INT
			// 扫光范围：低版本固定小范围，其余横扫整个宽度
			val animation = ValueAnimator.ofFloat(
					*if (sdk < 21) floatArrayOf(-30f, 30f)
					else floatArrayOf((-width - 30).toFloat(), (width + 30).toFloat()))
			lightAnimator = animation
			animation.addUpdateListener(SlideFadeUpdateListener(lightView, width))
			animation.addListener(LightSweepAnimatorListener(lightView))
			animation.setInterpolator(AccelerateDecelerateInterpolator())
			// Integer division of width: 710 px gives (2 - 1) * 0.25 + 1 = 1.25, so 1250 ms; 300
			// px gives 0, so 750 ms.
			animation.duration = (if (sdk < 21) 300
			else {
				((width / 355 - 1) * 0.25f + 1) * 1000
			}).toLong()
			animation.startDelay = 300
			animation.start()
		}else {
			lightAnimator?.cancel()
		}
	}
}
