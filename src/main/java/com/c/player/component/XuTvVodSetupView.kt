/*
 * A hidden-by-default player overlay that, once shown, offers tabs with rows of episodes, episode
 * groups, play sources and bitrates, plus fixed option groups for speed, core and screen.
 * Construction inflates the layout, binds each grid to an AdapterBinding wrapped in an
 * ItemPresenter, and reads starting values from PlayerSettings. It also attaches click, key and
 * focus listener objects that all receive this view. setSetupData (or setData) refills the
 * adapters and posts focus runnables, so each selection runs after its grid has taken the new
 * data. Visibility is shared state: hide(), the lifecycle callbacks and onPlayerStateChanged set
 * GONE. isShowing and a delayed hideRunnable, restarted by key-down in full screen or any
 * touch-down, drive auto-hide. Every visibility change is forwarded to an optional callback.
 */
package com.c.player.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dimension.DimensionUtils
import com.brirotia.player.listener.BitrateSelectListener
import com.brirotia.player.listener.EpisodeFocusListener
import com.brirotia.player.listener.EpisodeKeyDownListener
import com.brirotia.player.listener.EpisodeKeyUpIgnore
import com.brirotia.player.listener.EpisodeKeyUpListener
import com.brirotia.player.listener.EpisodeSelectListener
import com.brirotia.player.listener.FocusRequestAction
import com.brirotia.player.listener.GroupFocusListener
import com.brirotia.player.listener.GroupKeyDownListener
import com.brirotia.player.listener.GroupKeyUpListener
import com.brirotia.player.listener.IndexChangeAction
import com.brirotia.player.listener.NoOpAction
import com.brirotia.player.listener.NoOpTabListener
import com.brirotia.player.listener.PlaybackSpeedAction
import com.brirotia.player.listener.PostPositionFocusRunnable
import com.brirotia.player.listener.PrimaryGroupFocusAction
import com.brirotia.player.listener.SecondaryGroupFocusAction
import com.brirotia.player.listener.SetupOptionCycleListener
import com.brirotia.player.listener.SetupSecondarySelectRunnable
import com.brirotia.player.listener.SetupSelectRunnable
import com.brirotia.player.listener.SourceKeyDownListener
import com.brirotia.player.listener.SourceKeyUpIgnore
import com.brirotia.player.listener.SourceSelectListener
import com.brirotia.player.listener.StringSelectionAction
import com.brirotia.player.listener.TabChangeListener
import com.brirotia.player.listener.TertiaryGroupFocusAction
import com.prinolix.player.Checkable
import com.prinolix.player.VodControlListener
import com.player.settings.PlayerSettings
import com.view.selector.FocusSelectionGroup
import com.view.selector.SelectionGroup
import com.dralafen.LogUtil
import com.dralafen.TextFormatter
import com.c.data.PlayUrlItem
import com.c.data.VodEpisodeItem
import com.c.data.VodPlaySourcesItem
import com.c.data.copy
import com.c.leanback.ui.KeyEventConstraintLayout
import com.c.leanback.ui.KeyEventHorizontalGridView
import com.belviren.tv.pay.PositionEndClickListener
import com.tormedex.tvd1.R
import com.talnotix.listeners.ItemPresenter
import com.home.presenter.BitratePresenter
import com.home.presenter.EpisodeGroupPresenter
import com.home.presenter.SourcePresenter
import com.home.presenter.VodEpisodePresenter
import com.adapter.AdapterBinding
import com.util.EpisodeGrouper
import com.selection.SelectionState

import kotlin.jvm.JvmOverloads

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

class XuTvVodSetupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IControlComponent,
    VodControlListener, Checkable {

    /**
     * Receives the picked source, play URL or episode through OnVodListener; it can also be
     * assigned through setOnControlListener.
     */
    var vodListener: OnVodListener? = null
    /**
     * Set true by onShow and false by hide. isVisible needs both this flag and VISIBLE, and
     * dispatchKeyEvent restarts the timer only while it is true. onPlayerStateChanged sets GONE
     * without touching it.
     */
    var isShowing: Boolean = false
    /**
     * Null during construction, so the setVisibility(GONE) at the top of init reaches no callback;
     * it is assigned only through setVisibilityCallback.
     */
    private var visibilityCallback: ((Int) -> Unit)? = null
    var controlWrapper: ControlWrapper? = null
    /**
     * Milliseconds from the last qualifying key or touch input until hideRunnable runs; with 6000,
     * a touch at time t hides the panel at t+6000 unless more input arrives.
     */
    var hideDelayMillis: Long = 6000L

    /**
     * One binding per grid, each with its own presenter; the setup methods wrap each binding in an
     * ItemPresenter before giving it to its grid, and setSetupData refills them.
     */
    val episodeAdapter = AdapterBinding(VodEpisodePresenter())
    val groupAdapter = AdapterBinding(EpisodeGroupPresenter())
    val sourceAdapter = AdapterBinding(SourcePresenter())
    val bitrateAdapter = AdapterBinding(BitratePresenter())

    @JvmField
    var selectionState: SelectionState?

    @JvmField
    val tabEpisode: KeyEventConstraintLayout
    @JvmField
    val tabSource: KeyEventConstraintLayout
    @JvmField
    val tabBitrate: KeyEventConstraintLayout
    val tabSpeed: KeyEventConstraintLayout
    val tabCore: KeyEventConstraintLayout
    val tabOther: KeyEventConstraintLayout

    @JvmField
    val speedBox: LinearLayout
    @JvmField
    val coreBox: LinearLayout
    @JvmField
    val screenBox: LinearLayout
    val positionStart: ConstraintLayout
    val positionEnd: ConstraintLayout
    @JvmField
    val positionStartText: TextView
    val positionEndText: TextView

    /**
     * Maps each tab id to its content box id and to a string key; onShow focuses the tab keyed
     * "episode" through this map.
     */
    var tabSwitcher: FocusSelectionGroup<String>

    /**
     * Maps the three speed option views to 1, 1.25 and 2; setupSelectionListeners picks the
     * starting entry from PlayerSettings.speed.
     */
    val speedSelector: SelectionGroup<Float>
    val coreSelector: SelectionGroup<String>
    val screenSelector: SelectionGroup<Int>

    @JvmField
    val episodeGrid: KeyEventHorizontalGridView
    @JvmField
    val groupGrid: KeyEventHorizontalGridView
    @JvmField
    val sourceGrid: KeyEventHorizontalGridView
    @JvmField
    val bitrateGrid: KeyEventHorizontalGridView

    /**
     * A single instance, so the removeCallbacks calls in hide, dispatchKeyEvent and
     * dispatchTouchEvent all cancel the same pending post.
     */
    val hideRunnable: Runnable

    /**
     * Order matters here: inflation must come before any findViewById, the grids must be found
     * before their setup methods run, and setupEventListeners needs tabSwitcher and all grids
     * already assigned.
     */
    init {
        // Make sure the control view is hidden
        setVisibility(View.GONE)

        // Inflate the layout
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_dk_tv_vod_setup, this, true)

        // Initialize selection state
        selectionState = SelectionState(2, false)

        // Get references to views
        val infoBottomContainer: LinearLayout = findViewById(R.id.info_bottom_container)
        // Both containers go only to the FocusSelectionGroup below and are not kept as fields.
        val infoTab: LinearLayout = findViewById(R.id.info_tab)
        val infoTabBox: FrameLayout = findViewById(R.id.info_tab_box)
        tabEpisode = findViewById(R.id.info_tab_episode)
        tabSource = findViewById(R.id.info_tab_source)
        tabBitrate = findViewById(R.id.info_tab_bitrate)
        tabSpeed = findViewById(R.id.info_tab_speed)
        tabCore = findViewById(R.id.info_tab_core)
        tabOther = findViewById(R.id.info_tab_other)
        speedBox = findViewById(R.id.info_box_speed)
        coreBox = findViewById(R.id.info_box_core)
        screenBox = findViewById(R.id.info_lyt_screen)
        positionStart = findViewById(R.id.info_position_start)
        positionEnd = findViewById(R.id.info_position_end)
        positionStartText = findViewById(R.id.txt_position_start)
        positionEndText = findViewById(R.id.txt_position_end)
        // Initialize selection groups
        tabSwitcher = FocusSelectionGroup(
            infoTab,
            infoTabBox,
            mapOf(
                Pair(R.id.info_tab_episode, R.id.info_box_episode),
                Pair(R.id.info_tab_source, R.id.info_box_source),
                Pair(R.id.info_tab_bitrate, R.id.info_box_bitrate),
                Pair(R.id.info_tab_speed, R.id.info_box_speed),
                Pair(R.id.info_tab_core, R.id.info_box_core),
                Pair(R.id.info_tab_other, R.id.info_box_other)
            ),
            mapOf(
                Pair(R.id.info_tab_episode, "episode"),
                Pair(R.id.info_tab_source, "source"),
                Pair(R.id.info_tab_bitrate, "bitrate"),
                Pair(R.id.info_tab_speed, "speed"),
                Pair(R.id.info_tab_core, "core"),
                Pair(R.id.info_tab_other, "other")
            )
        )

        speedSelector = SelectionGroup(
            speedBox,
            mapOf(
                Pair(R.id.info_speed_1, 1f),
                Pair(R.id.info_speed_2, 1.25f),
                Pair(R.id.info_speed_3, 2f)
            )
        )

        coreSelector = SelectionGroup(
            coreBox,
            mapOf(
                Pair(R.id.info_core_1, "ijk"),
                Pair(R.id.info_core_2, "sys"),
                Pair(R.id.info_core_3, "exo")
            )
        )

        // The screen values are passed as plain ints, with no conversion in this class.
        screenSelector = SelectionGroup(
            screenBox,
            mapOf(
                Pair(R.id.info_screen_1, 0),
                Pair(R.id.info_screen_2, 3),
                Pair(R.id.info_screen_3, 5)
            )
        )

        // Initialize grids
        episodeGrid = findViewById(R.id.info_episode)
        // Found after the selection groups but before setupEpisodeGrid and the other setup
        // methods, which configure these same references.
        groupGrid = findViewById(R.id.info_group)
        sourceGrid = findViewById(R.id.info_source)
        bitrateGrid = findViewById(R.id.info_bitrate)
        // Set up grid adapters
        setupEpisodeGrid()
        setupGroupGrid()
        setupSourceGrid()
        setupBitrateGrid()

        // Set up position controls
        positionStartText.setText(TextFormatter.format(PlayerSettings.playStart2))
        // Both labels are formatted once at construction from PlayerSettings; nothing in this
        // class updates them afterwards.
        positionEndText.setText(TextFormatter.format(PlayerSettings.playEnd2))

        // Set up event listeners
        setupEventListeners()

        // Set up selection group listeners
        setupSelectionListeners()

        // Initialize hide runnable
        hideRunnable = Runnable { hide() }
    }

    /**
     * The item animator is removed, so adapter refills show at once without change animations.
     * Spacing is 24 dp across and 0 down, and the grid uses window alignment 1 at a 10 percent
     * offset, the same as the group grid. Click and focus listeners both receive this view.
     */
    private fun setupEpisodeGrid() {
        episodeGrid.setItemAnimator(null)
        episodeGrid.setHorizontalSpacing(DimensionUtils.dpToPx(episodeGrid.getResources(), 24))
        episodeGrid.setVerticalSpacing(DimensionUtils.dpToPx(episodeGrid.getResources(), 0))
        episodeGrid.setWindowAlignment(1)
        episodeGrid.setWindowAlignmentOffsetPercent(10f)

        val adapter = ItemPresenter(episodeAdapter)
        adapter.clickListener = EpisodeSelectListener(this)
        adapter.focusListener = EpisodeFocusListener(this)
        episodeGrid.setAdapter(adapter)
    }

    /**
     * Unlike the episode grid, this grid gets only a focus listener and no click listener. It uses
     * 32 dp spacing with the same alignment settings.
     */
    private fun setupGroupGrid() {
        groupGrid.setItemAnimator(null)
        groupGrid.setHorizontalSpacing(DimensionUtils.dpToPx(groupGrid.getResources(), 32))
        groupGrid.setVerticalSpacing(DimensionUtils.dpToPx(groupGrid.getResources(), 0))
        groupGrid.setWindowAlignment(1)
        groupGrid.setWindowAlignmentOffsetPercent(10f)

        val adapter = ItemPresenter(groupAdapter)
        adapter.focusListener = GroupFocusListener(this)
        groupGrid.setAdapter(adapter)
    }

    /**
     * Gets only a click listener and keeps the grid's default window alignment, unlike the episode
     * and group grids.
     */
    private fun setupSourceGrid() {
        sourceGrid.setItemAnimator(null)
        sourceGrid.setHorizontalSpacing(DimensionUtils.dpToPx(sourceGrid.getResources(), 24))
        sourceGrid.setVerticalSpacing(DimensionUtils.dpToPx(sourceGrid.getResources(), 0))

        val adapter = ItemPresenter(sourceAdapter)
        adapter.clickListener = SourceSelectListener(this)
        sourceGrid.setAdapter(adapter)
    }

    /**
     * Set up like the source grid, with its own click listener; setSetupData fills it but posts no
     * selection for it.
     */
    private fun setupBitrateGrid() {
        bitrateGrid.setItemAnimator(null)
        bitrateGrid.setHorizontalSpacing(DimensionUtils.dpToPx(bitrateGrid.getResources(), 24))
        bitrateGrid.setVerticalSpacing(DimensionUtils.dpToPx(bitrateGrid.getResources(), 0))

        val adapter = ItemPresenter(bitrateAdapter)
        adapter.clickListener = BitrateSelectListener(this)
        bitrateGrid.setAdapter(adapter)
    }

    /**
     * Each listener object gets this view, or uses a shared INSTANCE, so the handlers can reach
     * the grids and tabs through its public fields.
     */
    private fun setupEventListeners() {
        // Position click listeners
        positionStart.setOnClickListener(SetupOptionCycleListener(this))
        positionEnd.setOnClickListener(PositionEndClickListener(this, 1))

        // Tab switcher callbacks
        tabSwitcher.onItemSelected = NoOpTabListener.INSTANCE

        // Key listeners
        tabSwitcher.onFocusChanged = TabChangeListener(this)
        tabEpisode.setKeyEventUpListener(EpisodeKeyUpListener(this))
        groupGrid.setKeyEventUpListener(GroupKeyUpListener(this))
        groupGrid.setKeyEventDownListener(GroupKeyDownListener(this))
        episodeGrid.setKeyEventUpListener(EpisodeKeyUpIgnore.INSTANCE)
        episodeGrid.setKeyEventDownListener(EpisodeKeyDownListener(this))
        sourceGrid.setKeyEventUpListener(SourceKeyUpIgnore.INSTANCE)
        sourceGrid.setKeyEventDownListener(SourceKeyDownListener(this))

        // The bitrate grid and the speed, core and "other" tabs get their own key-up or key-down
        // handlers, each given this view except the shared NoOpAction.
        bitrateGrid.setKeyEventUpListener(NoOpAction.INSTANCE)
        bitrateGrid.setKeyEventDownListener(FocusRequestAction(this))
        tabOther.setKeyEventUpListener(PrimaryGroupFocusAction(this))
        tabSpeed.setKeyEventUpListener(SecondaryGroupFocusAction(this))
        tabCore.setKeyEventUpListener(TertiaryGroupFocusAction(this))
    }

    /**
     * Each starting value is applied before its onSelected handler is assigned, so the handler set
     * here is not yet attached when the initial selection happens.
     */
    private fun setupSelectionListeners() {
        // Speed selection
        speedSelector.setSelectedItem(PlayerSettings.speed)
        speedSelector.onSelected = PlaybackSpeedAction.INSTANCE

        // Core selection
        coreSelector.setSelectedItem(PlayerSettings.playCore2)
        coreSelector.onSelected = StringSelectionAction.INSTANCE

        // Screen selection
        screenSelector.setSelectedItem(PlayerSettings.retryCount)
        screenSelector.onSelected = IndexChangeAction.INSTANCE
    }

    /**
     * bringToFront raises the panel above sibling views, and alpha is reset to 1. No hide timer is
     * posted here; the first key or touch input starts it.
     */
    override fun onShow() {
        this.bringToFront()
        this.setVisibility(View.VISIBLE)
        this.setAlpha(1.0f)
        this.isShowing = true
        tabSwitcher.focusItem("episode")
    }

    /**
     * Cancels any pending auto-hide first, so a queued hideRunnable cannot fire after a later
     * onShow. It goes through the overridden setVisibility, so the callback sees GONE.
     */
    fun hide() {
        removeCallbacks(this.hideRunnable)
        this.setVisibility(View.GONE)

        this.isShowing = false
    }

    /**
     * Stricter than isReady: a panel made VISIBLE without onShow still reports false here.
     */
    override fun isVisible(): Boolean {
        return getVisibility() == View.VISIBLE && isShowing
    }

    val tabView: FocusSelectionGroup<String> get() = tabSwitcher

    val hideDelay: Long get() = hideDelayMillis

    /**
     * Same as setSetupData, with the third list passed through as the bitrate list.
     */
    fun setData(sources: List<VodPlaySourcesItem>, episodes: List<VodEpisodeItem>, playUrls: List<PlayUrlItem>) =
        setSetupData(sources, episodes, playUrls)

    /**
     * Replaces the contents of all four adapters. Example: if only the second of three episodes is
     * marked open, toPosition is 1; if none are open, or the list is empty, indexOfFirst gives -1
     * and the position falls back to 0.
     */
    fun setSetupData(
        sources: List<VodPlaySourcesItem>,
        episodeList: List<VodEpisodeItem>,
        bitrateList: List<PlayUrlItem>
    ) {
        // Episode to focus: the first one marked open, otherwise the first episode
        var toPosition = episodeList.indexOfFirst { it.open }
        if (toPosition < 0) {
            toPosition = 0
        }
        episodeAdapter.clear()
        // DEFAULT_VALUE, which is 0, is the first argument of every addAll call in this method.
        episodeAdapter.addAll(DEFAULT_VALUE, episodeList)
        LogUtil.logError("setup-data = toEp - $toPosition")
        // Posted rather than run at once so the selection happens on a later message-loop pass,
        // after the grid has taken the refilled adapter.
        episodeGrid.post(SetupSelectRunnable(this, toPosition))

        // Mark the group containing the focused episode; the last match wins
        var toGroup = DEFAULT_VALUE
        val groupList = EpisodeGrouper.groupEpisodes(episodeList)

        val updatedGroupList = groupList.mapIndexed { index, item ->
            // Check whether this group contains the focused episode
            val isInGroup = item.startPosition <= toPosition &&
                    item.endPosition >= toPosition

            if (isInGroup) {
                toGroup = index
            }

            item.copy(selected = isInGroup)
        }

        // Show the group row only when there are groups
        groupGrid.setVisibility(if (updatedGroupList.isEmpty()) View.GONE else View.VISIBLE)
        LogUtil.logError("setup-data = toGroup - $toGroup")
        groupAdapter.clear()
        if (!updatedGroupList.isEmpty()) {
            groupAdapter.addAll(DEFAULT_VALUE, updatedGroupList)
            groupGrid.post(PostPositionFocusRunnable(this, toGroup))
        }

        sourceAdapter.clear()
        sourceAdapter.addAll(DEFAULT_VALUE, sources)
        // The first source with selected set wins, and 0 is the fallback, as with episodes; the
        // result is posted after the adapter is refilled.
        var toSource = sources.indexOfFirst { it.selected }
        if (toSource < 0) {
            toSource = 0
        }
        sourceGrid.post(SetupSecondarySelectRunnable(this, toSource))

        // Bitrates are replaced in order with no selection or focus step.
        bitrateAdapter.clear()
        bitrateAdapter.addAll(DEFAULT_VALUE, bitrateList)
    }

    fun setOnControlListener(onVodListener: OnVodListener) {
        this.vodListener = onVodListener
    }

    /**
     * The stored wrapper is read only in dispatchKeyEvent, where its isFullScreen flag decides
     * whether keys restart the hide timer.
     */
    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    /**
     * Checks only the view's visibility; isShowing is ignored here, unlike in isVisible.
     */
    override fun isReady(): Boolean {
        return getVisibility() == View.VISIBLE
    }

    /**
     * onDetach, onRefresh, onHide, onReset and onAttach each just call hide(), so every one of
     * these lifecycle callbacks leaves the panel GONE with isShowing false.
     */
    override fun onDetach() {
        this.hide()
    }

    override fun onRefresh() {
        this.hide()
    }

    override fun onHide() {
        this.hide()
    }

    override fun onReset() {
        this.hide()
    }

    override fun onAttach() {
        this.hide()
    }

    /**
     * Only key-down events restart the timer, and only in full screen while the panel is visible
     * and showing. Removing before posting keeps a single pending hide. Every event is still
     * passed to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (controlWrapper?.isFullScreen == true && getVisibility() == View.VISIBLE && this.isShowing && event.getAction() == KeyEvent.ACTION_DOWN) {
            removeCallbacks(this.hideRunnable)
            postDelayed(this.hideRunnable, hideDelayMillis)

            LogUtil.logError("setup key delay")
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Unlike keys, any touch-down restarts the timer, whatever the full-screen state or
     * visibility. That can queue a hide, and hide is harmless on an already hidden panel.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(this.hideRunnable)
            postDelayed(this.hideRunnable, hideDelayMillis)

            LogUtil.logError("setup touch delay")
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onPlayStateChanged(playState: Int) {
    }

    /**
     * Any player state other than 11 hides the view directly through setVisibility; hideRunnable
     * and isShowing are left as they are.
     */
    @SuppressLint("SwitchIntDef")
    override fun onPlayerStateChanged(playerState: Int) {
        if (playerState != 11) {
            this.setVisibility(View.GONE)
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun getView(): View {
        return this
    }

    /**
     * Every visibility change, including those from hide, onShow and onPlayerStateChanged, goes
     * through here, so the callback sees each value after the view has applied it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        val callback = this.visibilityCallback
        if (callback != null) {
            callback.invoke(visibility)
        }
    }

    fun setVisibilityCallback(callback: ((Int) -> Unit)?) {
        this.visibilityCallback = callback
    }

    /**
     * Callbacks for the three kinds of pick this panel can report: a source, a play URL and an
     * episode.
     */
    interface OnVodListener {
        fun onSourcePicked(source: VodPlaySourcesItem)

        fun onPlayUrlPicked(playUrl: PlayUrlItem)

        fun onEpisodePicked(playEpisode: VodEpisodeItem)
    }

    companion object {
        /**
         * Passed as the first argument to each addAll, and the starting value of toGroup when no
         * group contains the focused episode.
         */
        const val DEFAULT_VALUE = 0
    }
}

/** Focuses a tab of the setup panel by its key. */
fun <T> FocusSelectionGroup<T>.select(item: T) = focusItem(item)
