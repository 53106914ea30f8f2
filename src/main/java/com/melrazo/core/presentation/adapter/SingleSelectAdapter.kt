/*
 * Shows a single-choice radio list. A row click reaches the adapter's private handler, which
 * records the chosen item, marks only that item as selected, resubmits the list so the radio
 * states redraw, and then calls the public click callback. The text converter and this handler are
 * passed into each holder when the holder is created.
 */
package com.melrazo.core.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.databinding.ItemRadioButtonBinding
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.callback.BaseSelectItemDiffCallback
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.setOnRippleClickListener

class SingleSelectAdapter<Item : BaseSelectItem> :
    ListAdapter<Item, SingleSelectAdapter.ItemViewHolder<Item>>(BaseSelectItemDiffCallback()) {
    var checkedItem: Item? = null
    var onItemClick: ((Item) -> Unit)? = null

    /**
     * Конвертер элемента в отображаемый текст; если не задан, текст не выводится.
     */
    var onItemToString: ((Item) -> String)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<Item> =
        ItemViewHolder(
            parent.getBinding(ItemRadioButtonBinding::inflate),
            onItemToString,
            this::onItemClick
        )

    override fun onBindViewHolder(
        holder: ItemViewHolder<Item>,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    private fun onItemClick(item: Item) {
        checkedItem = item
        // Items are changed in place by apply, so the submitted list holds the same objects. For
        // items a, b and c with b clicked, only b ends with selected set to true.
        submitList(currentList.map { it.apply { selected = this == item } })
        onItemClick?.invoke(item)
    }

    class ItemViewHolder<Item>(
        private val binding: ItemRadioButtonBinding,
        private val onItemToString: ((Item) -> String)?,
        private val onItemClick: (Item) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) where Item : BaseSelectItem {
        private var item: Item? = null

        init {
            binding.root.setOnRippleClickListener {
                // The listener is set once in init and reads the most recently bound item, so a
                // click before the first bind does nothing.
                val i = item ?: return@setOnRippleClickListener
                onItemClick(i)
            }
        }

        fun bind(item: Item) {
            this.item = item
            with(binding.root) {
                text = onItemToString?.invoke(item)
                isChecked = item.selected
            }
        }
    }
}
