package com.view

import android.view.View
import android.view.ViewGroup

/** The child views of a group, in order. */
class ChildViewIterator(private val group: ViewGroup) : Iterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View {
        if (!hasNext()) throw NoSuchElementException()
        return group.getChildAt(index++)
    }
}
