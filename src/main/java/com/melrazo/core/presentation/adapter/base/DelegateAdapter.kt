/*
 * A RecyclerView adapter over a plain mutable list that callers edit row by row: add, insert,
 * remove and clear, each followed by the matching notify call. Like DelegateListAdapter it picks a
 * view type from each item's exact runtime class and hands view holder creation and binding to the
 * Delegate registered for that class; items of any other class show an empty View.
 */
package com.melrazo.core.presentation.adapter.base

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DelegateAdapter(
    delegatesMap: Map<Class<*>, DelegateListAdapter.Delegate<Any, RecyclerView.ViewHolder>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Any>()
    private val viewTypes = HashMap<Class<*>, Int>()
    private val delegates = SparseArray<DelegateListAdapter.Delegate<Any, RecyclerView.ViewHolder>>()

    init {
        delegatesMap.onEachIndexed { index, entry ->
            viewTypes[entry.key] = index
            delegates.append(index, entry.value)
        }
        delegates.append(VIEW_TYPE_STUB, DelegateListAdapter.EmptyDelegate.INSTANCE)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = viewTypes[items[position]::class.java] ?: VIEW_TYPE_STUB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates[getItemViewType(position)].bind(holder, items[position])
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewType = holder.itemViewType
        delegates[viewType]?.onViewRecycled(holder)
    }

    /**
     * Null when the position lies outside the list.
     */
    fun getItem(position: Int): Any? = items.getOrNull(position)

    /**
     * -1 when the item is not in the list; items match by equals.
     */
    fun getItemPosition(item: Any?): Int = items.indexOf(item)

    fun addItem(item: Any) = addItem(items.size, item)

    fun addItem(position: Int, item: Any) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun addItems(newItems: List<Any>) = addItems(items.size, newItems)

    fun addItems(position: Int, newItems: List<Any>) {
        items.addAll(position, newItems)
        notifyItemRangeInserted(position, newItems.size)
    }

    /**
     * Removes the first equal item and tells whether there was one.
     */
    fun removeItem(item: Any?): Boolean {
        val position = items.indexOf(item)
        if (position == -1) return false
        items.removeAt(position)
        notifyItemRemoved(position)
        return true
    }

    fun removeItems(itemsToRemove: List<Any>) {
        itemsToRemove.forEach { removeItem(it) }
    }

    fun removeItemFirst(predicate: (Any) -> Boolean): Boolean = removeItem(items.firstOrNull(predicate))

    /**
     * Replaces the whole list with the given items.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clearItems() {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    /**
     * The same delegate contract as DelegateListAdapter's, so one delegate serves both adapters.
     */
    abstract class Delegate<Model, ViewHolder : RecyclerView.ViewHolder> : DelegateListAdapter.Delegate<Model, ViewHolder>()

    class Builder {

        private val delegates = HashMap<Class<*>, DelegateListAdapter.Delegate<*, *>>()

        fun <Model : Any, ViewHolder : RecyclerView.ViewHolder> addDelegate(
            modelClass: Class<Model>,
            delegate: DelegateListAdapter.Delegate<in Model, ViewHolder>
        ): Builder {
            delegates[modelClass] = delegate
            return this
        }

        @Suppress("UNCHECKED_CAST")
        fun build(): DelegateAdapter {
            require(delegates.isNotEmpty()) {
                "Необходимо добавить как минимум один делегат"
            }
            return DelegateAdapter(delegates as Map<Class<*>, DelegateListAdapter.Delegate<Any, RecyclerView.ViewHolder>>)
        }
    }

    companion object {
        private const val VIEW_TYPE_STUB = -1
    }
}
