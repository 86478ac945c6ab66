/*
 * Draws one dashed gray vertical line down the full height of the layout, 197dp from its left
 * edge, behind its children.
 */
package com.c.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dimension.DimensionUtils

/*
* 带竖直虚线的FrameLayout
* */
class XuLineFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val linePaint: Paint = Paint().apply {
        color = Color.parseColor("#999999") // 灰色线条color
        style = Paint.Style.STROKE
        strokeWidth = 2f
        // Dashes and gaps are each 4px long, drawn with a 2px stroke.
        pathEffect = DashPathEffect(floatArrayOf(4f, 4f), 0f) // 虚线效果
    }

    /**
     * The line is painted before super.dispatchDraw, so the children draw over it; the 197dp
     * offset is converted to pixels on every draw.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val dpX = DimensionUtils.dpToPx(resources, 197f) // 197dp 对应的 X 坐标
        val height = height.toFloat()

        canvas.drawPath(
            Path().apply {
                moveTo(dpX, 0f)
                lineTo(dpX, height)
            },
            linePaint
        )

        super.dispatchDraw(canvas)
    }


}
