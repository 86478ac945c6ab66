package com.dialog

/**
 * Posted after a picker's list is filled: selects and focuses the row at index.
 */
class ScrollToItemTask(private val dialog: DohPickerDialog, private val index: Int) : Runnable {
    override fun run() {
        val list = dialog.contentBinding().list
        list.selectedPosition = index
        list.requestFocus()
    }
}
