/*
 * Diff rules for selectable list entries: two entries are the same row when their ids match. The
 * select adapters flip selected on the very objects they hold, so an entry compared with itself
 * may have changed in place and is always redrawn; distinct objects compare by equals.
 */
package com.melrazo.core.presentation.adapter.callback

import androidx.recyclerview.widget.DiffUtil
import com.melrazo.core.presentation.dialog.base.BaseSelectItem

class BaseSelectItemDiffCallback<Item : BaseSelectItem> : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
        oldItem !== newItem && oldItem == newItem && oldItem.selected == newItem.selected
}
