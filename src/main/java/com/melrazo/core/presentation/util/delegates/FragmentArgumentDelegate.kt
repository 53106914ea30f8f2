/*
 * Fragment property delegate that keeps values in the fragment's arguments Bundle under the
 * property name and falls back to a default when the key is absent.
 */
package com.melrazo.core.presentation.util.delegates

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T : Any> Fragment.argument(default: T? = null): ReadWriteProperty<Fragment, T> =
    FragmentArgumentDelegate(default)

class FragmentArgumentDelegate<T : Any>(val default: T?) :
    ReadWriteProperty<Fragment, T> {
    override operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val key = property.name

        // A missing key or null value falls back to default, and with no default the read throws.
        return thisRef.arguments?.get(key) as? T
            ?: default ?: throw IllegalStateException("Property \"${property.name}\" could not be read")
    }

    override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates and attaches an arguments Bundle on the first write, so later reads find the
        // value.
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }

        args.putAll(bundleOf(property.name to value))
    }
}
