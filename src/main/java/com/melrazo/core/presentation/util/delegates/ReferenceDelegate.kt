/*
 * Property delegates that hold their value only through a weak or soft reference, so a read
 * returns null once the referent has been garbage collected. Each write wraps the new value in a
 * fresh reference object.
 */
package com.melrazo.core.presentation.util.delegates

import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T : Any?> weakReference(referent: T? = null) = object : ReadWriteProperty<Any?, T?> {
    var reference = WeakReference(referent)

    override operator fun getValue(thisRef: Any?, property: KProperty<*>) = reference.get()

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}

/**
 * Soft references are normally cleared only under memory pressure, so this variant keeps its value
 * longer than the weak one.
 */
fun <T : Any?> softReference(referent: T? = null) = object : ReadWriteProperty<Any?, T?> {
    var reference = SoftReference(referent)

    override operator fun getValue(thisRef: Any?, property: KProperty<*>) = reference.get()

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = SoftReference(value)
    }
}
