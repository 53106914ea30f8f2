/*
 * Turns a contact set's social networks and messengers into rows for a DelegateListAdapter and
 * binds each row to a contact view. The ContactsModel factory joins both lists into one list of
 * Model rows. Social networks come first, and messengers follow with ids shifted past them so that
 * ids never repeat. The companion comparison functions tell the list diff which rows match by id
 * and which need rebinding by their shown fields. The adapter creates a ViewHolder, and bind
 * passes each Model to ViewHolder.bind.
 */
package com.melrazo.core.presentation.fragment.candidates.delegates

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemSocialNetworksPreviewBinding
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.contacts.ContactsModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setupContact

class SocialNetworksPreviewDelegate :
    DelegateListAdapter.Delegate<SocialNetworksPreviewDelegate.Model, SocialNetworksPreviewDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemSocialNetworksPreviewBinding::inflate)
        return ViewHolder(binding)
    }


    override fun bind(holder: ViewHolder, model: Model) =
        holder.bind(model)


    /**
     * Each id is the row's position in the combined list, not a value taken from the contact. So
     * the same contact can get a different id when the lists change.
     */
    data class Model(
        val id: Int = 0,
        @DrawableRes val iconResId: Int,
        val contact: ContactModel,
        val contactSubtitle: String,
    ) {

        companion object {

            /**
             * If either item is not a Model, this returns false, so rows from other delegates
             * never match these.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model)
                    return oldItem.id == newItem.id

                return false
            }

            /**
             * The id is left out, so two matching rows are equal when the icon, contact and
             * subtitle are equal, which are the values the ViewHolder shows.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model)
                    return oldItem.iconResId == newItem.iconResId &&
                            oldItem.contact == newItem.contact &&
                            oldItem.contactSubtitle == newItem.contactSubtitle

                return false
            }

            operator fun invoke(
                contacts: ContactsModel?,
                getString: (Int) -> String,
                isAuthorized: Boolean = true,
            ): List<Model> {
                // Both an unauthorized user and missing contacts give an empty list, so no preview
                // rows appear.
                if (!isAuthorized)
                    return emptyList()

                if (contacts == null)
                    return emptyList()

                // For example, 2 social networks and 3 messengers give ids 0 and 1, then 2, 3 and
                // 4. The empty typed listOf sets the element type for the chain of pluses.
                return listOf<Model>() +
                        invoke(
                            iconResId = R.drawable.ic_community_management_party,
                            socialNetworks = contacts.socialNetworks,
                            getString = getString,
                        ) +
                        invoke(
                            iconResId = R.drawable.ic_misc_support,
                            offset = contacts.socialNetworks.size,
                            socialNetworks = contacts.messengers,
                            getString = getString,
                        )
            }

            /**
             * The id is offset plus the index, and the subtitle is an @ before the value from
             * getValueWithoutUrl. An empty input list gives an empty result.
             */
            operator fun invoke(
                @DrawableRes iconResId: Int,
                offset: Int = 0,
                socialNetworks: List<ContactModel>,
                getString: (Int) -> String,
            ) = socialNetworks.mapIndexed { index, socialNetworkContact ->
                Model(
                    id = offset + index,
                    iconResId = iconResId,
                    contact = socialNetworkContact,
                    contactSubtitle = "@" + socialNetworkContact.getValueWithoutUrl(getString)
                )
            }
        }
    }


    class ViewHolder(
        private val binding: ItemSocialNetworksPreviewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) =
            binding.itemContact.setupContact(
                contact = model.contact,
                iconResId = model.iconResId,
                subtitle = model.contactSubtitle,
            )
    }
}
