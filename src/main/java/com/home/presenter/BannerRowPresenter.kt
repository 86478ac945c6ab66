/*
 * Shows a row as a banner: a large image with title and description above a horizontal grid.
 * Selecting a grid child whose tag is a Banner1 copies that banner's text into the header and
 * loads its image. createRowViewHolder builds the banner view and wraps it with its inner grid.
 * initializeRowViewHolder then casts back to that view, so the two must stay paired. Each holder
 * gets its own selection listener, bound to its own banner view.
 */
package com.home.presenter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import androidx.recyclerview.widget.RecyclerView
import com.c.data.Banner1
import com.c.leanback.ui.HorizontalGridBannerView
import com.tormedex.tvd1.R
import com.util.dimen

@SuppressLint("RestrictedApi")
class BannerRowPresenter : ItemSelectionPresenter() {

    class BannerSelectedListener(
        private val view: HorizontalGridBannerView,
    ) : androidx.leanback.widget.OnChildViewHolderSelectedListener() {

        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            itemView: RecyclerView.ViewHolder,
            previousChildPosition: Int,
            childPosition: Int,
        ) {
            // Selection updates the banner only when the child's view tag is a Banner1. A child
            // tagged otherwise leaves the previous title, text and image in place.
            val item = itemView.itemView.tag
            if (item is Banner1) {
                view.txtTitle.text = item.title
                view.txtDesc.text = item.summary

                view.bannerImg.let { img ->
                    coil.Coil.imageLoader(img.context)
                        .enqueue(coil.request.ImageRequest.Builder(img.context).apply {
                            data(item.imageStatic.imageUrl())
                            target(img)
                            addHeader("group", item.imageStatic.imageGroup)
                            addHeader("imageIndex", item.imageStatic.imageIndex())

                            // The translucent placeholder colour fills the image while it loads,
                            // and stays there if the load fails.
                            error(R.color.placeholderTranslucent)
                            placeholder(R.color.placeholderTranslucent)
                        }.build())
                }
            }
        }
    }

    public override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        super.createRowViewHolder(parent)

        val context = parent.context
        val view = HorizontalGridBannerView(context)
        return ListRowPresenter.ViewHolder(view, view.gridView, this)
    }

    public override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
    }

    public override fun initializeRowViewHolder(holder: RowPresenter.ViewHolder) {
        super.initializeRowViewHolder(holder)

        // These casts hold only for holders made by createRowViewHolder; any other holder type
        // throws ClassCastException.
        val rowViewHolder = holder as ListRowPresenter.ViewHolder
        val view = rowViewHolder.view as HorizontalGridBannerView
        val gridView = rowViewHolder.gridView

        gridView.horizontalSpacing = gridView.context.resources.dimen(32)
        gridView.setOnChildViewHolderSelectedListener(BannerSelectedListener(view))

        rowAdapter = VodClickListener.ALTERNATE
    }
}
