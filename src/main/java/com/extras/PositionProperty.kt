package com.extras

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The activity's String extra named like the property, read as a number. */
class PositionProperty(private val defaultValue: Int) : ReadOnlyProperty<Activity, Int> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): Int =
        thisRef.intent?.getStringExtra(property.name)?.toIntOrNull() ?: defaultValue
}
