/*
 * Renders a collapsible CV contacts section that either prompts the user to sign in or shows the
 * phone and email contacts. The flag isAuthorizedLayoutVisible chooses which of the two layouts is
 * visible, and the sign-in callback travels with the Model to the button. Models are built from a
 * CvModel through the companion invoke, which fills in missing contacts. The companion's
 * comparison functions match items by id and detect changes by the flag and both contacts.
 */
package com.melrazo.core.presentation.fragment.candidates.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.databinding.ItemContactsPreviewBinding
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setupContact
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ContactsPreviewDelegate :
    DelegateListAdapter.Delegate<ContactsPreviewDelegate.Model, ContactsPreviewDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemContactsPreviewBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val isAuthorizedLayoutVisible: Boolean,
        val phone: ContactModel,
        val email: ContactModel,
    ) {
        /**
         * Declared outside the constructor, so the data class's equals, hashCode and copy ignore
         * it; a copy() gets the empty default instead of the original callback.
         */
        var onSignInButtonClick: () -> Unit = {}

        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            /**
             * The callback is not compared, so a Model that differs only in its callback is
             * treated as unchanged and not rebound.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model &&
                        oldItem.isAuthorizedLayoutVisible == newItem.isAuthorizedLayoutVisible &&
                        oldItem.phone == newItem.phone &&
                        oldItem.email == newItem.email
            }

            operator fun invoke(
                model: CvModel, isAuthorized: Boolean,
                onSignInButtonClick: () -> Unit = {},
            ): Model {
                // Missing contacts become empty typed ContactModels, so setupContact always
                // receives a value; for example, null contacts give phone = ContactModel(type =
                // PHONE).
                return Model(
                    isAuthorizedLayoutVisible = isAuthorized,
                    phone = model.contacts?.phone ?: ContactModel(type = ContactType.PHONE),
                    email = model.contacts?.email ?: ContactModel(type = ContactType.EMAIL)
                ).also { result ->
                    result.onSignInButtonClick = onSignInButtonClick
                }
            }
        }
    }

    class ViewHolder(private val binding: ItemContactsPreviewBinding) :
        CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        /**
         * Resolved once when the holder is created and reused on every bind.
         */
        val emailTitle = getString(R.string.contact_type_email_full)

        override fun bindContent(model: Model) {
            // The two layouts use the same flag with opposite values, so exactly one of them is
            // visible.
            binding.layoutNotAuthorized.isVisible = !model.isAuthorizedLayoutVisible
            // Set again on every bind, so a recycled holder calls the current model's callback,
            // not the previous one's.
            binding.buttonSignIn.setOnSingleClickListener(model.onSignInButtonClick)

            binding.layoutAuthorized.isVisible = model.isAuthorizedLayoutVisible
            binding.itemPhone.setupContact(model.phone)
            // Only the email row receives an explicit title; the phone row is bound without one.
            binding.itemEmail.setupContact(model.email, title = emailTitle)
        }
    }
}
