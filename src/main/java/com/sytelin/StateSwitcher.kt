package com.sytelin

/** The screens that bind their whole content create their StateManager under this name. */
typealias StateSwitcher = StateManager
