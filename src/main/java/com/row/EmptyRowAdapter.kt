package com.row

import androidx.leanback.widget.BaseOnItemViewClickedListener
import com.home.presenter.VodClickListener

/**
 * The row click listener of banner rows: a click on a banner opens its url, through the same
 * listener as the other link rows.
 */
object EmptyRowAdapter : BaseOnItemViewClickedListener<Any?> by VodClickListener.ALTERNATE
