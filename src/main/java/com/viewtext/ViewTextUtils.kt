package com.viewtext

/** The text setter under the name that the player's tip view uses. */
typealias ViewTextUtils = com.ext.TextViews
