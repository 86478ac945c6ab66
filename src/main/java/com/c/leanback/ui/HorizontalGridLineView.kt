/*
 * Builds a horizontal row by inflating a line section layout into itself, then exposes the grid,
 * the title, day and count text views, their two wrapper layouts and the bgFix view as fields.
 * Every lookup runs once in init after inflation, so callers can style or fill these views as soon
 * as the row is constructed.
 */
package com.c.leanback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import com.tormedex.tvd1.R

class HorizontalGridLineView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
	
	val gridView: HorizontalGridView
	val txtTitle: TextView
	val txtDay: TextView
	val txtCount: TextView
	val lytTitle:LinearLayout
	val lytDay:LinearLayout
	val bgFix:View
	
	init {
		LayoutInflater.from(context).inflate(R.layout.lb_section_line_list, this)
		gridView = findViewById<View>(R.id.row_content) as HorizontalGridView
		txtTitle = findViewById(R.id.txt_title)
		txtDay = findViewById(R.id.txt_day)
		txtCount = findViewById(R.id.txt_count)
		lytTitle = findViewById(R.id.lyt_title)
		lytDay = findViewById(R.id.lyt_day)
		bgFix = findViewById(R.id.bg_fix)
		
		// hasFixedSize is false, so the grid re-measures when its adapter contents change.
		gridView.setHasFixedSize(false)
		orientation = LinearLayout.HORIZONTAL
		// Orientation set here overrides any XML value, and focus goes to the children first.
		setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
	}
}
