/*
 * Turns a click on a recommendation card into navigation. The item's url is parsed into a Uri and
 * passed, with an empty Bundle, to the launch extension on the stored Context.
 */
package com.c.player.component

import com.router.launch
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.leanback.widget.Presenter

import com.c.data.LinkItem
import com.c.data.VodLinkItem
import com.talnotix.listeners.ItemPresenter

class ItemClickListener(private val context: Context) : ItemPresenter.OnItemClickListener {
    /**
     * 点击回调
     */
    override fun onItemClicked(focusView: View, itemViewHolder: Presenter.ViewHolder, item: Any) {
        // VodLinkItem and LinkItem take the same path. Items of any other type fall through the
        // when and are ignored.
        when (item) {
            is VodLinkItem -> {
                val url = item.url
                val extras = Bundle()
                val uri = Uri.parse(url)
                context.launch(uri, extras, null)
            }

            is LinkItem -> {
                val url = item.url
                val extras = Bundle()
                val uri = Uri.parse(url)
                context.launch(uri, extras, null)
            }
        }
    }
}
