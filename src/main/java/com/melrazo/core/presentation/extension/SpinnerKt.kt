/*
 * Fills a Spinner with items wrapped as SpinnerItemImpl, adding a model-less placeholder row first
 * when defaultItemText is given. It then selects the row matching selectedItem and unwraps each
 * selection back to its raw model.
 */
package com.melrazo.core.presentation.extension

import android.widget.Spinner
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter
import com.melrazo.core.presentation.util.OnItemSelectedListenerWrapper

/**
 * Setup default spinner with field items and onItemSelection
 * listener.
 */
fun <T> Spinner.setup(
    items: List<T?> = emptyList(),
    selectedItem: T? = null,
    defaultItemText: String? = null,
    getItemText: (item: T?) -> String? = { it?.toString() ?: defaultItemText },
    onItemSelected: ((item: T?) -> Unit)? = null
) {
    val defaultItem = SpinnerItemImpl<T>()
    val defaultItems = listOfNotNull(if (defaultItemText != null) defaultItem else null)

    val allItems = defaultItems + items.map { SpinnerItemImpl(it) }

    adapter = BaseSpinnerAdapter(context, items = allItems) {
        getItemText(it?.model) ?: defaultItemText
    }

    // Rows match by model equality. With defaultItemText "Choose" and items [a, b], allItems is
    // [placeholder, a, b], so a null selectedItem picks index 0 and b picks index 2.
    val selectedItemIndex = allItems.indexOfFirst { it.model == selectedItem }
    setSelection(selectedItemIndex)

    onItemSelectedListener = OnItemSelectedListenerWrapper(onSelectionChanged = { item: SpinnerItemImpl<T>? ->
        onItemSelected?.invoke(item?.model)
    })
}
