package com.nav

import com.navigation.NavigationCallback

/** A navigation callback that only reports through the navigator's own handling. */
open class NavCallback : NavigationCallback()
