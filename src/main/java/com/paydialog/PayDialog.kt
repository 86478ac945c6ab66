/*
 * Builds the dialog's views in code: a box holding a title and a vertical grid, inside a frame
 * that becomes the content view.
 */
package com.paydialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridView
import com.Q1.PayTypePresenter
import com.c.data.PayType
import com.dialog.BaseDialog
import com.dialog.dialogBox
import com.dialog.dialogText
import com.jalnenor.ListBinding
import com.talnotix.listeners.ItemPresenter

/**
 * Lists the payment types for the chosen VIP package; picking one closes the list and hands the
 * type on.
 */
class PayDialog(context: Context, onPayTypeSelected: (PayType) -> Unit) : BaseDialog(context, 0, 2) {

    /**
     * The init block adds no pay types; the grid shows whatever is put into this adapter.
     */
    val payTypeAdapter = ArrayObjectAdapter(PayTypePresenter())
    val binding: ListBinding

    init {
        val root = FrameLayout(context)
        val box = dialogBox(context)
        box.addView(dialogText(context, "选择支付方式", 24f))
        val list = VerticalGridView(context)
        list.adapter = ItemPresenter(payTypeAdapter).apply {
            // The dialog closes before the callback runs; an item that is not a PayType makes the
            // cast throw.
            clickListener = ItemPresenter.OnItemClickListener { _: View, _, item: Any ->
                dismiss()
                onPayTypeSelected(item as PayType)
            }
        }
        // The grid fills the box's width and wraps its height.
        box.addView(list, LinearLayout.LayoutParams(-1, -2))
        root.addView(box)
        // DialogShowRunnable takes the grid from this binding to focus it.
        binding = ListBinding(root, list, box, root)
        setContentView(root)
    }
}
