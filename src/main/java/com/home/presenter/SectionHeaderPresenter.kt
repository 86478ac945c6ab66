/*
 * Builds each row around a HorizontalGridLineView and, when the bound item is a SectionItem, fills
 * its header (refresh background, title, day and count) from the item's SectionLine.
 */
package com.home.presenter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import com.c.data.SectionLine
import com.c.leanback.ui.HorizontalGridLineView
import com.row.SectionItem
import com.text.StringUtils

class SectionHeaderPresenter : ItemSelectionPresenter() {
    public override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        super.createRowViewHolder(parent)
        // The holder from super is discarded; the returned holder wraps the custom line view and
        // its inner grid.
        return HorizontalGridLineView(parent.context).run {
            ListRowPresenter.ViewHolder(this, gridView, this@SectionHeaderPresenter)
        }
    }

    @SuppressLint("RestrictedApi")
    public override fun onRowViewAttachedToWindow(holder: RowPresenter.ViewHolder) {
        super.onRowViewAttachedToWindow(holder)
        // Set again on every attach, after super's attach handling has run.
        rowAdapter = VodClickListener.DEFAULT
    }

    public override fun onBindRowViewHolder(viewHolder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(viewHolder, item)
        if (item != null && item is SectionItem) {
            val line = item.content as SectionLine
            ((viewHolder as ListRowPresenter.ViewHolder).view as HorizontalGridLineView).run {
                // The background shows only for the first line (index 0) when that line is marked
                // for refresh.
                bgFix.visibility =  if (line.index == 0 && line.isRefresh) View.VISIBLE else View.INVISIBLE
                val title = line.header?.title?:""

                // GONE frees the title block's space when there is no title, while the day block
                // below stays INVISIBLE and keeps its space.
                lytTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                txtTitle.text = title

                val dayText = line.header?.dayText?:""
                lytDay.visibility = if (StringUtils.isEmpty(dayText)) View.INVISIBLE else View.VISIBLE
                txtDay.text = dayText

                // A missing header or count falls back to the literal "0部".
                txtCount.text =  line.header?.countText?:"0部"
            }
        }
    }
}
