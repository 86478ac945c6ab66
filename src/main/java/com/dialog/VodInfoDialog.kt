/*
 * Nothing is built until bindingLazy is first read: that read creates every view, sets them as the
 * dialog's content and returns the binding the caller fills. Tags show in a horizontal
 * RecyclerView whose adapter is built over the public tags list. Every dismissal, from the close
 * icon or otherwise, runs onDismiss.
 */
package com.dialog

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Q1.VodLabelAdapter
import com.c.data.VodLabelItem
import com.jalnenor.VideoDetailBinding

/**
 * The detail page's "description" dialog: title, directors, actors, date, summary and tags, filled
 * by the caller before each show.
 */
class VodInfoDialog(context: Context, onDismiss: () -> Unit = {}) : BaseDialog(context, 0, 2) {

    @JvmField
    val tags = mutableListOf<VodLabelItem>()
    @JvmField
    val tagAdapter = VodLabelAdapter(tags)
    @JvmField
    val bindingLazy: Lazy<VideoDetailBinding> = lazy {
        val root = FrameLayout(context)
        val box = dialogBox(context).apply { gravity = Gravity.START }
        // Each info row is a LinearLayout holding one start-aligned text, and both are returned so
        // the binding gets the row and its text.
        fun row(): Pair<LinearLayout, TextView> {
            val text = dialogText(context, "", 18f).apply { gravity = Gravity.START }
            return LinearLayout(context).apply { addView(text) } to text
        }
        val title = dialogText(context, "", 26f)
        val (directorRow, directorText) = row()
        val (actorRow, actorText) = row()
        val (timeRow, timeText) = row()
        val description = dialogText(context, "", 18f).apply { gravity = Gravity.START }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = tagAdapter
        }
        val close = AppCompatImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            // The icon is made focusable so the remote can move onto it.
            isFocusable = true
            setOnClickListener { dismiss() }
        }
        listOf(title, directorRow, actorRow, timeRow, description, list, close).forEach { box.addView(it) }
        root.addView(box)
        setContentView(root)
        VideoDetailBinding(root, close, list, actorRow, directorRow, timeRow, actorText, description, directorText, timeText, title)
    }

    init {
        // The listener is set once here, so it fires on any dismiss, including the close icon's
        // click.
        setOnDismissListener { onDismiss() }
    }
}
