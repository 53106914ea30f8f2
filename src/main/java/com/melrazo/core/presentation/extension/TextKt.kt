/*
 * Null-safe text conversion, and yes/no labels for booleans taken from string resources.
 */
package com.melrazo.core.presentation.extension

import android.content.Context
import com.melrazo.core.R

fun CharSequence?.toStringOrEmpty() = this?.toString() ?: ""

fun Boolean.toHumanReadableString(context: Context) =
    context.getString(if (this) R.string.yes else R.string.no)
