package com.app.home

import com.welnofen.SectionRegistry

/**
 * Used as the lazy initializer; each call builds a new adapter with a new SectionRegistry.
 */
internal object TopicAdapterFactory : Function0<com.o0.a> {
    override fun invoke(): com.o0.a {
        return com.o0.a(SectionRegistry())
    }
}
