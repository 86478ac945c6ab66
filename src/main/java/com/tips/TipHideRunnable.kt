package com.tips

/** Hides the player's tip when its time is up. */
typealias TipHideRunnable = com.brirotia.player.listener.TipDismissRunnable
