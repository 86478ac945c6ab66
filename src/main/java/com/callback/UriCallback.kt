package com.callback

/** The navigation callback under the name that the player page gives it. */
typealias UriCallback = com.navigation.NavigationCallback
