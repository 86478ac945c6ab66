/*
 * Draws an optional rounded bar under a text view's text. The bar spans the padded width and sits
 * above the bottom padding and the bottom margin. Its defaults come from app resources, styled
 * attributes override them once at construction, and each setter changes one value and redraws.
 * showIndicator and hideIndicator toggle the bar, and every setActivated call is also passed to an
 * optional listener.
 */
package com.c.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tormedex.tvd1.R
import com.jalderen.limit.StyleableIds
import com.color.ColorUtils

/*
* 下划线title样式
* */
class IndicatorTextView : AppCompatTextView {
    private var indicatorVisible = false
    /**
     * Kotlin runs these initializers after the super constructor and before each constructor body,
     * so applyAttributes starts from these resource defaults.
     */
    private var indicatorColor = ColorUtils.getColor(context, R.color.colorPrimary)
    private var indicatorHeight = resources.getDimension(R.dimen.indicatorHeight)
    private var indicatorCornerRadius = 5f
    private var indicatorMarginBottom: Float = 0f
    private val indicatorPaint = Paint()

    private var activatedListener: OnActivatedStateChangedListener? = null

    interface OnActivatedStateChangedListener {
        fun onActivatedChanged(isActivated: Boolean)
    }

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        /**
         * Apply view styles.
         */
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        /**
         * Apply view styles.
         */
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        indicatorPaint.strokeWidth = indicatorHeight
        indicatorPaint.isAntiAlias = true

        if (attrs != null) {
            // Index 0 is the color, 1 the corner radius, 2 the height and 3 the bottom margin; a
            // missing attribute keeps the current default.
            val ta = context.obtainStyledAttributes(attrs, StyleableIds.groupThreeAttrIds)

            indicatorColor = ta.getColor(0, indicatorColor)
            indicatorHeight = ta.getDimension(2, indicatorHeight)
            indicatorCornerRadius = ta.getDimension(1, indicatorCornerRadius)
            indicatorMarginBottom = ta.getDimension(3, indicatorMarginBottom)

            ta.recycle()
        }

        // Set after the attributes are read, so a color from attributes wins over the resource
        // color.
        indicatorPaint.color = indicatorColor
    }

    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        indicatorPaint.color = indicatorColor
        invalidate()
    }

    fun setIndicatorHeight(height: Float) {
        indicatorHeight = height
        indicatorPaint.strokeWidth = indicatorHeight
        invalidate()
    }

    fun setIndicatorCornerRadius(cornerRadius: Float) {
        indicatorCornerRadius = cornerRadius
        invalidate()
    }

    fun setIndicatorMarginBottom(marginBottom: Float) {
        indicatorMarginBottom = marginBottom
        invalidate()
    }

    fun setOnActivatedStateChangedListener(listener: OnActivatedStateChangedListener?) {
        activatedListener = listener
    }

    fun showIndicator() {
        indicatorVisible = true
        invalidate()
    }

    fun hideIndicator() {
        indicatorVisible = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (indicatorVisible) {
            // Top edge of the bar: with height 60, paddingBottom 4, indicatorHeight 6 and margin 2
            // it is 48, so the bar covers 48 to 54.
            val baseline = height - paddingBottom - indicatorHeight - indicatorMarginBottom
            val rect = RectF(paddingLeft.toFloat(), baseline, (width - paddingRight).toFloat(), baseline + indicatorHeight)
            // The paint keeps Paint's default fill style, so the rounded rect is filled rather
            // than outlined.
            canvas.drawRoundRect(rect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint)
        }
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // Fires on every call, even when the activated state does not change.
        activatedListener?.onActivatedChanged(activated)
    }
}
