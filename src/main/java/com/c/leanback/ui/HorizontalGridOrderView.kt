/*
 * A grid that draws its children in a custom order so the focused child is drawn last, on top of
 * its neighbours. Custom ordering is switched on in init, and getChildDrawingOrder recomputes the
 * order on each draw pass.
 */
package com.c.leanback.ui

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 横向排序（原始是item自头数）的调整成以焦点item为中心
 */
class HorizontalGridOrderView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : HorizontalGridView(context, attrs, defStyleAttr) {
	
	init {
		setChildrenDrawingOrderEnabled(true)
	}
	
	override fun getChildDrawingOrder(childCount: Int, drawingIndex: Int): Int {
		return if (getLayoutManager() is GridLayoutManager) {
			var drawIndex = drawingIndex
			val focus = getFocusedChild()
			if (focus != null) {
				val indexOfFocus = this.indexOfChild(focus)
				// With 5 children and focus at index 1: slots 0 to 4 map to 0, 4, 3, 2, 1.
				// Children before the focus keep their order, later ones are reversed, and the
				// focus comes last.
				if (drawingIndex >= indexOfFocus) {
					if (drawIndex < childCount - 1) {
						drawIndex = indexOfFocus + childCount - 1 - drawIndex
					} else {
						drawIndex = indexOfFocus
					}
				}
			}
			drawIndex
		} else {
			// Other layout managers, or no focused child, leave the default order.
			super.getChildDrawingOrder(childCount, drawingIndex)
		}
	}
}
