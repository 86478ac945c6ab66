package com.belviren.tv.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.app.home.ChannelFragment
import com.app.home.HomeFragment
import com.app.home.NetflixFragment
import com.app.home.TopicFragment
import com.belviren.tv.pay.MineFragment
import com.c.data.Tab

/**
 * The page of a main-screen tab, picked by the tab's type; a tab's channelId (when set) is the
 * page's channelId and topicId.
 */
object VodFragment {
    fun getInstance(tab: Tab): Fragment = when (tab.type) {
        "mine" -> MineFragment()
        "channel" -> ChannelFragment()
        "netflix" -> NetflixFragment()
        "topic" -> TopicFragment()
        else -> HomeFragment()
    }.apply {
        if (tab.channelId != 0) {
            arguments = Bundle().apply {
                putString("channelId", tab.channelId.toString())
                putString("topicId", tab.channelId.toString())
            }
        }
    }
}
