/*
 * Turns vacancy data into a collapsible list item showing the contact person and the contact
 * entries, and gates them behind a sign-in prompt when needed. The companion `invoke` factories
 * build a `Model` from either editable `VacancyParams` or a loaded `VacancyModel`, and they attach
 * the click callbacks afterwards. `createViewHolder` inflates the layout and `bind` hands the
 * model to the holder, which supplies `bindHeader` and `bindContent` to `CollapsedViewHolder`. The
 * two diff helpers let a list adapter match and compare these items.
 */
package com.melrazo.core.presentation.adapter.delegate.vacancies

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.databinding.ItemStandardFormControlBinding
import com.melrazo.core.databinding.ItemVacancyContactInformationBinding
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.vacancy.ContactInformationModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setupContact
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class VacancyContactInformationDelegate : DelegateListAdapter.Delegate<VacancyContactInformationDelegate.Model,
        VacancyContactInformationDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemVacancyContactInformationBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * The callbacks are declared in the body, not the constructor, so the data-class `equals` and
     * `areContentsTheSame` ignore them. A model that differs only in its callbacks is therefore
     * not seen as changed.
     */
    data class Model(val id: Int = 0, val isHeaderSelected: Boolean = false,
                     val isContactsVisible: Boolean = false,
                     val contactPerson: CharSequence? = null,
                     val contacts: List<ContactModel> = emptyList()) {

        var onEditButtonClick: (() -> Unit)? = null
        var onSignInButtonClick: (() -> Unit)? = null

        companion object {
            val REQUIRED_FIELD_IDS: List<String> = ContactInformationModel.REQUIRED_FIELD_IDS

            /**
             * The header is marked only when `errorFieldId` names one of the `REQUIRED_FIELD_IDS`
             * and the contact information is also invalid; an error on any other field leaves it
             * unmarked. Contacts are always visible in edit mode.
             */
            operator fun invoke(params: VacancyParams, errorFieldId: String,
                                onEditButtonClick: (() -> Unit)?): Model {
                val contactInformation = params.getContactInformation()
                val isHeaderSelected = REQUIRED_FIELD_IDS.contains(errorFieldId) &&
                        !contactInformation.isValid
                val contactPerson = contactInformation.contactPerson.orDash()

                val contacts = contactInformation.filteredContacts
                val model = Model(isHeaderSelected = isHeaderSelected, isContactsVisible =
                true, contactPerson = contactPerson, contacts = contacts)
                model.onEditButtonClick = onEditButtonClick
                return model
            }

            /**
             * This is a read-only view with contacts always visible and no callbacks attached.
             */
            operator fun invoke(model: VacancyModel): Model {
                val contactPerson = model.contactPerson.orDash()
                // Only contacts with a non-empty value are shown
                val contacts = model.contacts?.filter { it.value.isNotEmpty() } ?: emptyList()
                return Model(isContactsVisible = true, contactPerson = contactPerson,
                        contacts = contacts)
            }

            /**
             * Contacts are hidden only when the user is not authorized and `contactAvailableToAll`
             * is false. For example, with `isAuthorized` false and `contactAvailableToAll` false,
             * `isContactsVisible` is false. The sign-in layout then shows, and the contact person
             * and contact list are hidden.
             */
            operator fun invoke(model: VacancyModel, isAuthorized: Boolean,
                                onSignInButtonClick: () -> Unit): Model {
                val isContactsVisible = isAuthorized || model.contactAvailableToAll
                val contactPerson = model.contactPerson.orDash()
                val contacts = model.contacts?.filter { it.value.isNotEmpty() } ?: emptyList()
                val result = Model(isContactsVisible = isContactsVisible, contactPerson =
                contactPerson, contacts = contacts)
                result.onSignInButtonClick = onSignInButtonClick
                return result
            }

            /**
             * Every factory leaves `id` at 0, so any two models built here count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model &&
                        oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                        oldItem.isContactsVisible == newItem.isContactsVisible &&
                        oldItem.contactPerson == newItem.contactPerson &&
                        oldItem.contacts == newItem.contacts
            }
        }
    }

    class ViewHolder(private val binding: ItemVacancyContactInformationBinding) : CollapsedViewHolder<Model>(binding.root, binding
            .viewHeader, binding.layoutContent) {

        private val inflater = getInflater()

        override fun bindHeader(model: Model) {
            binding.viewHeader.setup(model.isHeaderSelected, model.onEditButtonClick)
        }

        /**
         * The sign-in layout and the contact views use opposite visibility, so exactly one of them
         * shows for a given model.
         */
        override fun bindContent(model: Model) {
            binding.layoutSignIn.isVisible = model.isContactsVisible.not()
            binding.buttonSignIn.setOnSingleClickListener(model.onSignInButtonClick)
            binding.itemContactPerson.apply {
                isVisible = model.isContactsVisible
                subtitle = model.contactPerson
            }
            binding.layoutContacts.setup(model.isContactsVisible, model.contacts)
        }

        /**
         * `removeAllViews` runs before inflating because holders are reused. Without it, the rows
         * from an earlier binding would pile up under the new ones. Each contact gets one inflated
         * row attached directly to this group.
         */
        private fun ViewGroup.setup(isContactsVisible: Boolean, contacts: List<ContactModel>) {
            isVisible = isContactsVisible
            removeAllViews()
            contacts.forEach { contact ->
                ItemStandardFormControlBinding.inflate(inflater, this, true).root.setupContact(
                        contact)
            }
        }
    }
}
