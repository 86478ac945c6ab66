/*
 * A container that shows either its content view or one keyed state view at a time. Each state
 * view is built once per key and then reused from the cache. Content is the first inflated child
 * or a view given to setContent. While content is a child it stays at index 0 and is only hidden,
 * and the current state view sits after it. Children fade in and out through a LayoutTransition.
 */
package com.c.ui.state

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 状态布局
 * 用于显示加载中、失败、空数据、内容等状态
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * 内容视图
     */
    private var contentView: View? = null

    /**
     * 状态视图缓存
     */
    private val stateViews = mutableMapOf<Any, View>()

    /**
     * Animators with no target are applied by LayoutTransition to each appearing or disappearing
     * child, fading alpha 0→1 and 1→0.
     */
    init {

        val layoutTransition = LayoutTransition()

        layoutTransition.setAnimator(
            LayoutTransition.APPEARING, ObjectAnimator.ofFloat<View>(
                null,
                View.ALPHA,
                0f, 1f
            )
        )

        layoutTransition.setAnimator(
            LayoutTransition.DISAPPEARING, ObjectAnimator.ofFloat<View>(
                null,
                View.ALPHA,
                1f, 0f
            )
        )

        setLayoutTransition(layoutTransition)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only the first inflated child is kept as content; any others are removed.
        when (childCount) {
            0 -> return
            1 -> {
            }
            else -> removeViews(1, childCount - 1)
        }

        contentView = getChildAt(0)
    }

    /**
     * The old content is detached only if it is a child here; the new view is added on the next
     * showContent call.
     */
    fun setContent(view: View){
        if (contentView?.parent == this){
            removeView(contentView)
        }
        contentView = view
    }

    /**
     * 显示内容
     */
    fun showContent() {
        // If content is attached, the state views after it are dropped. If not, everything is
        // cleared and the content is added when it has no parent; if another parent owns it, this
        // layout hides itself instead.
        if (contentView?.parent == this) {
            removeViews(1, childCount - 1)
        } else {
            removeAllViews()
            if (contentView?.parent == null) {
                addView(contentView)
            } else {
                visibility = GONE
            }
        }

        contentView?.visibility = VISIBLE
    }

    /**
     * 切换状态
     */
    @PublishedApi
    internal fun <T : Any> switchState(
        key: T,
        viewBuilder: () -> View
    ): View {
        visibility = VISIBLE
        contentView?.visibility = GONE
        // The builder runs only the first time a key is seen; keys are matched by equals.
        val targetView = stateViews.getOrPut(key) { viewBuilder() }

        // Rebuilds only when the target is not already child 0. When content is at index 0, this
        // is always true, so the state view is re-added after the content.
        if (targetView != if (childCount != 0) getChildAt(0) else null) {
            if (contentView?.parent == this) {
                removeViews(1, childCount - 1)
            } else {
                removeAllViews()
            }
            addView(targetView)
        }
        return targetView
    }

    // Other names the screens use for switchState.
    fun <T : Any> getStateView(key: T, viewBuilder: () -> View) = switchState(key, viewBuilder)

    /**
     * Despite the name, it also switches the display to the returned view, as does getOrCreate.
     */
    fun <T : Any> obtainView(key: T, viewBuilder: () -> View) = switchState(key, viewBuilder)

    fun <T : Any> getOrCreate(key: T, viewBuilder: () -> View) = switchState(key, viewBuilder)
}
