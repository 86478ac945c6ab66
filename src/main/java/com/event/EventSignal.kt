package com.event

/** The event firer under the name that the detail view model imports. */
typealias EventSignal = com.download.EventSignal
