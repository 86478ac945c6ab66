/*
 * A simpler status placeholder: a centred column of image, text and a single wrap-content button,
 * with 10 dp spacers. As in SimpleStateView, the companion's button factory and init hook are read
 * during construction. After that, only the height, image and text colour can be changed through
 * its methods.
 */
package com.c.ui.state

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.color.ColorUtils

open class XuSimpleStateView(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * Called once per instance, during construction, so replacing it later affects only new
         * views.
         */
        var buttonFactory: (Context) -> TextView = {
            AppCompatButton(it).apply {
                gravity = Gravity.CENTER
            }
        }
        var initAction: (XuSimpleStateView.() -> Unit) = {}
    }


    val vLayout = LinearLayoutCompat(context)
    val vImage = AppCompatImageView(context)
    val vText = AppCompatTextView(context)
    val vButton = buttonFactory(context)


    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        vLayout.apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER
            addView(vImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            // 10 dp in pixels, truncated, e.g. 30 px at density 3.
            addView(Space(context), LayoutParams(LayoutParams.WRAP_CONTENT, (resources.displayMetrics.density * 10).toInt()))
            addView(vText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(Space(context), LayoutParams(LayoutParams.WRAP_CONTENT, (resources.displayMetrics.density * 10).toInt()))
            addView(vButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        addView(vLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Runs after every child is attached, so the hook can restyle any of them.
        initAction(this)
    }


    /**
     * Height in pixels; the params set in init are reassigned so the change takes effect.
     */
    fun setHeight(height: Int) {
        (layoutParams as ViewGroup.LayoutParams).apply { this.height = height }.also { layoutParams = it }
    }

    /**
     * dp to pixels, truncated: 48f at density 2.75 gives 132.
     */
    fun setHeight(dpHeight: Float) {
        (layoutParams as ViewGroup.LayoutParams).apply {
            this.height = (resources.displayMetrics.density * dpHeight).toInt()
        }.also { layoutParams = it }
    }

    fun setImage(rid: Int) {
        vImage.setImageResource(rid)
    }

    /**
     * The value goes through ColorUtils.getColor with this view's context before being applied,
     * rather than being used directly.
     */
    fun setTextColor(color: Int) {
        vText.setTextColor(ColorUtils.getColor(context, color))
    }

}
