/*
 * Shared base for paged list adapters over models with ids. It holds the click callbacks and the
 * authorized flag for subclasses, diffs items by id, and sets up the RecyclerView with no item
 * animator and a custom linear layout manager.
 */
package com.melrazo.core.presentation.adapter.base

import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.base.BaseLightModel
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.util.CustomLinearLayoutManager
import androidx.paging.PagingDataAdapter

abstract class BasePagingDataAdapter<Model : BaseLightModel> :
    PagingDataAdapter<Model, RecyclerView.ViewHolder>(ItemDiffCallback<Model>()) {

    var onItemClick: ((item: Model) -> Unit)? = null
    @JvmName("setOnItemClickValue") fun setOnItemClick(value: ((item: Model) -> Unit)?) { onItemClick = value }
    var onFavoriteClick: ((item: Model) -> Unit)? = null
    @JvmName("setOnFavoriteClickValue") fun setOnFavoriteClick(value: ((item: Model) -> Unit)?) { onFavoriteClick = value }
    private var _authorized: Boolean = false
    protected val authorized: Boolean
        get() = _authorized

    fun setAuthorized(authorized: Boolean) {
        // Refreshes only when the flag actually changes. Reloaded items equal to the shown ones are
        // not rebound, so the shown rows are rebound here with the new value.
        if (_authorized != authorized) {
            _authorized = authorized
            refresh()
            notifyItemRangeChanged(0, itemCount)
        }
    }

    override fun onAttachedToRecyclerView(recycler: RecyclerView) {
        super.onAttachedToRecyclerView(recycler)
        recycler.itemAnimator = null
        // This replaces any layout manager set on the RecyclerView before the adapter was
        // attached.
        recycler.layoutManager = CustomLinearLayoutManager(recycler.context).apply {
            supportsPredictiveItemAnimationsEnabled = false
        }
    }

    /**
     * Two items count as the same when their ids are equal, whatever their other fields hold.
     */
    private class ItemDiffCallback<Model : BaseLightModel> :
        SimpleItemDiffCallback<Model>(compareItems = { oldItem, newItem ->
            oldItem.id == newItem.id
        })
}
