/*
 * Builds a horizontal row by inflating a banner section layout into itself, then exposes its grid,
 * banner image, title and description views as fields for callers to fill. All lookups run once in
 * init, right after inflation, so the fields are set before any caller can use them.
 */
package com.c.leanback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import com.tormedex.tvd1.R

class HorizontalGridBannerView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
	
	val gridView: HorizontalGridView
	val bannerImg: ImageView
	val txtTitle: TextView
	val txtDesc: TextView
	
	init {
		LayoutInflater.from(context).inflate(R.layout.lb_section_banner_list, this)
		gridView = findViewById<View>(R.id.row_content) as HorizontalGridView
		bannerImg = findViewById(R.id.banner)
		txtTitle = findViewById(R.id.txt_title)
		txtDesc = findViewById(R.id.txt_des)
		
		gridView.setHasFixedSize(false)
		// Set in code after the superclass constructor has read the XML attributes, so this
		// orientation overrides any layout-supplied one.
		orientation = LinearLayout.HORIZONTAL
		// The row takes focus itself only when no descendant accepts it.
		setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
	}
}
