/*
 * An end-of-playback layer that offers replay, back-to-window and exit, plus a horizontal grid of
 * recommended items. It inflates its layout hidden and wires each button to the ControlWrapper
 * received in attach. It binds the grid to an AdapterBinding through an ItemPresenter whose clicks
 * go to ItemClickListener. onPlayStateChanged shows the layer when playback completes, unless
 * setNextStatus(true) was called. onPlayerStateChanged re-lays it out when the player switches
 * between fullscreen and windowed mode. Recommendations appear only in fullscreen and only when
 * the adapter holds items, so the adapter must be filled before completion for them to show.
 */
package com.c.player.component

import com.dimension.dpToPx
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.c.leanback.ui.KeyEventHorizontalGridView
import com.c.leanback.ui.ScaleConstraintLayout
import com.talnotix.listeners.ItemPresenter
import androidx.leanback.widget.ArrayObjectAdapter
import com.adapter.AdapterBinding
import com.adapter.AdapterBindingHelper
import com.welnofen.TopicVodRegistry
import com.tormedex.tvd1.R

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * Description: TV end of the video
 */
class XuTvVodCompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {
    @JvmField
    var controlWrapper: ControlWrapper? = null
    private val titleView: TextView
    private val backView: ImageView
    private val exitView: ScaleConstraintLayout
    @JvmField
    val replyView: ScaleConstraintLayout
    private val spaceView: View
    private val tipView: TextView
    private val listView: KeyEventHorizontalGridView
    /**
     * When true, completion leaves this view hidden. It is changed only through setNextStatus.
     */
    private var nextStatus = false
    private val dataList = AdapterBinding(TopicVodRegistry())

    /** The recommendations' title, grid and adapter, which the player page fills. */
    val recommendTitle: TextView get() = tipView
    val recommendList: KeyEventHorizontalGridView get() = listView
    val recommendAdapter: ArrayObjectAdapter get() = dataList

    init {
        isVisible = false
        LayoutInflater.from(context).inflate(R.layout.layout_video_dk_tv_vod_complete, this, true)
        val titleLayout: LinearLayout = findViewById(R.id.complete_title_container)
        titleView = findViewById(R.id.complete_title)
        backView = findViewById(R.id.complete_back)
        backView.setOnClickListener {
            // Leaves fullscreen. Before attach, controlWrapper is null and the click does nothing.
            controlWrapper?.stopFullScreen()
        }
        exitView = findViewById(R.id.complete_exit)
        exitView.setOnClickListener {
            PlayerUtils.scanForActivity(context)?.finish()
        }
        replyView = findViewById(R.id.complete_reply)
        replyView.setOnClickListener {
            // Restarts playback through the wrapper, which hides this view again through the next
            // play-state change.
            controlWrapper?.replay(true)
        }
        spaceView = findViewById(R.id.complete_space)
        tipView = findViewById(R.id.complete_tip)
        listView = findViewById(R.id.complete_list)
        // With no item animator, the grid skips change animations when items are bound.
        listView.itemAnimator = null
        // Gaps of 32 dp, converted to pixels, separate the grid items.
        listView.setHorizontalSpacing(listView.resources.dpToPx(32))
        ItemPresenter(
            dataList
        ).apply {
            clickListener = ItemClickListener(context)
            AdapterBindingHelper.bind(this, 2, false)
        }.also {
            listView.adapter = it
        }
        // Pressing down in the grid moves focus back to the replay button.
        listView.setKeyEventDownListener{
            replyView.requestFocus()
        }
        setClickable(true)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View? {
        return this
    }

    override fun onVisibilityChanged(visible: Boolean, anim: Animation?) {

    }
    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED && !nextStatus) {
            isVisible = true
            // Counts as windowed when no wrapper is attached yet.
            val fullScreen = controlWrapper?.isFullScreen?:false
            // Example: with 3 items in fullscreen, the tip and the grid show. In windowed mode,
            // the back button, tip, grid and exit are hidden and the spacer shows instead.
            val hasItem = dataList.size()>0
            backView.isVisible = fullScreen
            tipView.isVisible = fullScreen && hasItem
            listView.isVisible = fullScreen && hasItem
            exitView.isVisible = fullScreen
            spaceView.isVisible = !fullScreen
            // Raises the layer above its sibling layers so it covers the finished video.
            bringToFront()
            if (fullScreen) {
                replyView.requestFocus()
            }
        }else{
            // Every other state, and completion while nextStatus is true, hides the layer.
            isVisible = false
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onPlayerStateChanged(playerState: Int) {
        // Applies the same visibility rules as onPlayStateChanged, even while the layer is hidden,
        // so the layout is already right when completion shows it.
        val fullScreen = playerState == VideoView.PLAYER_FULL_SCREEN
        val hasItem = dataList.size()>0
        backView.isVisible = fullScreen
        tipView.isVisible = fullScreen && hasItem
        listView.isVisible = fullScreen && hasItem
        exitView.isVisible = fullScreen
        spaceView.isVisible = !fullScreen
        // Focus moves only when the layer is on screen, so a hidden layer does not take focus from
        // the player.
        if (fullScreen && isVisible) {
            replyView.requestFocus()
        }
    }


    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    @SuppressLint("SetTextI18n")
    fun setTitle(title: String) {
        // Appends a fixed suffix to the given title.
        titleView.text = title+" 已播完"
    }

    fun setNextStatus(status: Boolean) {
        // Must be set before the completed state arrives to have any effect on it.
        this.nextStatus = status
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
