/*
 * Shows a form header row with name, public description and private description fields, each
 * reporting edits through its own callback. bind fills the fields and error text from the model,
 * while onAttached and onDetached add and remove one watcher per field. Each watcher is kept in a
 * property so the same instance can be removed later.
 */
package com.melrazo.employer.vacancies.presentation.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.util.input.TextWatcherWrapper
import com.melrazo.employer.vacancies.databinding.ItemCreateCompanyTestHeaderBinding

class CreateCompanyTestHeaderViewHolder private constructor(
    private val binding: ItemCreateCompanyTestHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    var onUpdateName: ((String) -> Unit)? = null
    var onUpdatePrivateDescription: ((String) -> Unit)? = null
    var onUpdatePublicDescription: ((String) -> Unit)? = null

    /**
     * Each watcher passes the field's full current text to its callback, and an edit is dropped
     * when that callback is null.
     */
    private val nameTextWatcher = TextWatcherWrapper(
        onTextChanged = { text, _, _, _ -> onUpdateName?.invoke(text.toString()) }
    )
    private val publicDescriptionTextWatcher = TextWatcherWrapper(
        onTextChanged = { text, _, _, _ -> onUpdatePublicDescription?.invoke(text.toString()) }
    )
    private val privateDescriptionTextWatcher = TextWatcherWrapper(
        onTextChanged = { text, _, _, _ -> onUpdatePrivateDescription?.invoke(text.toString()) }
    )

    companion object {
        fun create(parent: ViewGroup): CreateCompanyTestHeaderViewHolder {
            val binding = parent.getBinding(ItemCreateCompanyTestHeaderBinding::inflate)

            return CreateCompanyTestHeaderViewHolder(binding = binding)
        }
    }

    fun bind(model: CompanyTestModel) {
        with(binding) {
            itemCreateCompanyTestHeaderName.apply {
                setText(model.name)
                // A null error resource id passes null to showError; otherwise the id is resolved
                // to text first.
                showError(model.nameErrorResId?.let { getString(it) })
            }

            itemCreateCompanyTestHeaderPublicDescription.apply {
                setText(model.publicDescription)
                showError(model.publicDescriptionErrorResId?.let { getString(it) })
            }

            // The private description has no error, so only its text is set.
            itemCreateCompanyTestHeaderPrivateDescription.setText(model.privateDescription)
        }
    }

    /**
     * Should be balanced by onDetached so each watcher stays registered once per attach.
     */
    fun onAttached() {
        with(binding) {
            itemCreateCompanyTestHeaderName.addTextChangedListener(nameTextWatcher)
            itemCreateCompanyTestHeaderPublicDescription.addTextChangedListener(publicDescriptionTextWatcher)
            itemCreateCompanyTestHeaderPrivateDescription.addTextChangedListener(privateDescriptionTextWatcher)
        }
    }

    /**
     * Removing the stored instances stops a recycled row's fields from reporting edits to
     * callbacks.
     */
    fun onDetached() {
        with(binding) {
            itemCreateCompanyTestHeaderName.removeTextChangedListener(nameTextWatcher)
            itemCreateCompanyTestHeaderPublicDescription.removeTextChangedListener(publicDescriptionTextWatcher)
            itemCreateCompanyTestHeaderPrivateDescription.removeTextChangedListener(privateDescriptionTextWatcher)
        }
    }

}
