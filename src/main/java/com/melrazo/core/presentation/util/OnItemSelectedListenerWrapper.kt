/*
 * Adapts a single callback to AdapterView.OnItemSelectedListener: a selection hands over the
 * adapter's item at that position, and a cleared selection hands over null.
 */
package com.melrazo.core.presentation.util

import android.view.View
import android.widget.AdapterView

class OnItemSelectedListenerWrapper<T>(
    private val onSelectionChanged: (item: T?) -> Unit
) : AdapterView.OnItemSelectedListener {

    @Suppress("UNCHECKED_CAST")
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onSelectionChanged(parent?.getItemAtPosition(position) as T?)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        onSelectionChanged(null)
    }
}
