package com.utils

import android.view.View
import com.util.ViewLinker

/** Opens the link when the view is clicked. */
fun View.linkTo(linkUrl: String?) = ViewLinker.linkTo(this, linkUrl)
