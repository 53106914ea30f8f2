/*
 * Shows one video-interview form row in a delegate-based RecyclerView list. The row has a name
 * input, which may show a required-field error, and a description input. The companion `invoke`
 * builds a `Model` from a `CompanyScriptModel` and attaches text-change callbacks. The companion
 * diff helpers match rows by `id`, treat contents as equal while `nameError` is unchanged, and
 * return `PAYLOAD_KEY` when only the error differs, so the holder redraws just the error. Text
 * listeners are cleared when a holder is recycled.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.employer.vacancies.databinding.ItemCreateVideoInterviewBinding

class CreateVideoInterviewDelegate :
    DelegateListAdapter.Delegate<CreateVideoInterviewDelegate.Model, CreateVideoInterviewDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        parent.getBinding(ItemCreateVideoInterviewBinding::inflate)
    )

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * A `PAYLOAD_KEY` payload means only `nameError` changed, so just the error is redrawn; the
     * text and listeners of the input being edited are not set again.
     */
    override fun bind(holder: ViewHolder, model: Model, payloads: List<Any>) {
        if (payloads.contains(PAYLOAD_KEY)) {
            holder.bindPart(model)
            return
        }
        holder.bind(model)
    }

    /**
     * Detaching the callbacks stops a recycled holder from reporting edits to the model it showed
     * last.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.onRecycled()
    }

    class ViewHolder(
        private val binding: ItemCreateVideoInterviewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindPart(model: Model) {
            binding.inputName.showError(model.nameError)
        }

        fun bind(model: Model) {
            with(binding) {
                inputName.apply {
                    setText(model.nameText)
                    setOnTextChanged(model.onNameTextChanged)
                    showError(model.nameError)
                }
                inputDescription.apply {
                    setText(model.descriptionText)
                    setOnTextChanged(model.onDescriptionTextChanged)
                }
            }
        }

        fun onRecycled() {
            with(binding) {
                inputName.setOnTextChanged(null)
                inputDescription.setOnTextChanged(null)
            }
        }
    }

    /**
     * The callbacks are declared in the body, so `equals`, `hashCode` and `copy` ignore them, and
     * a copy has none attached.
     */
    data class Model(
        val id: Int = 0,
        val nameText: CharSequence? = null,
        val nameError: CharSequence? = null,
        val descriptionText: CharSequence? = null,
    ) {
        var onNameTextChanged: ((CharSequence) -> Unit)? = null
        var onDescriptionTextChanged: ((CharSequence) -> Unit)? = null

        companion object {

            operator fun invoke(
                model: CompanyScriptModel,
                requiredError: String,
                isErrorVisible: Boolean,
                onNameTextChanged: ((CharSequence) -> Unit)?,
                onDescriptionTextChanged: ((CharSequence) -> Unit)?,
            ) = Model(
                nameText = model.name,
                nameError = requiredError.takeIf {
                    // The error text is kept only when both flags are true; for example,
                    // `isErrorVisible` false yields a null `nameError` whatever the name holds.
                    isErrorVisible && model.isNameErrorVisible()
                },
                descriptionText = model.publicDescriptionText,
            ).apply {
                this.onNameTextChanged = onNameTextChanged
                this.onDescriptionTextChanged = onDescriptionTextChanged
            }

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is Model && newItem is Model)
                    oldItem.id == newItem.id
                else
                    false

            /**
             * Only `nameError` is compared, so text changes never cause a rebind, and the inputs
             * keep what the user typed.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is Model && newItem is Model)
                    oldItem.nameError == newItem.nameError
                else
                    false

            /**
             * This returns `PAYLOAD_KEY` exactly when two `Model`s differ in `nameError`, which
             * matches the check in the payload `bind`.
             */
            fun changePayload(oldItem: Any, newItem: Any): Any? =
                if (
                    oldItem is Model &&
                    newItem is Model &&
                    oldItem.nameError != newItem.nameError
                )
                    PAYLOAD_KEY
                else
                    null

        }
    }

    companion object {
        /**
         * The payload token is the class's simple name as a string, and it is matched by equality
         * in `payloads.contains`.
         */
        private val PAYLOAD_KEY = CreateVideoInterviewDelegate::class.simpleName.toString()
    }
}
