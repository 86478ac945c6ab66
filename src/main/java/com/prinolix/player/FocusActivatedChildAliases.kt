package com.prinolix.player

/** The option tabs' key handlers under the names that the player controller gives them. */
typealias FocusActivatedChildInW = FocusActivatedChildInSpeed
typealias FocusActivatedChildInX = FocusActivatedChildInCore
typealias FocusActivatedChildInY = FocusActivatedChildInScreen
