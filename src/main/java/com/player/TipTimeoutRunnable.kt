package com.player

/** Hides the player's tip when its time is up. */
typealias TipTimeoutRunnable = com.brirotia.player.listener.TipDismissRunnable
