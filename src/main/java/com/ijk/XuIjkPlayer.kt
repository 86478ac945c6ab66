package com.ijk

import android.content.Context
import xyz.doikki.videoplayer.ijk.IjkPlayer

/**
 * The ijk core of the vod player. The video view writes its option maps into [mMediaPlayer]
 * before each prepare, which it does only for this class.
 */
class XuIjkPlayer(context: Context) : IjkPlayer(context)
