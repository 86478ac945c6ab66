package com.play

import com.navigation.NavigationCallback

/** Told whether the player screen opened. */
open class PlayParams : NavigationCallback()
