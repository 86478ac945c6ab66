package com.navigation

import android.net.Uri

/** Told whether a link opened: onArrival when its activity started, onLost when nothing opened it. */
open class NavigationCallback {
    open fun onArrival(uri: Uri) {}

    open fun onLost(uri: Uri) {}
}
