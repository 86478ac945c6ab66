/*
 * A VideoView that remembers its last source URL and a one-shot start offset, and keeps four
 * option maps for the ijk core. When the base class calls setOptions and the core is an
 * XuIjkPlayer, each String or Long entry in the maps is pushed into its matching ijk category,
 * after two fixed entries are added. For any core, a positive offset is then scheduled in
 * milliseconds and cleared. Entries must be in the maps before setOptions runs to take effect.
 */
package com.c.player.player

import com.dralafen.LogUtil
import android.content.Context
import android.util.AttributeSet
import com.ijk.XuIjkPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.VideoView

class VodVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :VideoView(context, attrs) {
    /**
     * Seconds, applied once: setOptions converts it to milliseconds (90 becomes 90000) and then
     * resets it to 0, so later starts begin from zero unless it is set again.
     */
    var skipPositionSeconds = 0
    var enableMediaCodec = true//是否开启硬解码

    /**
     * setOptions applies only String and Long values from these maps; any other type, such as an
     * Int 1, is skipped without notice.
     */
    val playerOptions = HashMap<String, Any>()
    val formatOptions = HashMap<String, Any>()
    val codecOptions = HashMap<String, Any>()
    val swsOptions = HashMap<String, Any>()

    /**
     * Renaming the generated getter keeps it from clashing on the JVM with the explicit
     * getPrepareUrl() below.
     */
    @get:JvmName("prepareUrlValue")
    var prepareUrl = ""

    fun getPrepareUrl(): String = prepareUrl

    /** The position in seconds that the next start skips to. */
    var startPosition: Int
        get() = skipPositionSeconds
        set(value) {
            skipPositionSeconds = value
        }

    /** The core that plays the current source, or null before the first prepare. */
    val mediaPlayer: AbstractPlayer?
        get() = mMediaPlayer

    override fun setOptions() {
        super.setOptions()
        // With no core it returns before the reset at the end, so the pending offset is kept for
        // the next call.
        val player = mMediaPlayer ?: return
        if (player is XuIjkPlayer) {
            // Put again on every call, so these two entries replace any value a caller stored
            // under the same keys.
            playerOptions.put("soundtouch", 1L)
            formatOptions.put("allowed_extensions", "ALL")
            setEnableMediaCodecIjk(enableMediaCodec)

            for ((key, value) in playerOptions) {
                if (value is String) {
                    (player as XuIjkPlayer?)!!.mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, key, value)
                } else if (value is Long) {
                    (player as XuIjkPlayer?)!!.mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, key, value)
                }
            }
            for ((key, value) in formatOptions) {
                if (value is String) {
                    (player as XuIjkPlayer?)!!.mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, key, value)
                } else if (value is Long) {
                    (player as XuIjkPlayer?)!!.mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, key, value)
                }
            }
            for ((key, value) in codecOptions) {
                if (value is String) {
                    (player as XuIjkPlayer?)!!.mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, key, value)
                } else if (value is Long) {
                    (player as XuIjkPlayer?)!!.mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, key, value)
                }
            }
            for ((key, value) in swsOptions) {
                if (value is String) {
                    (player as XuIjkPlayer?)!!.mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_SWS, key, value)
                } else if (value is Long) {
                    (player as XuIjkPlayer?)!!.mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_SWS, key, value)
                }
            }
            // skipPositionWhenPlay is given milliseconds, hence the ×1000; both branches schedule
            // the same skip.
            if (skipPositionSeconds > 0) {
                skipPositionWhenPlay(skipPositionSeconds * 1000)
            }
        }else{
            if (skipPositionSeconds > 0) {
                skipPositionWhenPlay(skipPositionSeconds * 1000)
            }
        }
        skipPositionSeconds = 0
    }

    /**
     * Both setters record the URL before handing it to setUrl, so getPrepareUrl reports the latest
     * source.
     */
    fun setPlayUrl(url: String){
        prepareUrl = url
        setUrl(url)
    }


    fun setVodUrl(url: String){
        prepareUrl = url
        setUrl(url)
    }

    private fun setEnableMediaCodecIjk(enable: Boolean) {
    }

    private fun setEnableMediaCodecTx(enable: Boolean) {

    }

    /**
     * If no core exists yet, the flag is stored and read later in setOptions; otherwise only an
     * XuIjkPlayer core is passed the value at once.
     */
    fun setupMediaCodec(enable: Boolean){
        LogUtil.logError("mediaCodec setupMediaCodec $enable || mMediaPlayer-${mMediaPlayer != null}")
        if(mMediaPlayer == null){
            enableMediaCodec = enable
            return
        }
        when(mMediaPlayer){
            is XuIjkPlayer -> {
                setEnableMediaCodecIjk(enable)
            }
        }
    }
}
