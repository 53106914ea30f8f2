/*
 * Shows saved vacancy searches from paged data, each row with a name, region, salary, total count
 * and new count. Row clicks go to onItemClick and options-button clicks go to onItemOptionsClick.
 * Each bind sets the listeners again, so they carry the row's current model.
 */
package com.melrazo.candidate.vacancies.presentation.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.databinding.ItemFavoriteSearchBinding
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone

class FavoriteSearchesAdapter : PagingDataAdapter<VacancyAutoSearchFilterModel, FavoriteSearchesAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows match by id alone; no content comparison is given here.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<VacancyAutoSearchFilterModel>(
            { oldItem, newItem -> oldItem.id == newItem.id }
        )
    }

    var onItemClick: ((VacancyAutoSearchFilterModel) -> Unit)? = null
    var onItemOptionsClick: ((VacancyAutoSearchFilterModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.getBinding(ItemFavoriteSearchBinding::inflate))
    }

    /**
     * getItem returns null for a placeholder that has not loaded yet, and bind then skips the row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemFavoriteSearchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: VacancyAutoSearchFilterModel?) {
            model ?: return
            binding.itemFavoriteSearchName.text = model.name
            // The region, salary and new-count views are hidden when they have no text, while the
            // total count is always shown.
            binding.itemFavoriteSearchRegionName.setTextOrMakeGone(model.regionName)
            binding.itemFavoriteSearchSalary.setTextOrMakeGone(model.salary)
            binding.itemFavoriteSearchCountTotal.text = model.countTotal
            binding.itemFavoriteSearchCountNew.setTextOrMakeGone(model.countNew)

            // The callbacks are looked up at click time, so they can be set after rows are bound.
            binding.root.setOnRippleClickListener { onItemClick?.invoke(model) }
            binding.itemFavoriteSearchOptionsButton.setOnRippleClickListener { onItemOptionsClick?.invoke(model) }
        }
    }
}
