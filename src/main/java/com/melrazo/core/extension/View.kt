/*
 * setVisible hides with GONE rather than INVISIBLE, so hidden views take no layout space;
 * setSelectedDisabled only ever clears selection.
 */
package com.melrazo.core.extension

import android.view.View

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setSelectedDisabled() {
    if (isSelected) {
        isSelected = false
    }
}
