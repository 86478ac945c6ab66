/*
 * The view is built in code at construction: a titled box holding a vertical grid 360 dp tall,
 * over an adapter the caller fills through adapter(). contentBinding() hands out the views, for
 * example to focus the list later.
 */
package com.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridView
import com.Q1.DohPresenter
import com.c.data.Doh
import com.jalnenor.ListBinding
import com.talnotix.listeners.ItemPresenter

/**
 * Lists the DNS-over-HTTPS servers; picking one closes the list and hands the server on.
 */
class DohPickerDialog(context: Context, onItemSelected: (Doh) -> Unit) : BaseDialog(context, 0, 2) {

    private val itemAdapter = ArrayObjectAdapter(DohPresenter())
    private val binding: ListBinding

    init {
        val root = FrameLayout(context)
        val box = dialogBox(context)
        box.addView(dialogText(context, "选择DOH", 24f))
        val list = VerticalGridView(context)
        list.adapter = ItemPresenter(itemAdapter).apply {
            // The click dismisses before it calls back, then casts the item to Doh, so the adapter
            // must hold only Doh items.
            clickListener = ItemPresenter.OnItemClickListener { _: View, _, item: Any ->
                dismiss()
                onItemSelected(item as Doh)
            }
        }
        // The height is scaled by density and truncated: at density 1.5 the list is 540 px tall.
        val height = (360 * context.resources.displayMetrics.density).toInt()
        box.addView(list, LinearLayout.LayoutParams(-1, height))
        root.addView(box)
        binding = ListBinding(root, list, box, root)
        setContentView(root)
    }

    fun adapter(): ArrayObjectAdapter = itemAdapter

    fun contentBinding(): ListBinding = binding
}
