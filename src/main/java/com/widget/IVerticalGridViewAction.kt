package com.widget

/**
 * A list that a footer's "back to top" button scrolls back to its first row.
 */
interface IVerticalGridViewAction {
    fun onScrollToTop()
}
