package com.filter

import androidx.leanback.widget.ItemBridgeAdapter
import com.app.home.ChannelTabClickListener
import com.app.home.GroupTabClickListener
import com.app.home.SourceTabClickListener
import com.app.home.ZoneTabClickListener
import com.belviren.tv.video.VodChannelActivity

/** Gives each bound category tag the click that filters the library by it. */
class CategoryClickBinder(private val activity: VodChannelActivity) : ItemBridgeAdapter.AdapterListener() {
    override fun onBind(viewHolder: ItemBridgeAdapter.ViewHolder) {
        viewHolder.itemView.setOnClickListener(ChannelTabClickListener(viewHolder, activity))
    }
}

/** Gives each bound area tag the click that filters the library by it. */
class AreaClickBinder(private val activity: VodChannelActivity) : ItemBridgeAdapter.AdapterListener() {
    override fun onBind(viewHolder: ItemBridgeAdapter.ViewHolder) {
        viewHolder.itemView.setOnClickListener(ZoneTabClickListener(viewHolder, activity))
    }
}

/** Gives each bound language tag the click that filters the library by it. */
class LanguageClickBinder(private val activity: VodChannelActivity) : ItemBridgeAdapter.AdapterListener() {
    override fun onBind(viewHolder: ItemBridgeAdapter.ViewHolder) {
        viewHolder.itemView.setOnClickListener(GroupTabClickListener(viewHolder, activity))
    }
}

/** Gives each bound year tag the click that filters the library by it. */
class YearClickBinder(private val activity: VodChannelActivity) : ItemBridgeAdapter.AdapterListener() {
    override fun onBind(viewHolder: ItemBridgeAdapter.ViewHolder) {
        viewHolder.itemView.setOnClickListener(SourceTabClickListener(viewHolder, activity))
    }
}
