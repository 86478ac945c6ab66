package com.widget

/**
 * A list that a footer's "back to top" button scrolls back to its first row. onActionClick runs
 * the list's own hook, onScrollToTop or onTabReset, whichever it overrides.
 */
interface IVerticalGridViewAction {
    fun onScrollToTop() {}

    fun onTabReset() {}

    fun onActionClick() {
        onScrollToTop()
        onTabReset()
    }
}
