package com.ijk

import android.content.Context
import xyz.doikki.videoplayer.player.PlayerFactory

/** Hands the video view a new [XuIjkPlayer] for the "ijk" core. */
open class IjkPlayerFactory : PlayerFactory<XuIjkPlayer>() {
    override fun createPlayer(context: Context): XuIjkPlayer = XuIjkPlayer(context)
}
