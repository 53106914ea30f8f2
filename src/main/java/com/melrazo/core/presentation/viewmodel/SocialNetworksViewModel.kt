/*
 * Edits a list of contacts limited to either messenger or social-network types and hands the
 * filled-in ones back through navigation. contactsSubject holds the current list, and every
 * emission is mapped to adapter items and submitted to the adapter, so each edit works by pushing
 * a new list into it. Field edits pass through updatedContactSubject, which drops consecutive
 * equal models before merging them into the list, while removing and adding write to
 * contactsSubject directly. clickReadyButton reads the latest list and returns only entries whose
 * value is not empty.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.plusIfNotNull
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.dialog.contacts.delegates.ItemAddButtonDelegate
import com.melrazo.core.presentation.dialog.contacts.delegates.ItemSocialNetworkDelegate

import io.reactivex.subjects.BehaviorSubject

class SocialNetworksViewModel(
    private val isMessengers: Boolean,
    contacts: List<ContactModel>,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    companion object {
        /**
         * Key under which clickReadyButton passes the list back; it is this class's simple name.
         */
        val NAVIGATION_RESULT_KEY = SocialNetworksViewModel::class.simpleName.toString()

        /**
         * Items match if either delegate's model check says so; contents match if the
         * social-network check holds or the two objects are equal.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(
            compareItems = { oldItem, newItem ->
                ItemSocialNetworkDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ItemAddButtonDelegate.Model.areItemsTheSame(oldItem, newItem)
            },
            compareContents = { oldItem, newItem ->
                ItemSocialNetworkDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        (oldItem == newItem)
            }
        )
    }

    private val availableContactTypes = if (isMessengers) {
        ContactType.getMessengers()
    } else {
        ContactType.getSocialNetworks()
    }

    val adapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
        .addDelegate(ItemSocialNetworkDelegate.Model::class.java, ItemSocialNetworkDelegate())
        .addDelegate(ItemAddButtonDelegate.Model::class.java, ItemAddButtonDelegate())
        .build()

    /**
     * Placeholder with the first allowed type and default values; it seeds the list when no
     * contacts are given, so the screen starts with one row, and addContactItem copies it with a
     * free type.
     */
    private val emptyContact = ContactModel(type = availableContactTypes.first())
    private val contactsSubject = BehaviorSubject.createDefault<List<ContactModel>>(
        if (contacts.isEmpty()) {
            listOf(element = emptyContact)
        } else {
            contacts
        }
    )
    private val updatedContactSubject = BehaviorSubject.create<ItemSocialNetworkDelegate.Model>()

    private val contactList get() = contactsSubject.value ?: emptyList()

    init {
        contactsSubject.map(::getAdapterItems)
            .subscribeUntilCleared(onNext = adapter::submitList)
        updatedContactSubject.distinctUntilChanged()
            .doOnNext(::updateContacts)
            .subscribeUntilCleared()
    }

    fun clickReadyButton() {
        navigationManager.navigateBackWithResult(
            key = NAVIGATION_RESULT_KEY,
            result = contactList.filter { it.value.isNotEmpty() }
        )
    }

    private fun getAdapterItems(contacts: List<ContactModel>): List<Any> {
        val contactItems = ItemSocialNetworkDelegate.Model(
            types = availableContactTypes,
            contacts = contacts,
            resourcesRepo = resourcesRepo,
            onUpdatedContact = this::updateContactItem,
            onRemovedContact = this::removeContactItem
        )
        val addContactButton = ItemAddButtonDelegate.Model(
            startDrawableResId = R.drawable.ic_plus_blue,
            textResId = if (isMessengers) {
                R.string.dialog_fragment_social_networks_add_messenger_button
            } else {
                R.string.dialog_fragment_social_networks_add_button
            },
            onClick = this::addContactItem
        )
        // The add button shows only while there are fewer contacts than allowed types, e.g. 3
        // types and 2 contacts shows it, 3 contacts hides it.
        val addItems = if (contacts.size >= availableContactTypes.size) {
            null
        } else {
            addContactButton
        }
        // The whole contact list is rendered as one social-network item, followed by the add
        // button when there is one.
        return contactItems.plusIfNotNull(addItems)
    }

    private fun updateContacts(item: ItemSocialNetworkDelegate.Model) {
        // Only the contact at item.position is replaced by its updated copy; contacts whose type
        // is no longer allowed are then dropped before the new list is emitted and re-rendered.
        val updatedContacts = contactList.mapIndexed { index, contact ->
            if (index == item.position) {
                contact.update(item)
            } else {
                contact
            }
        }
        val filteredContacts = updatedContacts.filter { contact ->
            availableContactTypes.contains(contact.type)
        }
        contactsSubject.onNext(filteredContacts)
    }

    private fun updateContactItem(item: ItemSocialNetworkDelegate.Model) {
        updatedContactSubject.onNext(item)
    }

    private fun removeContactItem(item: ItemSocialNetworkDelegate.Model) {
        // Removes every contact with the item's type, not only the one at its position.
        contactsSubject.onNext(
            contactList.filterNot { contact ->
                contact.type == item.contactType
            }
        )
    }

    private fun addContactItem() {
        // Takes the first allowed type no contact uses yet; first throws if every type is taken.
        val contactType = availableContactTypes.first { contactType ->
            contactList.none { contact ->
                contact.type == contactType
            }
        }
        contactsSubject.onNext(
            contactList + emptyContact.copy(type = contactType)
        )
    }

    /**
     * The value is trimmed; if nothing is left it stays empty, so clickReadyButton drops it,
     * otherwise the type's URL prefix string, if it has one, is put in front, e.g. prefix "p/" and
     * input " abc " give "p/abc".
     */
    private fun ContactModel.update(item: ItemSocialNetworkDelegate.Model) = copy(
        type = item.contactType,
        value = item.contactValue.trim().let { contactValue ->
            if (contactValue.isEmpty()) {
                ""
            } else {
                val urlText = item.contactType.getUrlResId()
                    ?.let(resourcesRepo::getString).orEmpty()
                "$urlText$contactValue"
            }
        }
    )

}
