/*
 * A TV video-on-demand control panel that extends XuTvBaseController. Property initializers look
 * up the tab strip, the tab boxes, four horizontal grids and three option groups in the layout
 * returned by getLayoutId. The init block then gives each grid an ItemPresenter over its
 * AdapterBinding, wires up and down key listeners between rows and tabs, and seeds the speed, core
 * and screen selections from PlayerSettings. FocusSelectionGroup pairs each tab id with a box id
 * and a key string. Outside code fills the grids through the four adapter holders and can register
 * an OnVodSelectListener for source, episode and play-url choices.
 */
package com.c.player.controller

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.dimension.DimensionUtils
import com.dralafen.TextFormatter
import com.c.data.PlayUrlItem
import com.c.data.VodEpisodeItem
import com.c.data.VodPlaySourcesItem
import com.c.leanback.ui.KeyEventConstraintLayout
import com.c.leanback.ui.KeyEventHorizontalGridView
import com.tormedex.tvd1.R
import com.talnotix.listeners.ItemPresenter
import com.home.presenter.BitratePresenter
import com.home.presenter.EpisodeGroupPresenter
import com.home.presenter.SourcePresenter
import com.home.presenter.VodEpisodePresenter
import com.adapter.AdapterBinding
import com.player.settings.PlayerSettings
import com.selection.SelectionState
import com.view.selector.FocusSelectionGroup
import com.view.selector.SelectionGroup
import com.prinolix.player.BitrateGridFocusHandler
import com.prinolix.player.EpisodeGridFocusHandler
import com.prinolix.player.FocusActivatedChildInW
import com.prinolix.player.FocusActivatedChildInX
import com.prinolix.player.FocusActivatedChildInY
import com.prinolix.player.FocusControlAction
import com.prinolix.player.FocusPrimaryAction
import com.prinolix.player.FocusQuickAction
import com.prinolix.player.FocusSelectedEpisodeAction
import com.prinolix.player.FocusTitleAction
import com.prinolix.player.ItemFocusListener
import com.prinolix.player.LogValueChangeAction
import com.prinolix.player.NoOpAction
import com.prinolix.player.NoOpSecondAction
import com.prinolix.player.NoOpThirdAction
import com.prinolix.player.RequestFocusAction
import com.prinolix.player.SelectItemAction
import com.prinolix.player.SelectionListenerAction
import com.prinolix.player.SetSelectedIndexAction
import com.prinolix.player.SetSpeedAction
import com.prinolix.player.SourceGridFocusHandler
import com.prinolix.player.SpeedGridFocusHandler
import com.prinolix.player.SpeedToggleListener
import com.app.home.SpeedClickListener

import androidx.annotation.NonNull
import androidx.annotation.Nullable

/**
 * Kotlin runs the property initializers below after XuTvBaseController's constructor, so the
 * layout must already be inflated by then, and every id looked up must exist in it, or these
 * non-null properties cannot be initialized.
 */
class XuTvBaseVodController @JvmOverloads constructor(
    @NonNull context: Context,
    @Nullable attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : XuTvBaseController(context, attrs, defStyleAttr) {

    /**
     * Three callbacks, one for each kind of choice the panel offers, and each receives the chosen
     * data item.
     */
    interface OnVodSelectListener {
        fun onSourceSelected(data: VodPlaySourcesItem)
        fun onEpisodeSelected(data: VodEpisodeItem)
        fun onPlayUrlSelected(data: PlayUrlItem)
    }

    /**
     * Stays null until set, and setOnControlListener writes this same field, so the last
     * assignment by either route wins.
     */
    var vodSelectListener: OnVodSelectListener? = null

    fun setOnControlListener(listener: OnVodSelectListener) {
        vodSelectListener = listener
    }

    /**
     * Each holder pairs a presenter with the data for one grid, and init wraps it in the
     * ItemPresenter that becomes that grid's adapter: episode to episodeGrid, group to groupGrid,
     * source to sourceGrid, bitrate to bitrateGrid.
     */
    val episodeAdapterHolder = AdapterBinding(VodEpisodePresenter())
    val groupAdapterHolder = AdapterBinding(EpisodeGroupPresenter())
    val sourceAdapterHolder = AdapterBinding(SourcePresenter())
    val bitrateAdapterHolder = AdapterBinding(BitratePresenter())

    @JvmField
    var selectionState: SelectionState? = SelectionState(2, false)


    private val bottomContainer: LinearLayout = findViewById(R.id.info_bottom_container)
    private val tabLayout: LinearLayout = findViewById(R.id.info_tab)
    private val tabBox: FrameLayout = findViewById(R.id.info_tab_box) // 包含所有 info_box_*

    /**
     * The tabs get key-up listeners in init, and those on episode, source and bitrate are plain
     * fields for Java callers.
     */
    @JvmField
    val tabEpisode: KeyEventConstraintLayout = findViewById(R.id.info_tab_episode)
    @JvmField
    val tabSource: KeyEventConstraintLayout = findViewById(R.id.info_tab_source)
    @JvmField
    val tabBitrate: KeyEventConstraintLayout = findViewById(R.id.info_tab_bitrate)
    val tabSpeed: KeyEventConstraintLayout = findViewById(R.id.info_tab_speed)
    val tabCore: KeyEventConstraintLayout = findViewById(R.id.info_tab_core)
    val tabOther: KeyEventConstraintLayout = findViewById(R.id.info_tab_other)

    /**
     * These boxes, like tabLayout and tabBox above, are declared before the groups that take them,
     * because Kotlin initializes properties in source order and a later declaration would still be
     * null at that point.
     */
    @JvmField
    val boxSpeed: LinearLayout = findViewById(R.id.info_box_speed)
    @JvmField
    val boxCore: LinearLayout = findViewById(R.id.info_box_core)
    @JvmField
    val boxScreen: LinearLayout = findViewById(R.id.info_lyt_screen)

    /**
     * Click targets for the start and end positions, and their text views are filled from
     * PlayerSettings in init.
     */
    val positionStartBox: ConstraintLayout = findViewById(R.id.info_position_start)
    val positionEndBox: ConstraintLayout = findViewById(R.id.info_position_end)
    @JvmField
    val textPositionStart: TextView = findViewById(R.id.txt_position_start)
    @JvmField
    val textPositionEnd: TextView = findViewById(R.id.txt_position_end)

    // Map tab view id to corresponding box container view
    var tabSwitcher: FocusSelectionGroup<String> =
        FocusSelectionGroup(
            tabLayout, tabBox, mapOf(
                R.id.info_tab_episode to R.id.info_box_episode,
                R.id.info_tab_source to R.id.info_box_source,
                R.id.info_tab_bitrate to R.id.info_box_bitrate,
                R.id.info_tab_speed to R.id.info_box_speed,
                R.id.info_tab_core to R.id.info_box_core,
                R.id.info_tab_other to R.id.info_box_other
            ),
            mapOf(
                R.id.info_tab_episode to "episode",
                R.id.info_tab_source to "source",
                R.id.info_tab_bitrate to "bitrate",
                R.id.info_tab_speed to "speed",
                R.id.info_tab_core to "core",
                R.id.info_tab_other to "other"
            )
        )

    // Speed selectors
    val speedOptions = SelectionGroup<Float>(
        boxSpeed,
        mapOf(R.id.info_speed_1 to 1.0f, R.id.info_speed_2 to 1.25f, R.id.info_speed_3 to 2.0f)
    )
    /**
     * The values are the strings that init matches against PlayerSettings.playCore.
     */
    val coreOptions = SelectionGroup<String>(
        boxCore,
        mapOf(R.id.info_core_1 to "ijk", R.id.info_core_2 to "sys", R.id.info_core_3 to "exo")
    )
    /**
     * The Int values 0, 3 and 5 are what init seeds from PlayerSettings.retryCount.
     */
    val screenOptions = SelectionGroup<Int>(
        boxScreen,
        mapOf(
            R.id.info_screen_1 to 0,
            R.id.info_screen_2 to 3,
            R.id.info_screen_3 to 5
        )
    )

    // Grids
    @JvmField
    val episodeGrid: KeyEventHorizontalGridView = findViewById(R.id.info_episode)
    /**
     * All four grids must be declared above init, which configures them.
     */
    @JvmField
    val groupGrid: KeyEventHorizontalGridView = findViewById(R.id.info_group)
    @JvmField
    val sourceGrid: KeyEventHorizontalGridView = findViewById(R.id.info_source)
    @JvmField
    val bitrateGrid: KeyEventHorizontalGridView = findViewById(R.id.info_bitrate)

    /**
     * Runs after every property above, since initializers and init blocks execute in textual
     * order.
     */
    init {
        //////////| 剧集卡片网格配置 |//////////
        episodeGrid.run {
            // A null itemAnimator turns off item change animations in the grid.
            itemAnimator = null
            // A 24 dp gap between episode cards, converted to pixels with this view's resources,
            // and no vertical gap.
            horizontalSpacing = DimensionUtils.dpToPx(resources, 24)
            verticalSpacing = DimensionUtils.dpToPx(resources, 0)
            windowAlignment = 1
            // groupGrid repeats these alignment values, while the source and bitrate grids keep
            // their default alignment.
            windowAlignmentOffsetPercent = 10f
            // Both the click handler and the focus handler hold this controller so they can reach
            // its fields.
            adapter = ItemPresenter(episodeAdapterHolder).apply {
                clickListener = EpisodeGridFocusHandler(this@XuTvBaseVodController)
                focusListener = SpeedGridFocusHandler(this@XuTvBaseVodController)
            }
        }

        //////////| 分组标签网格配置 |//////////
        groupGrid.run {
            itemAnimator = null
            horizontalSpacing = DimensionUtils.dpToPx(resources, 32)
            verticalSpacing = DimensionUtils.dpToPx(resources, 0)
            windowAlignment = 1
            windowAlignmentOffsetPercent = 10f
            adapter = ItemPresenter(groupAdapterHolder).apply {
                // The group grid gets only a focus listener and no click listener.
                focusListener = ItemFocusListener(this@XuTvBaseVodController)
            }
        }

        //////////| 视频源网格配置 |//////////
        sourceGrid.run {
            itemAnimator = null
            horizontalSpacing = DimensionUtils.dpToPx(resources, 24)
            verticalSpacing = DimensionUtils.dpToPx(resources, 0)
            // The source and bitrate grids get only click handlers, each bound to this controller.
            adapter = ItemPresenter(sourceAdapterHolder).apply {
                clickListener = SourceGridFocusHandler(this@XuTvBaseVodController)
            }
        }

        //////////| 播放流选择网格配置 |//////////
        bitrateGrid.run {
            itemAnimator = null
            horizontalSpacing = DimensionUtils.dpToPx(resources, 24)
            verticalSpacing = DimensionUtils.dpToPx(resources, 0)
            adapter = ItemPresenter(bitrateAdapterHolder).apply {
                clickListener = BitrateGridFocusHandler(this@XuTvBaseVodController)
            }
        }

        // Initialize position
        textPositionStart.text = TextFormatter.format(PlayerSettings.playStart)
        // Both texts are set once during construction from the stored start and end settings.
        textPositionEnd.text = TextFormatter.format(PlayerSettings.playEnd)

        // Tab switching / highlight/
        tabSwitcher.onItemSelected = LogValueChangeAction.INSTANCE
        // Item selection goes to a shared singleton, while focus changes go to a handler bound to
        // this controller.
        tabSwitcher.onFocusChanged = SelectionListenerAction(this)

        tabEpisode.setKeyEventUpListener(FocusPrimaryAction(this))

        // A shared INSTANCE that holds no reference to this controller, unlike the down listener
        // set for the same grid later in init.
        episodeGrid.setKeyEventUpListener(NoOpSecondAction.INSTANCE)

        // Both of the group row's key handlers take this controller, so they can move focus to
        // other parts of the panel.
        groupGrid.setKeyEventUpListener(FocusControlAction(this))
        groupGrid.setKeyEventDownListener(FocusQuickAction(this))

        episodeGrid.setKeyEventDownListener(FocusSelectedEpisodeAction(this))

        // The source and bitrate grids each pair a shared INSTANCE for key-up with a
        // controller-bound handler for key-down.
        sourceGrid.setKeyEventUpListener(NoOpThirdAction.INSTANCE)
        sourceGrid.setKeyEventDownListener(FocusTitleAction(this))

        bitrateGrid.setKeyEventUpListener(NoOpAction.INSTANCE)
        bitrateGrid.setKeyEventDownListener(RequestFocusAction(this))

        // Each of these three tabs gets its own up-key handler class, and each is bound to this
        // controller.
        tabOther.setKeyEventUpListener(FocusActivatedChildInY(this))
        tabSpeed.setKeyEventUpListener(FocusActivatedChildInW(this))
        tabCore.setKeyEventUpListener(FocusActivatedChildInX(this))


        // Speed selection
        speedOptions.setSelectedItem(PlayerSettings.speed)
        // Assigned after setSelectedItem, so seeding the selection from PlayerSettings.speed
        // cannot trigger SetSpeedAction.
        speedOptions.onSelected = SetSpeedAction.INSTANCE
        // core selection
        coreOptions.setSelectedItem(PlayerSettings.playCore)
        // The same order applies here: the stored core is selected first and only then is the
        // handler attached.
        coreOptions.onSelected = SelectItemAction.INSTANCE
        // screen selection
        screenOptions.setSelectedItem(PlayerSettings.retryCount)
        // The screen handler is attached after retryCount has seeded the selection.
        screenOptions.onSelected = SetSelectedIndexAction.INSTANCE

        // The start box uses SpeedToggleListener, and the end box uses SpeedClickListener with the
        // argument 1.
        positionStartBox.setOnClickListener(SpeedToggleListener(this))
        positionEndBox.setOnClickListener(SpeedClickListener(this, 1))
    }


    /**
     * The layout the base class inflates, and it must contain every R.id looked up above.
     */
    override fun getLayoutId(): Int = R.layout.layout_video_dk_tv_vod

    /**
     * Both constants are 0 and are exposed to Java as static fields of the class.
     */
    companion object {
        const val INDEX = 0
        const val INITIAL_INDEX = 0
    }
}
