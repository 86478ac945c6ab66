/*
 * Leanback ItemBridgeAdapter listener that, as each view holder is bound, puts a
 * TagTabClickListener on its item view, pairing that holder with the VodChannelActivity.
 */
package com.app.home;

import androidx.leanback.widget.ItemBridgeAdapter;

import com.belviren.tv.video.VodChannelActivity;

import org.jetbrains.annotations.Nullable;

public final class ChannelItemClickBinder extends ItemBridgeAdapter.AdapterListener {
    public final VodChannelActivity activity;

    @Override
    public void onBind(@Nullable ItemBridgeAdapter.ViewHolder holder) {
        // A null holder is skipped, so binding does not fail on it.
        if (holder != null) {
            VodChannelActivity vodChannelActivity = this.activity;
            holder.itemView.setOnClickListener(new TagTabClickListener(holder, vodChannelActivity));
        }
    }

    public ChannelItemClickBinder(VodChannelActivity vodChannelActivity) {
        this.activity = vodChannelActivity;
    }
}
