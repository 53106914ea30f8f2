/*
 * Connects bottom-navigation item views to click handlers through setOnSingleClickListener, using
 * either one shared handler or a separate handler for each item id.
 */
package com.melrazo.core.presentation.extension

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.setOnItemClickListener(
    onClick: (Int) -> Unit,
    itemIds: Set<Int>,
) {
    // Ids with no matching child view return null here and are skipped.
    itemIds.forEach { itemId ->
        findViewById<View>(itemId)?.setOnSingleClickListener {
            onClick(itemId)
        }
    }
}

fun BottomNavigationView.setOnItemClickListener(
    items: Set<Pair<Int, (Int) -> Unit>>,
) {
    items.forEach { (itemId, onClick) ->
        findViewById<View>(itemId)?.setOnSingleClickListener {
            onClick(itemId)
        }
    }
}
