/*
 * Write-only property: assigning a lambda installs a checked-change listener, assigning null
 * removes it, and reading always returns null. setOnCheckedChanged does the same as a call.
 */
package com.melrazo.core.presentation.extension

import android.widget.CompoundButton

var CompoundButton.onCheckedChanged: ((Boolean) -> Unit)?
    get() = null
    set(value) = setOnCheckedChangeListener(
        value?.let { CompoundButton.OnCheckedChangeListener { _, isChecked -> value.invoke(isChecked) } }
    )

@JvmName("setOnCheckedChangedListener")
fun CompoundButton.setOnCheckedChanged(listener: ((Boolean) -> Unit)?) {
    onCheckedChanged = listener
}
