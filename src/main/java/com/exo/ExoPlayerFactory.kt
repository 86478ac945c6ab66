package com.exo

import android.content.Context
import xyz.doikki.videoplayer.player.PlayerFactory

/** Hands the video view a new [ExoMediaPlayer] for the "exo" core. */
open class ExoPlayerFactory : PlayerFactory<ExoMediaPlayer>() {
    override fun createPlayer(context: Context): ExoMediaPlayer = ExoMediaPlayer(context)
}
