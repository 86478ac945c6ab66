package com.delegate

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String extra named like the property: the activity's intent extra, or the fragment's argument.
 * A route's query parameters arrive this way.
 */
class TitleProperty(private val defaultValue: String = "") : ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String = when (thisRef) {
        is Activity -> thisRef.intent?.getStringExtra(property.name)
        is Fragment -> thisRef.arguments?.getString(property.name)
        else -> null
    } ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        when (thisRef) {
            is Activity -> thisRef.intent.putExtra(property.name, value)
            is Fragment -> (thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it })
                .putString(property.name, value)
        }
    }
}
