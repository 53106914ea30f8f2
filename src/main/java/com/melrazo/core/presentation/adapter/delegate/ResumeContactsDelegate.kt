/*
 * Shows a résumé's contact section as one collapsible list item with phone, email, social
 * networks, messengers, an add button and a send-message-in-Lk switch. The companion `invoke`
 * turns `CvParams` into an immutable `Model`, deciding row visibility from the contact data and
 * from which callbacks were supplied. The callbacks are attached as mutable properties after
 * construction. `ViewHolder.bindContent` copies every flag and text onto the views and wires each
 * click back to those callbacks. The two comparison functions let the list adapter tell whether an
 * item changed between submissions.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.databinding.ItemResumeContactsBinding
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.formattedPhone
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.setSelectedDisabled
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.view.StandardFormControl
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

/**
 * Plugs into `DelegateListAdapter`, inflating `ItemResumeContactsBinding` per holder and passing
 * binding straight to the holder.
 */
class ResumeContactsDelegate :
    DelegateListAdapter.Delegate<ResumeContactsDelegate.Model, ResumeContactsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(parent.getBinding(ItemResumeContactsBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    /**
     * `id` defaults to 0 and the companion `invoke` never sets it, so every model built there has
     * id 0.
     */
    data class Model(
        val id: Int = 0,
        val isFillInFromProfileButtonVisible: Boolean = false,
        val phone: ContactModel,
        val email: ContactModel,
        val isSocialNetworksVisible: Boolean,
        val socialNetworks: CharSequence?,
        val isMessengersVisible: Boolean,
        val messengers: CharSequence?,
        val isAddButtonVisible: Boolean,
        val isSendMessageInLkSwitchVisible: Boolean,
        val isSendMessageInLkChecked: Boolean,
    ) {
        // The callbacks sit outside the constructor, so the data-class `equals` and
        // `areContentsTheSame` both ignore them.
        var onFillInFromProfileButtonClick: (() -> Unit)? = null
        var onSendMessageInLkCheckedChange: ((Boolean) -> Unit)? = null

        var onItemClick: (ContactModel) -> Unit = {}
        var onSocialNetworksClick: () -> Unit = {}
        var onMessengersClick: () -> Unit = {}
        var onAddButtonClick: () -> Unit = {}

        companion object {

            /**
             * The optional callbacks decide visibility: passing null for the fill-in or Lk
             * callback hides that control. `errorFieldId` is not read here.
             */
            operator fun invoke(
                params: CvParams,
                errorFieldId: String,
                resourcesRepo: ResourcesRepo,
                onFillInFromProfileButtonClick: ((ParamsFromProfileType) -> Unit)? = null,
                onItemClick: (ContactModel) -> Unit = {},
                onSocialNetworksClick: () -> Unit = {},
                onMessengersClick: () -> Unit = {},
                onAddButtonClick: () -> Unit = {},
                onSendMessageInLkCheckedChange: ((Boolean) -> Unit)? = null,
            ): Model {
                val isFillInFromProfileButtonVisible = onFillInFromProfileButtonClick != null
                // `this` is `params.contacts`, which may be null; then phone and email fall back
                // to empty `ContactModel`s of their type, and the social, messenger and add rows
                // are all hidden.
                with(params.contacts) {
                    val model = Model(
                        isFillInFromProfileButtonVisible = isFillInFromProfileButtonVisible,
                        phone = this?.phone ?: ContactModel(ContactType.PHONE),
                        email = this?.email ?: ContactModel(ContactType.EMAIL),
                        isSocialNetworksVisible = this != null && !isSocialNetworksEmpty(),
                        socialNetworks = this?.getSocialNetworkText(resourcesRepo::getString, resourcesRepo::getFont),
                        isMessengersVisible = this != null && !isMessengersEmpty(),
                        messengers = this?.getMessengersText(resourcesRepo::getString, resourcesRepo::getFont),
                        isAddButtonVisible = this != null && (isSocialNetworksEmpty() || isMessengersEmpty()),
                        isSendMessageInLkSwitchVisible = onSendMessageInLkCheckedChange != null,
                        isSendMessageInLkChecked = params.sendMessageInLk,
                    )
                    // Always a non-null lambda, so the button's listener is set even when it is
                    // hidden; it forwards the `Contacts` type only if a callback was given.
                    model.onFillInFromProfileButtonClick = {
                        onFillInFromProfileButtonClick?.invoke(ParamsFromProfileType.Contacts)
                    }
                    model.onItemClick = onItemClick
                    model.onSocialNetworksClick = onSocialNetworksClick
                    model.onMessengersClick = onMessengersClick
                    model.onAddButtonClick = onAddButtonClick
                    model.onSendMessageInLkCheckedChange = onSendMessageInLkCheckedChange
                    return model
                }
            }

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Identity rests only on `id`, so any two models from `invoke` count as the same
                // item and are diffed as a content change.
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Lists every field except `id` and the callbacks, so swapping only a callback is
                // not seen as a change.
                return oldItem is Model && newItem is Model &&
                        oldItem.isFillInFromProfileButtonVisible == newItem.isFillInFromProfileButtonVisible &&
                        oldItem.phone == newItem.phone &&
                        oldItem.email == newItem.email &&
                        oldItem.isSocialNetworksVisible == newItem.isSocialNetworksVisible &&
                        oldItem.socialNetworks == newItem.socialNetworks &&
                        oldItem.isMessengersVisible == newItem.isMessengersVisible &&
                        oldItem.messengers == newItem.messengers &&
                        oldItem.isAddButtonVisible == newItem.isAddButtonVisible &&
                        oldItem.isSendMessageInLkSwitchVisible == newItem.isSendMessageInLkSwitchVisible &&
                        oldItem.isSendMessageInLkChecked == newItem.isSendMessageInLkChecked
            }
        }
    }

    /**
     * Header and content views go to `CollapsedViewHolder`; this class fills only the content.
     */
    class ViewHolder(
        private val binding: ItemResumeContactsBinding,
    ) : CollapsedViewHolder<Model>(
        itemView = binding.root,
        headerView = binding.viewHeader,
        contentView = binding.layoutContent,
    ) {

        /**
         * Each bind sets every visibility, text and listener from the model, so nothing from a
         * previous item survives on a reused view.
         */
        override fun bindContent(model: Model) {
            with(binding) {
                buttonFillInFromProfile.run {
                    isVisible = model.isFillInFromProfileButtonVisible
                    setOnSingleClickListener(model.onFillInFromProfileButtonClick)
                }
                // The phone row shows `formattedPhone`, while the email row keeps the default of
                // the raw `contact.value`.
                itemPhone.setup(
                    contact = model.phone,
                    contactValue = model.phone.formattedPhone,
                    onItemClick = model.onItemClick
                )
                itemEmail.setup(
                    contact = model.email,
                    onItemClick = model.onItemClick
                )
                itemSocialNetworks.run {
                    isVisible = model.isSocialNetworksVisible
                    setSubtitle(model.socialNetworks)
                    setOnSingleClickListener(model.onSocialNetworksClick)
                }
                itemMessengers.run {
                    isVisible = model.isMessengersVisible
                    setSubtitle(model.messengers)
                    setOnSingleClickListener(model.onMessengersClick)
                }
                buttonAdd.run {
                    isVisible = model.isAddButtonVisible
                    // The header is set selected-disabled before the callback runs, so its state
                    // changes even if the callback throws.
                    setOnSingleClickListener {
                        viewHeader.setSelectedDisabled()
                        model.onAddButtonClick()
                    }
                }
                switchSendMessageInLk.run {
                    isVisible = model.isSendMessageInLkSwitchVisible
                    isChecked = model.isSendMessageInLkChecked
                    // The switch's state comes from `params.sendMessageInLk`, and changes go
                    // straight to the model's callback, which may be null.
                    setOnCheckedChanged(model.onSendMessageInLkCheckedChange)
                }
            }
        }

        /**
         * Shared by the phone and email rows: shows the value, stars a preferred contact and hands
         * that `ContactModel` back on click.
         */
        private fun StandardFormControl.setup(
            contact: ContactModel,
            contactValue: String? = contact.value,
            onItemClick: (ContactModel) -> Unit,
        ) {
            setSubtitle(contactValue)
            showStar(contact.preferred)
            setOnSingleClickListener { onItemClick.invoke(contact) }
        }
    }
}
