/*
 * Holds text, image and retry settings for loading, empty and error screens and applies them to a
 * StateLayout through showState, which is keyed by an int code. The switchers wrap either a given
 * StateLayout or an activity's content frame, and map showLoading, showEmpty, showError and
 * showContent to those codes. A builder lambda, when set, replaces the default SimpleStateView
 * setup for its state.
 */
package com.sytelin

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.c.ui.state.SimpleStateView
import com.c.ui.state.StateLayout
import com.tormedex.tvd1.R
import com.view.ChildViewIterator

/**
 * Image defaults come from the companion fields when each instance is built, so changing those
 * fields later affects only managers created afterwards.
 */
class StateManager(
    var loadingTextRes: Int = R.string.state_default_loading,
    var loadingImageRes: Int = defaultLoadingImage,
    var emptyTextRes: Int = R.string.state_default_empty,
    var emptyImageRes: Int = defaultEmptyImage,
    var errorTextRes: Int = R.string.state_default_error,
    var errorImageRes: Int = defaultErrorImage,
    var retryTextRes: Int = R.string.state_default_btn_retry,
    var retryClickListener: View.OnClickListener? = null,
    var showRetryButton: Boolean = true,
    var loadingBuilder: ((StateLayout)->Unit)? = null,
    var emptyBuilder: ((StateLayout)->Unit)? = null,
    var errorBuilder: ((StateLayout)->Unit)? = null
) {



    // state: 0 = content, 1 = loading, 2 = error, 3 = empty
    fun showState(layout: StateLayout, state: Int) {
        // Any code outside 0..3 leaves the layout unchanged.
        when (state) {
            1 -> {
                // The builder returns Unit, so the elvis branch runs only when no builder is set.
                // switchState gets a factory that builds a SimpleStateView reflectively from the
                // layout's Context, and the result is cast to SimpleStateView.
                loadingBuilder?.invoke(layout) ?: (layout.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                } as SimpleStateView).apply {
                    setFullHeight()
                    setTextColor(R.color.textSecondary)
                    showMessage(loadingTextRes)
                    setImage(loadingImageRes)
                    // Loading and empty hide the button; only the error state can offer retry.
                    updateButton(false)
                }
            }
            2 -> {
                errorBuilder?.invoke(layout) ?: (layout.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                } as SimpleStateView).apply {
                    setFullHeight()
                    setTextColor(R.color.textSecondary)
                    showMessage(errorTextRes)
                    setImage(errorImageRes)
                    // The button is shown only if showRetryButton is true, and the listener may be
                    // null.
                    setButton(showRetryButton, retryTextRes, retryClickListener)
                }
            }
            0 -> {
                layout.showContent()
            }
            3 -> {
                emptyBuilder?.invoke(layout) ?: (layout.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)
                } as SimpleStateView).apply {
                    setFullHeight()
                    setTextColor(R.color.textSecondary)
                    showMessage(emptyTextRes)
                    setImage(emptyImageRes)
                    updateButton(false)
                }
            }
        }
    }

    fun bindActivity(activity: FragmentActivity): StateSwitcher {
        return ActivityStateSwitcher(activity, this)
    }
    class ActivityStateSwitcher(val activity: FragmentActivity, val manager: StateManager) : StateSwitcher {

        /**
         * Lazy, so the content frame is looked up on first use. That use must come after the
         * activity's content view is set, because stateLayout wraps the frame's first child. A
         * fade-in/fade-out transition is installed only when the frame has none.
         */
        val container by lazy {
            val c = activity.findViewById<FrameLayout>(android.R.id.content)
            if (c.layoutTransition == null) {
                val trans = LayoutTransition()
                trans.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat(null, View.ALPHA, 0f, 1f))
                trans.setAnimator(LayoutTransition.DISAPPEARING, ObjectAnimator.ofFloat(null, View.ALPHA, 1f, 0f))
                c.layoutTransition = trans
            }
            c
        }

        override val stateManager: StateManager
            get() = manager

        val stateLayout: StateLayout
            get() {
                // Reuses an existing StateLayout in the frame. Otherwise it creates one that takes
                // the frame's first child as content and is added at MATCH_PARENT in both
                // directions.
                var layout = findStateLayout()
                if (layout == null) {
                    layout = StateLayout(container.context)
                    val content = container.getChildAt(0)
                    layout.setContent(content)
                    container.addView(layout, ViewGroup.LayoutParams(-1, -1))
                }
                return layout
            }

        fun findStateLayout(): StateLayout? {
            val vg = container
            // The first StateLayout the iterator yields is returned.
            for (view in ChildViewIterator(vg)) {
                if (view is StateLayout) {
                    return view
                }
            }
            return null
        }

        override fun showContent() {
            // Does nothing when no StateLayout exists yet, so showing content never creates the
            // wrapper.
            findStateLayout()?.showContent()
        }

        override fun showLoading() {
            // Reading stateLayout creates the wrapper on the first call.
            manager.showState(stateLayout, 1)
        }

        override fun showEmpty() {
            manager.showState(stateLayout, 3)
        }

        override fun showError() {
            manager.showState(stateLayout, 2)
        }

    }

    fun bindLayout(layout: StateLayout): StateSwitcher {
        return LayoutStateSwitcher(layout, this)
    }
    class LayoutStateSwitcher(val layout: StateLayout, val manager: StateManager) : StateSwitcher {

        override val stateManager: StateManager
            get() = manager

        override fun showContent() {
            manager.showState(layout, 0)
        }

        override fun showLoading() {
            manager.showState(layout, 1)
        }

        override fun showEmpty() {
            manager.showState(layout, 3)
        }

        override fun showError() {
            manager.showState(layout, 2)
        }

    }

    interface StateSwitcher {
        val stateManager: StateManager
        fun showContent()
        fun showLoading()
        fun showEmpty()
        fun showError()

        /**
         * config(), config and manager() all return the same stateManager.
         */
        fun config() = stateManager

        val config get() = stateManager

        fun manager() = stateManager
    }

    interface Switcher : StateSwitcher

    /**
     * Both classes delegate every member to a new LayoutStateSwitcher; LayoutSwitcher also
     * implements Switcher.
     */
    class LayoutSwitcher(layout: StateLayout, manager: StateManager) : Switcher,
        StateSwitcher by LayoutStateSwitcher(layout, manager)

    class DefaultStateSwitcher(layout: StateLayout, manager: StateManager) :
        StateSwitcher by LayoutStateSwitcher(layout, manager)

    fun attach(layout: StateLayout) = bindLayout(layout)

    val isShowRetryButton get() = showRetryButton

    val emptyText get() = emptyTextRes
    val emptyImage get() = emptyImageRes
    val errorText get() = errorTextRes
    val errorImage get() = errorImageRes
    val retryText get() = retryTextRes
    val retryVisible get() = showRetryButton

    /**
     * Converts between a Kotlin lambda and OnClickListener. Each read wraps the stored listener in
     * a new lambda, each write wraps the lambda in a new listener, and null clears it.
     */
    var retryListener: ((View) -> Unit)?
        get() = retryClickListener?.let { listener -> { view: View -> listener.onClick(view) } }
        set(value) {
            retryClickListener = value?.let { View.OnClickListener(it) }
        }

    /**
     * These delegated properties forward reads and writes to retryListener, errorBuilder and
     * loadingBuilder. title and icon read the error text and image.
     */
    var onRetry by this::retryListener
    var errorView by this::errorBuilder
    var loadingView by this::loadingBuilder
    val title get() = errorTextRes
    val icon get() = errorImageRes

    /**
     * Does the same as bindActivity, but the return type is ActivityStateSwitcher.
     */
    fun initFor(activity: FragmentActivity) = ActivityStateSwitcher(activity, this)

    companion object {
        // Set these before constructing any manager that should pick them up as defaults.
        var defaultLoadingImage = 0
        var defaultEmptyImage = 0
        var defaultErrorImage = 0
    }
}
