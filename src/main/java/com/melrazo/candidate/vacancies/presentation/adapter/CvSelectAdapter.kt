/*
 * Lists CVs for picking one: each row shows a CvModel's image, position, region, salary and state,
 * with a radio button that mirrors its selected flag. Row clicks reach onItemClick with the model
 * last bound to that row. The adapter never changes the selection itself; the caller submits a new
 * list to move the check.
 */
package com.melrazo.candidate.vacancies.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.databinding.ItemCvSelectBinding
import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.MoneyFormatter

class CvSelectAdapter : ListAdapter<CvModel, CvSelectAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows match by id, and their contents count as equal only when the models are equal and
         * their selected flags also agree.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<CvModel>(
            { oldItem, newItem -> oldItem.id == newItem.id },
            { oldItem, newItem -> oldItem == newItem && oldItem.selected == newItem.selected }
        )
    }

    /**
     * Read only in onCreateViewHolder, so it must be set before the list is shown; holders built
     * earlier keep the callback they were given.
     */
    var onItemClick: ((CvModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCvSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ItemCvSelectBinding,
        private val clickItemAction: ((CvModel) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on each bind, so the one click listener installed in init always reports this row's
         * current model; before the first bind it is null and a click does nothing.
         */
        private var model: CvModel? = null
        /**
         * Resolved once per holder and reused for every bind.
         */
        private val descriptionFormat = getString(R.string.salary_from_format)

        init {
            binding.root.setOnRippleClickListener { model?.let { clickItemAction?.invoke(it) } }
        }

        fun bind(model: CvModel?) {
            model ?: return
            this.model = model
            binding.itemCvSelectImage.loadImage(model.image, R.drawable.ic_logo_placeholder, true)
            binding.itemCvSelectName.text = model.position
            binding.itemCvSelectRegion.text = model.region?.name
            // A null salary is formatted as 0.0 rather than hidden.
            binding.itemCvSelectSalary.text = MoneyFormatter.formatMoney(model.salary?.toDouble() ?: 0.0, descriptionFormat)
            binding.itemCvSelectState.setState(model.state)

            binding.itemCvSelectRadioButton.setChecked(model.selected)
        }
    }
}
