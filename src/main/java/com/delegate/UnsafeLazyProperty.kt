package com.delegate

/** The string argument delegate under the name that the player page gives it. */
typealias UnsafeLazyProperty = TitleProperty
