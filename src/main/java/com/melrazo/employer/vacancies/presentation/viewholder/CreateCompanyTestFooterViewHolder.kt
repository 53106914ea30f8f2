/*
 * Shows a list footer row with add-question and save buttons, each forwarding clicks to a callback
 * the adapter assigns. Callers set both callback properties before calling bind, because bind
 * reads them at that moment.
 */
package com.melrazo.employer.vacancies.presentation.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.employer.vacancies.databinding.ItemCreateCompanyTestFooterBinding

class CreateCompanyTestFooterViewHolder private constructor(
    private val binding: ItemCreateCompanyTestFooterBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read only when bind runs, so a lambda assigned later has no effect until bind is called
     * again.
     */
    var onAddQuestionButtonClick: (() -> Unit)? = null
    var onSaveButtonClick: (() -> Unit)? = null

    companion object {
        /**
         * Inflates the row through the parent's binding helper; the private constructor makes this
         * the only way to get an instance.
         */
        fun create(parent: ViewGroup): CreateCompanyTestFooterViewHolder {
            val binding = parent.getBinding(ItemCreateCompanyTestFooterBinding::inflate)

            return CreateCompanyTestFooterViewHolder(binding = binding)
        }
    }

    fun bind() {
        with(binding) {
            itemCreateCompanyTestFooterAddQuestionButton.setOnRippleClickListener(listener = onAddQuestionButtonClick)
            itemCreateCompanyTestFooterSaveButton.setOnRippleClickListener(listener = onSaveButtonClick)
        }
    }

}
