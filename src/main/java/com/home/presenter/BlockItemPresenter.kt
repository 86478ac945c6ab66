/*
 * Binds Block1 entries into an inflated card: the image box is sized for a big or small item, the
 * banner image and title are loaded, and a top-right label shows only when non-empty. A single
 * SelectionState is created lazily with the first view holder and kept for the presenter's life.
 * Each holder's image box forwards its focus changes through ItemFocusForwarder together with this
 * presenter.
 */
package com.home.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.leanback.widget.Presenter
import com.c.data.Block1
import com.c.leanback.ui.ImgConstraintLayout
import com.network.ImageViewLoader
import com.tormedex.tvd1.R
import com.selection.SelectionState
import com.util.dimen

class BlockItemPresenter : Presenter() {

    var selectionState: SelectionState? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // A state assigned from outside is kept; one is created only when none is set.
        if (selectionState == null) {
            selectionState = SelectionState(4, false)
        }

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_block1, parent, false)

        return BlockViewHolder(view).also {
            it.imageContainer.onFocusChangeListener = ItemFocusForwarder(this, it)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // Other item types leave the recycled holder showing whatever it last bound.
        if (item !is Block1) {
            return
        }

        val holder = viewHolder as BlockViewHolder

        val resources = holder.imageView.context.resources

        // The size is set on every bind because holders are reused between big and small items.
        // Reassigning layoutParams requests a new layout.
        holder.imageContainer.layoutParams = holder.imageContainer.layoutParams.apply {
            if (item.isBigItem) {
                width = resources.dimen(864)
                height = resources.dimen(501)
            } else {
                width = resources.dimen(416)
                height = resources.dimen(234)
            }
        }

        ImageViewLoader.loadGroupBanner(holder.imageView, item.imageStatic)
        holder.titleView.text = item.title

        holder.topRightView.isVisible = item.topRightLabel.isNotEmpty()
        holder.topRightView.text = item.topRightLabel
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

    inner class BlockViewHolder(view: View) : ViewHolder(view) {
        @JvmField
        val imageContainer: ImgConstraintLayout = view.findViewById(R.id.lyt_img)
        val imageView: ImageView = view.findViewById(R.id.img_vod)
        val titleView: TextView = view.findViewById(R.id.txt_title)
        val topRightView: TextView = view.findViewById(R.id.txt_right)
    }
}
