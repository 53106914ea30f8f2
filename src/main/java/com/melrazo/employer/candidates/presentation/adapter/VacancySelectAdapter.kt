/*
 * Shows vacancies as selectable rows with a logo, name, region, salary, state and a radio button
 * that reflects each model's selected flag. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK, and each holder forwards row clicks through onItemClick.
 */
package com.melrazo.employer.candidates.presentation.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.employer.candidates.databinding.ItemVacancySelectBinding

class VacancySelectAdapter : ListAdapter<VacancyModel, VacancySelectAdapter.ViewHolder>
    (DIFF_CALLBACK) {

    /**
     * Each holder reads this when it is created, so it must be set before rows are made; later
     * assignments never reach existing holders.
     */
    var onItemClick: ((VacancyModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = parent.getBinding(ItemVacancySelectBinding::inflate)
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemVacancySelectBinding,
        private val onItemClick: ((VacancyModel) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        private var model: VacancyModel? = null

        init {
            binding.root.setOnRippleClickListener {
                // Does nothing until a model is bound, or when no callback was supplied.
                model?.let(onItemClick ?: return@setOnRippleClickListener)
            }
        }

        fun bind(model: VacancyModel?) {
            model ?: return
            this.model = model

            binding.itemVacancySelectImage.loadImage(model.iconUrl,
                R.drawable.ic_logo_placeholder, circleCrop = true)
            binding.itemVacancySelectName.text = model.name
            // A null region sets the text to null, so the row shows no region.
            binding.itemVacancySelectRegion.text = model.region?.name
            binding.itemVacancySelectSalary.text = model.salary.format(binding.root.context)
            binding.itemVacancySelectState.setState(model.state)
            // The checked state comes from model.selected on every bind, so a selection change
            // appears only after a list whose items carry the new flag is submitted.
            binding.itemVacancySelectRadioButton.isChecked = model.selected
        }

    }

    companion object {

        /**
         * Rows match by id. The content check also compares selected on its own, so a flipped
         * selected flag rebinds the row even if equality ignores it.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<VacancyModel>(
            { oldItem, newItem -> oldItem.id == newItem.id },
            { oldItem, newItem -> oldItem == newItem && oldItem.selected == newItem.selected }
        )

    }

}
