package com.app.home

import com.welnofen.SectionRegistry

/**
 * Used as the lazy initializer; each invoke creates a separate adapter and SectionRegistry
 * instance.
 */
internal object NetflixAdapterFactory : Function0<com.o0.a> {
    override fun invoke(): com.o0.a {
        return com.o0.a(SectionRegistry())
    }
}
