/*
 * Sends a click to the clicked view's grandparent when that grandparent implements
 * IVerticalGridViewAction, and ignores it otherwise.
 */
package com.home.presenter

import android.view.View
import com.widget.IVerticalGridViewAction

object RowActionClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.parent.parent is IVerticalGridViewAction) {
            (view.parent.parent as IVerticalGridViewAction).onActionClick()
        }
    }
}
