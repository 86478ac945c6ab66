package com.widget

/** The start ad's click action under the name that the player page gives it. */
typealias AdStartClickAction = com.brirotia.player.listener.AdStartClickListener
