package com.locator

/**
 * A registry of shared services, each under its type and a name. A singleton is built by its
 * factory on first use and kept; any other service is built anew on each lookup.
 */
object ServiceLocator {

    private class Entry<T>(val singleton: Boolean, val factory: () -> T) {
        var instance: T? = null
    }

    private val entries = HashMap<Pair<Class<*>, String>, Entry<*>>()

    /**
     * A new registration under a taken key replaces the old one and drops its instance.
     */
    @Synchronized
    fun <T> register(type: Class<T>, name: String, singleton: Boolean, factory: () -> T) {
        entries[type to name] = Entry(singleton, factory)
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>, name: String): T? {
        val entry = entries[type to name] as Entry<T>? ?: return null
        if (!entry.singleton) return entry.factory()
        return entry.instance ?: entry.factory().also { entry.instance = it }
    }
}
