/*
 * Shows company tests as radio-style rows in a RecyclerView, plus an extra "not selected" row, and
 * tracks which one is chosen. submitItems wraps the models in Item objects and marks each one
 * against the current selection. A row tap goes from the holder to the adapter's
 * onItemClick(Item), which updates the selection for active rows and then calls the public
 * onItemClick callback. The selection is held in selectedModel and copied into each Item's
 * isSelected flag, matched by id. onItemOptionsButtonClick must be set before holders are created,
 * because onCreateViewHolder copies its current value into each holder.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.fromHtml
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.employer.vacancies.databinding.ItemCompanyTestBinding

class CompanyTestsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared by id, not by instance, so a fresh model list keeps the highlight as long as the
     * ids match.
     */
    private var selectedModel: CompanyTestModel? = null

    fun getSelectedModel(): CompanyTestModel? = selectedModel

    /**
     * Receives null when the "not selected" row is picked.
     */
    var onItemClick: ((CompanyTestModel?) -> Unit)? = null
    var onItemOptionsButtonClick: ((CompanyTestModel) -> Unit)? = null

    private val items = mutableListOf<Item>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(models: List<CompanyTestModel>) {
        items.clear()
        // For example, with models A (active) and B (inactive) and A selected, the list becomes A
        // checked, B unchecked, then an unchecked null row; if neither is active, no null row is
        // added.
        val itemsWithNull = models.map { test ->
            Item(test, test.active, test.id == selectedModel?.id)
        }.let { list ->
            // The "not selected" entry is offered only when at least one test can be chosen
            if (list.isNotEmpty() && list.any { it.active }) {
                list.plus(
                    Item(null, true, selectedModel == null)
                )
            } else {
                list
            }
        }
        itemsWithNull.forEach { items.add(it) }
        notifyDataSetChanged()
    }

    fun removeItem(model: CompanyTestModel) {
        // Clears the selection first so the removed test does not stay the chosen one.
        if (model.id == selectedModel?.id) {
            setSelectedModel(null)
        }
        // This index is also the adapter position, because items is the backing list.
        val index = items.indexOfFirst { it.model?.id == model.id }
        if (index > -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun setSelectedModel(model: CompanyTestModel?) {
        selectedModel = model
        // The null row matches when model is null, since null equals null, so choosing "not
        // selected" checks it and unchecks every test.
        items.forEach { item ->
            item.isSelected = (model?.id == item.model?.id)
        }
        // Every row is rebound because the previously checked row is not tracked separately.
        notifyItemRangeChanged(0, itemCount)
    }

    fun onItemClick(item: Item) {
        // Taps on inactive rows are ignored, so neither the selection nor the callback changes.
        if (item.active) {
            setSelectedModel(item.model)
            onItemClick?.invoke(item.model)
        }
    }

    /**
     * active defaults to the model's own flag, and to true for the null row so it can always be
     * picked.
     */
    data class Item(
        val model: CompanyTestModel?,
        val active: Boolean = model?.active ?: true,
        var isSelected: Boolean = false
    )

    private class ViewHolder(
        private val binding: ItemCompanyTestBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var onItemClick: ((Item) -> Unit)? = null
        var onItemOptionsButtonClick: ((CompanyTestModel) -> Unit)? = null

        init {
            // The radio button takes no taps itself, so taps go to the row's click listener and
            // the adapter sets the checked state.
            binding.itemCompanyTestRadioButton.isClickable = false
        }

        fun bind(item: Item) = with(binding) {
            itemCompanyTestRadioButton.isVisible = item.active
            itemCompanyTestRadioButton.isChecked = item.isSelected
            // A null model is the "not selected" row, so it gets the fallback title and no
            // details.
            itemCompanyTestTitle.text = item.model?.name ?: getString(R.string.not_selected)
            if (item.model != null) {
                itemCompanyTestPublicDescription.isVisible = true
                itemCompanyTestPublicDescriptionValue.isVisible = true
                itemCompanyTestPublicDescriptionValue.text = item.model.publicDescription.fromHtml()
                itemCompanyTestPrivateDescription.isVisible = true
                itemCompanyTestPrivateDescriptionValue.isVisible = true
                itemCompanyTestPrivateDescriptionValue.text = item.model.privateDescription.fromHtml()
                itemCompanyTestStatus.isVisible = true
                itemCompanyTestStatus.setText(item.model.status.stringResId)
                itemCompanyTestStatus.setTextColor(itemCompanyTestStatus.context.getCompatColor(item.model.status.colorResId))
                itemCompanyTestOptionsButton.isVisible = true
            } else {
                itemCompanyTestPublicDescription.isVisible = false
                itemCompanyTestPublicDescriptionValue.isVisible = false
                itemCompanyTestPrivateDescription.isVisible = false
                itemCompanyTestPrivateDescriptionValue.isVisible = false
                itemCompanyTestStatus.isVisible = false
                itemCompanyTestOptionsButton.isVisible = false
            }
            root.setOnRippleClickListener {
                onItemClick?.invoke(item)
            }
            itemCompanyTestOptionsButton.setOnRippleClickListener {
                // The null row hides this button, and this check keeps the callback from ever
                // receiving null.
                item.model?.let { nonNullItem ->
                    onItemOptionsButtonClick?.invoke(nonNullItem)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = parent.getBinding(ItemCompanyTestBinding::inflate)
                return ViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ViewHolder.create(parent)
        // Routes through the adapter's method rather than the public callback, so the selection is
        // updated before the listener runs.
        holder.onItemClick = { onItemClick(it) }
        holder.onItemOptionsButtonClick = onItemOptionsButtonClick
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's own holder type is bound; any other holder is left as it is.
        if (holder is ViewHolder) holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
