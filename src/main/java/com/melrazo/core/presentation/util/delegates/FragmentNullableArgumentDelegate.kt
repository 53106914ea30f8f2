/*
 * Offers a Fragment extension that returns a delegate for nullable-typed arguments.
 */
package com.melrazo.core.presentation.util.delegates

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

fun <T> Fragment.argumentNullable(): ReadWriteProperty<Fragment, T?> =
    FragmentNullableArgumentDelegate()
