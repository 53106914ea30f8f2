/*
 * Lists favourite companies with logo, name and region, and sends row clicks to onItemClick and
 * favourite-button clicks to onFavoriteClick. The holder keeps no state of its own: bind sets both
 * listeners again each time, so they capture the model of the row being shown.
 */
package com.melrazo.candidate.vacancies.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.databinding.ItemFavoriteCompanyBinding
import com.melrazo.core.R
import com.melrazo.core.domain.models.company.FavoriteCompanyModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener

class FavoriteCompaniesAdapter : ListAdapter<FavoriteCompanyModel, FavoriteCompaniesAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows match by id; only this first comparison is passed, so content comparison comes from
         * SimpleItemDiffCallback's own default.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<FavoriteCompanyModel>(
            { oldItem, newItem -> oldItem.id == newItem.id }
        )
    }

    /**
     * Both callbacks are looked up when a click happens, so they can be set or replaced after rows
     * are bound.
     */
    var onItemClick: ((FavoriteCompanyModel) -> Unit)? = null
    var onFavoriteClick: ((FavoriteCompanyModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.getBinding(ItemFavoriteCompanyBinding::inflate))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemFavoriteCompanyBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: FavoriteCompanyModel?) {
            model ?: return
            binding.itemFavoriteCompanyLogo.loadImage(model.iconUrl, R.drawable.ic_logo_placeholder)
            binding.itemFavoriteCompanyName.text = model.name
            binding.itemFavoriteCompanyRegion.text = model.regionName

            // Setting the listeners again here stops a recycled holder from reporting the company
            // it showed before.
            binding.root.setOnRippleClickListener { onItemClick?.invoke(model) }
            binding.itemFavoriteCompanyFavoriteButton.setOnRippleClickListener { onFavoriteClick?.invoke(model) }
        }
    }
}
