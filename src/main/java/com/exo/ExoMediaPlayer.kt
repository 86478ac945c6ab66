package com.exo

import android.content.Context
import com.google.android.exoplayer2.PlaybackException

/**
 * The exo core of the vod player. It keeps the message of the last playback error, which the
 * load log reports.
 */
class ExoMediaPlayer(context: Context) : xyz.doikki.videoplayer.exo.ExoMediaPlayer(context) {
    var errorMessage: String = ""

    override fun onPlayerError(error: PlaybackException) {
        errorMessage = error.message ?: ""
        super.onPlayerError(error)
    }
}
