package com.home.presenter

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.c.data.SectionLineAd
import com.c.data.SectionVodAd

/**
 * The detail page's ad row: the in-line ad of AdLinePresenter, for the ad place the row holds.
 */
class SectionVodAdPresenter : Presenter() {
    private val linePresenter = AdLinePresenter()

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = linePresenter.onCreateViewHolder(parent)

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        if (item !is SectionVodAd) return
        linePresenter.onBindViewHolder(viewHolder, SectionLineAd("", item.data))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = linePresenter.onUnbindViewHolder(viewHolder)
}
