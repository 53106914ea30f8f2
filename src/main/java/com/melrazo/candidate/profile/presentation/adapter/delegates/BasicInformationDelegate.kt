/*
 * Renders the basic-information card of a candidate profile as one delegate in a delegate-based
 * RecyclerView list. The Model companion's invoke builds display text from BasicInformationParams
 * through ResourcesRepo, puts a dash in place of missing values and attaches click callbacks. The
 * list diffs models with areItemsTheSame and areContentsTheSame. createViewHolder inflates the
 * binding, and bind pushes every model field into the views through ViewHolder.bind. The callbacks
 * are set after the model is built, so equality and diffing never see them.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.profile.databinding.ItemProfileBasicInformationBinding
import com.melrazo.candidate.profile.domain.models.BasicInformationParams
import com.melrazo.candidate.profile.extension.setup
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.formattedPhone
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.view.StandardFormControl

class BasicInformationDelegate :
    DelegateListAdapter.Delegate<BasicInformationDelegate.Model, BasicInformationDelegate.ViewHolder>() {

    /**
     * Inflates the item layout into the parent and wraps the binding, so each holder owns exactly
     * one binding for its whole life.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding: ItemProfileBasicInformationBinding = parent.getBinding(ItemProfileBasicInformationBinding::inflate)
        return ViewHolder(binding)
    }

    /**
     * All view work lives in the holder, so this override only forwards the model.
     */
    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val photo: Any? = null,
        val fio: CharSequence? = null,
        val gender: CharSequence? = null,
        val birthday: CharSequence? = null,
        val nationality: CharSequence? = null,
        val region: CharSequence? = null,
        val phone: ContactModel,
        val email: ContactModel,
        val isSocialNetworksVisible: Boolean = false,
        val socialNetworks: CharSequence? = null,
        val isMessengersVisible: Boolean = false,
        val messengers: CharSequence? = null,
        val isSkillsnetButtonVisible: Boolean = false,
    ) {
        /**
         * Both callbacks are declared in the class body rather than the constructor, so data-class
         * equals, hashCode and copy ignore them. A copy gets the defaults back: null here and a
         * no-op lambda below.
         */
        var onSkillsnetButtonClick: (() -> Unit)? = null
        var onChangeButtonClick: () -> Unit = {}

        companion object {
            /**
             * Identity rests on id alone. invoke never passes an id, so every model it builds has
             * id 0, and any two of them count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            /**
             * Compares every constructor property except id and leaves out both callbacks. A new
             * click handler alone never marks the content as changed. Any non-Model argument
             * yields false.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return if (oldItem is Model && newItem is Model) {
                    oldItem.photo == newItem.photo
                            && oldItem.fio == newItem.fio
                            && oldItem.gender == newItem.gender
                            && oldItem.birthday == newItem.birthday
                            && oldItem.nationality == newItem.nationality
                            && oldItem.region == newItem.region
                            && oldItem.phone == newItem.phone
                            && oldItem.email == newItem.email
                            && oldItem.isSocialNetworksVisible == newItem.isSocialNetworksVisible
                            && oldItem.socialNetworks == newItem.socialNetworks
                            && oldItem.isMessengersVisible == newItem.isMessengersVisible
                            && oldItem.messengers == newItem.messengers
                            && oldItem.isSkillsnetButtonVisible == newItem.isSkillsnetButtonVisible
                } else {
                    false
                }
            }

            operator fun invoke(
                params: BasicInformationParams,
                resourcesRepo: ResourcesRepo,
                onSkillsnetButtonClick: (contact: ContactModel) -> Unit,
                onChangeButtonClick: () -> Unit,
            ): Model {
                // Only the plain text fields go through orDash. socialNetworks and messengers keep
                // whatever the params return, and phone and email are passed as ContactModel
                // objects for the holder to format.
                val model = Model(
                    photo = params.photo,
                    fio = params.fio.orDash(),
                    gender = params.getGenderText(resourcesRepo::getString).orDash(),
                    birthday = params.getBirthdayText(resourcesRepo::getQuantityString).orDash(),
                    nationality = params.nationalityText.orDash(),
                    region = params.stateRegionAndHomeCityText.orDash(),
                    phone = params.contacts.phone,
                    email = params.contacts.email,
                    isSocialNetworksVisible = params.isSocialNetworksVisible,
                    socialNetworks = params.getSocialNetworkText(resourcesRepo),
                    isMessengersVisible = params.isMessengersVisible,
                    messengers = params.getMessengersText(resourcesRepo),
                    isSkillsnetButtonVisible = params.isSkillsnetVisible
                )
                // Only forwards the click when the params carry a Skillsnet contact
                model.onSkillsnetButtonClick = {
                    params.skillsnet?.let(onSkillsnetButtonClick)
                }
                // Passed through unchanged, with no check on the params, unlike the Skillsnet
                // callback above.
                model.onChangeButtonClick = onChangeButtonClick
                return model
            }
        }
    }

    class ViewHolder(
        private val binding: ItemProfileBasicInformationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is written on each bind, including visibility in both directions. Holders are
         * recycled, so a field left unset would still show the previous model's value.
         */
        fun bind(model: Model) {
            binding.apply {
                imagePhoto.setup(model.photo)
                labelFullName.setText(model.fio)
                itemGender.setSubtitle(model.gender)
                labelBirthday.setText(model.birthday)
                itemNationality.setSubtitle(model.nationality)
                itemRegion.setSubtitle(model.region)
                // The phone subtitle uses the formatted number, while email below falls back to
                // the default argument, the raw contact.value.
                itemPhone.setup(model.phone, model.phone.formattedPhone)
                itemEmail.setup(model.email)
                itemSocialNetworks.isVisible = model.isSocialNetworksVisible
                itemSocialNetworks.setSubtitle(model.socialNetworks)
                itemMessengers.isVisible = model.isMessengersVisible
                itemMessengers.setSubtitle(model.messengers)
                labelSkillsnet.isVisible = model.isSkillsnetButtonVisible
                // invoke always assigns this callback, but a model built with the bare constructor
                // leaves it null.
                labelSkillsnet.setOnSingleClickListener(model.onSkillsnetButtonClick)
                labelChange.setOnSingleClickListener(model.onChangeButtonClick)
            }
        }

        /**
         * Shared setup for both contact rows: it shows the value as the subtitle, shows the star
         * only when the contact is preferred and always hides the more icon.
         */
        private fun StandardFormControl.setup(contact: ContactModel, contactValue: String = contact.value) {
            setSubtitle(contactValue)
            showStar(contact.preferred)
            showMoreIcon(false)
        }
    }
}
