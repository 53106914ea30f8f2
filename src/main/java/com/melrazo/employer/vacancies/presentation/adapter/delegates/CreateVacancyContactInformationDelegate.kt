/*
 * Turns a vacancy's contact information into one collapsible list row, a header plus a form with
 * contact person, phone, email, a visibility switch and an agreement checkbox. The companion
 * `invoke` builds a Model from VacancyParams and attaches the caller's callbacks. The companion
 * diff helpers compare two Models and report which error or header parts changed, as a Set of
 * Payload. `bind` then either rebinds the whole row through the ViewHolder or applies just those
 * parts with `applyPayloads`.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.ContactInformationModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder
import com.melrazo.employer.vacancies.databinding.ItemCreateVacancyContactInformationBinding

class CreateVacancyContactInformationDelegate :
    DelegateListAdapter.Delegate<CreateVacancyContactInformationDelegate.Model, CreateVacancyContactInformationDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemCreateVacancyContactInformationBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * An empty payload list means a full rebind. Otherwise every `Set<Payload>` is merged into one
     * list, and payloads of any other type are dropped by `filterIsInstance`.
     */
    override fun bind(holder: ViewHolder, model: Model, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(model)
        } else {
            val payloadList = payloads.filterIsInstance<Set<Payload>>().flatten()
            holder.applyPayloads(model, payloadList)
        }
    }

    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val contactPersonText: CharSequence? = null,
        val contactPersonError: CharSequence? = null,
        val phoneText: CharSequence? = null,
        val phoneError: CharSequence? = null,
        val emailText: CharSequence? = null,
        val isContactsVisibilityChecked: Boolean = false,
        val isDetailedInfoAgreementChecked: Boolean = false,
    ) {

        /**
         * These callbacks are declared in the body, not the constructor, so data-class equals,
         * hashCode and copy ignore them, and a copy carries none of them.
         */
        var onHeaderHelpButtonClick: (() -> Unit)? = null
        var onContactPersonTextChanged: ((CharSequence) -> Unit)? = null
        var onPhoneTextChanged: ((CharSequence) -> Unit)? = null
        var onEmailTextChanged: ((CharSequence) -> Unit)? = null
        var onContactsVisibilityCheckedChanged: ((Boolean) -> Unit)? = null
        var onDetailedInfoAgreementCheckedChanged: ((Boolean) -> Unit)? = null

        companion object {

            /**
             * The same ID list as ContactInformationModel, so this row and that model agree on
             * which failing field belongs to this section.
             */
            val REQUIRED_FIELD_IDS: List<String> = ContactInformationModel.REQUIRED_FIELD_IDS

            operator fun invoke(
                params: VacancyParams,
                errorFieldId: String,
                getString: (Int) -> String,
                onHeaderHelpButtonClick: (() -> Unit)?,
                onContactPersonTextChanged: ((CharSequence) -> Unit)?,
                onPhoneTextChanged: ((CharSequence) -> Unit)?,
                onEmailTextChanged: ((CharSequence) -> Unit)?,
                onContactsVisibilityCheckedChanged: ((Boolean) -> Unit)?,
                onDetailedInfoAgreementCheckedChanged: ((Boolean) -> Unit)?,
            ): Model {

                val contactInformation = params.getContactInformation()

                // Errors and header highlighting appear only when the reported failing field is
                // one of this section's IDs. If `errorFieldId` is not in the list, every error
                // stays null and the header stays unselected, even when the data is invalid.
                val isRequired = errorFieldId in REQUIRED_FIELD_IDS
                // Both messages are resolved on every call, even when neither ends up shown.
                val requiredFieldErrorMessage = getString(R.string.field_is_required_error)
                val phoneErrorMessage = getString(R.string.dialog_fragment_contact_phone_error)

                return Model(
                    isHeaderSelected = isRequired && !contactInformation.isValid,
                    contactPersonText = contactInformation.contactPerson,
                    contactPersonError = if (isRequired && contactInformation.isContactPersonErrorVisible) requiredFieldErrorMessage else null,
                    phoneText = contactInformation.phone,
                    phoneError = if (isRequired && contactInformation.isPhoneErrorVisible) phoneErrorMessage else null,
                    emailText = contactInformation.email,
                    isContactsVisibilityChecked = contactInformation.contactAvailableToAll,
                    isDetailedInfoAgreementChecked = contactInformation.detailedInfoAgreement,
                ).also { model ->
                    model.onHeaderHelpButtonClick = onHeaderHelpButtonClick
                    model.onContactPersonTextChanged = onContactPersonTextChanged
                    model.onPhoneTextChanged = onPhoneTextChanged
                    model.onEmailTextChanged = onEmailTextChanged
                    model.onContactsVisibilityCheckedChanged = onContactsVisibilityCheckedChanged
                    model.onDetailedInfoAgreementCheckedChanged =
                        onDetailedInfoAgreementCheckedChanged
                }
            }

            /**
             * Identity rests on `id` alone. Models left at the default id of 0 always count as the
             * same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Text values and callbacks are not compared, so a change to typed text alone never
             * makes two Models differ in content.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model &&
                        oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                        oldItem.contactPersonError == newItem.contactPersonError &&
                        oldItem.phoneError == newItem.phoneError &&
                        oldItem.isContactsVisibilityChecked == newItem.isContactsVisibilityChecked &&
                        oldItem.isDetailedInfoAgreementChecked == newItem.isDetailedInfoAgreementChecked

            // Returns the set of changed parts, or null when none of them changed.
            fun changePayload(oldItem: Any, newItem: Any): Any? {
                // A non-Model on either side yields null instead of a set. Example: the header
                // goes from unselected to selected and the phone error stays the same, giving
                // `{HeaderChanged}`. A change only to the switch or the checkbox gives an empty
                // set, which becomes null.
                return if (oldItem is Model && newItem is Model) {
                    buildSet {
                        if (oldItem.isHeaderSelected != newItem.isHeaderSelected) add(Payload.HeaderChanged)
                        if (oldItem.contactPersonError != newItem.contactPersonError) add(Payload.ContactPersonChanged)
                        if (oldItem.phoneError != newItem.phoneError) add(Payload.PhoneChanged)
                    }.takeIf { it.isNotEmpty() }
                } else {
                    null
                }
            }
        }
    }


    /**
     * The root, header and content views go to CollapsedViewHolder, and its `bindHeader` and
     * `bindContent` overrides below fill them.
     */
    class ViewHolder(
        private val binding: ItemCreateVacancyContactInformationBinding,
    ) : CollapsedViewHolder<Model>(
        binding.root,
        binding.viewHeader,
        binding.layoutContent,
    ) {

        override fun bindHeader(model: Model) {
            binding.viewHeader.apply {
                isSelected = model.isHeaderSelected
                setOnHelpButtonClick(model.onHeaderHelpButtonClick)
            }
        }

        override fun bindContent(model: Model) {
            binding.apply {
                inputContactPerson.apply {
                    // Each input gets its text before its listener is replaced. The new model's
                    // callback is attached only after binding has written the value.
                    setText(model.contactPersonText)
                    setOnTextChanged(model.onContactPersonTextChanged)
                    showError(model.contactPersonError)
                }
                inputPhone.apply {
                    // The previous bind's masked watcher goes first, as it would read the mask's 7 as a digit.
                    setOnTextChanged(null)
                    setText(model.phoneText)
                    // The phone field always uses this fixed input mask, whatever the model holds.
                    setMask("+7 (___) ___-__-__")
                    setOnTextChanged(model.onPhoneTextChanged)
                    showError(model.phoneError)
                }
                inputEmail.apply {
                    setText(model.emailText)
                    setOnTextChanged(model.onEmailTextChanged)
                }
                switchContactsVisibility.apply {
                    // The checked state is set before the listener is swapped, for the same reason
                    // as the text inputs above.
                    isChecked = model.isContactsVisibilityChecked
                    setOnCheckedChanged(model.onContactsVisibilityCheckedChanged)
                }
                checkBoxDetailedInfoAgreement.apply {
                    setChecked(model.isDetailedInfoAgreementChecked)
                    setOnCheckedChanged(model.onDetailedInfoAgreementCheckedChanged)
                }
            }
        }

        /**
         * Only header selection and error messages are refreshed here. Texts and checked states
         * stay as they are, so a partial update never overwrites what the user has entered.
         */
        fun applyPayloads(model: Model, changes: Iterable<Payload>) {
            binding.apply {
                for (change in changes) {
                    when (change) {
                        is Payload.HeaderChanged -> {
                            // Each payload touches only its own view, and the current value is
                            // read from `model`, so a repeated payload just writes the same value
                            // again.
                            viewHeader.isSelected = model.isHeaderSelected
                        }

                        is Payload.ContactPersonChanged -> {
                            inputContactPerson.showError(model.contactPersonError)
                        }

                        is Payload.PhoneChanged -> {
                            inputPhone.showError(model.phoneError)
                        }
                    }
                }
            }
        }
    }

    /**
     * These data objects are used as set elements in `changePayload`. Each has a single instance
     * with value equality, so a set holds each at most once.
     */
    sealed interface Payload {
        data object HeaderChanged : Payload
        data object ContactPersonChanged : Payload
        data object PhoneChanged : Payload
    }
}
