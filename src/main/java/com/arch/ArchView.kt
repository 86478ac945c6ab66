package com.arch

/**
 * A screen that builds its views once its content layout is in place.
 */
interface ArchView {
    fun initView()
}
