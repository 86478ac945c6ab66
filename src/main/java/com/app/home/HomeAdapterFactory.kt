package com.app.home

import com.welnofen.SectionRegistry

/**
 * Passed to lazy; each fragment builds one adapter with its own SectionRegistry.
 */
object HomeAdapterFactory : () -> com.o0.a {
    override fun invoke() = com.o0.a(SectionRegistry())
}
