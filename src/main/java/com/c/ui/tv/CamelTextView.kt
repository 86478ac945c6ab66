/*
 * Draws an extra, smaller label on each side of a single-line text view's own text, with strings,
 * colors and sizes read from styled attributes. onMeasure rebuilds each side label as a
 * BoringLayout before the super measure runs. The compound padding overrides add those layouts'
 * widths, so the main text is pushed inward. onDraw then paints both labels on the main text's
 * first baseline. A side whose text is empty, measures under one pixel or is not boring gets no
 * layout, so it is neither padded nor drawn.
 */
package com.c.ui.tv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jalderen.limit.StyleableIds

class CamelTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private val leftPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val rightPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private var leftText: CharSequence? = null
    /**
     * Read only in onMeasure, so a new value shows after the next measure pass.
     */
    @JvmField
    var rightText: CharSequence? = null

    private var leftLayout: Layout? = null
    private var rightLayout: Layout? = null

    init {
        // Attribute indices 0 to 2 belong to the left label (text, color, size) and 3 to 5 to the
        // right label.
        val ta = this.context.obtainStyledAttributes(attrs, StyleableIds.groupOneAttrIds)

        val leftColor = ta.getColor(1, currentTextColor)
        // Sizes default to two thirds of the main text size, so 48px becomes 32px; colors default
        // to the current text color.
        val leftSize = ta.getDimension(2, textSize * 2 / 3f)

        val rightColor = ta.getColor(4, currentTextColor)
        val rightSize = ta.getDimension(5, textSize * 2 / 3f)

        this.leftText = ta.getString(0)
        this.rightText = ta.getString(3)

        ta.recycle()

        leftPaint.textAlign = Paint.Align.LEFT
        leftPaint.color = leftColor
        leftPaint.textSize = leftSize
        // Shares the main paint's typeface so both labels use the same font as the main text.
        leftPaint.typeface = paint.typeface

        rightPaint.textAlign = Paint.Align.LEFT
        rightPaint.color = rightColor
        rightPaint.textSize = rightSize
        rightPaint.typeface = paint.typeface

        setSingleLine()
        setHorizontallyScrolling(false)
    }

    /**
     * Returns the cached layout while its text still equals the new text, otherwise builds one
     * exactly as wide as the measured text; a null result means that side gets no padding and no
     * drawing.
     */
    private fun buildLayout(layout: Layout?, text: CharSequence?, paint: TextPaint): Layout? {
        if (text.isNullOrEmpty()) {
            return null
        } else if (layout?.text == text) {
            // No change in the text's content, so the Layout will be the same. Skip re-creating
            // the Layout.
            return layout
        }

        // The width is truncated to whole pixels, so 0.8px becomes 0 and is rejected below.
        val desired = paint.measureText(text, 0, text.length).toInt()
        if (desired < 1) {
            // Nothing to display when the measured width is below one pixel.
            return null
        }

        // isBoring returns null for text that a simple single-line layout can't handle, such as
        // multi-line or right-to-left text.
        val metrics = BoringLayout.isBoring(text, paint)
        if (metrics != null) {
            return BoringLayout.make(
                text,
                paint,
                desired,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                metrics,
                false)
        } else {
            return null
        }
    }

    /**
     * TextView measures and places its text inside these paddings, so adding a label's width
     * reserves room for that label.
     */
    override fun getCompoundPaddingLeft() = super.getCompoundPaddingLeft() + (leftLayout?.width ?: 0)

    override fun getCompoundPaddingRight() = super.getCompoundPaddingRight() + (rightLayout?.width ?: 0)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val firstTextBaseline = layout.getLineBaseline(0).toFloat()

        val contentHeight = height - layout.height
        // Centers the main text block in the padded area and adds its first baseline: height 100,
        // layout height 40 and paddings of 10 and 10 give (10 + 60 - 10) / 2 = 30, plus the
        // baseline.
        val baselineY = (compoundPaddingTop + contentHeight - compoundPaddingBottom) / 2f + firstTextBaseline

        // Starts from the padding without the label widths, so the left label sits right at the
        // padding edge.
        var offsetX = super.getCompoundPaddingLeft()

        leftLayout?.let {
            canvas.save()
            // Subtracting the label's own baseline puts its baseline on the main text's baseline.
            canvas.translate(layout.getLineLeft(0) + offsetX, baselineY - it.getLineBaseline(0))
            it.draw(canvas)
            canvas.restore()

            offsetX += it.width
        }

        rightLayout?.let {
            canvas.save()
            // offsetX is only the padding when there is no left layout.
            canvas.translate(layout.getLineRight(0) + offsetX, baselineY - it.getLineBaseline(0))
            it.draw(canvas)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measure text layouts
        leftLayout = buildLayout(leftLayout, leftText, leftPaint)
        rightLayout = buildLayout(rightLayout, rightText, rightPaint)

        // The layouts must exist before super.onMeasure, because it reads the compound paddings
        // that include their widths.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
