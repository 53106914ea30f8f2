/*
 * Builds tabs with a tag and text, and attaches a single listener whose three callbacks are each
 * optional.
 */
package com.melrazo.core.presentation.extension

import com.google.android.material.tabs.TabLayout

fun TabLayout.newTab(tag: Any? = null, text: CharSequence? = null): TabLayout.Tab {
    return newTab().apply {
        setTag(tag)
        setText(text)
    }
}

fun TabLayout.setOnTabSelectedListener(
    onTabSelected: ((TabLayout.Tab) -> Unit)? = null,
    onTabUnselected: ((TabLayout.Tab) -> Unit)? = null,
    onTabReselected: ((TabLayout.Tab) -> Unit)? = null
) {
    // Clearing first makes each call replace the earlier callbacks rather than add to them.
    clearOnTabSelectedListeners()

    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabSelected?.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            onTabUnselected?.invoke(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabReselected?.invoke(tab)
        }
    })
}
