/*
 * Renders the basic-information section of the vacancy creation form as one collapsible list item
 * and passes the user's edits back out through callbacks. The Model's invoke factory builds each
 * state from VacancyParams, working out field texts, visibility flags and error messages. The
 * delegate then either binds the whole item or, when the diff produces a set of Payloads, updates
 * only the affected widgets. changePayload and applyPayloads must stay in step, so each Payload
 * the first emits needs a branch in the second. The delegate also keeps the last holder bound with
 * payloads so setVacancyNames can fill the vacancy-name suggestions.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.domain.models.DisabilityGroupSpinnerItem
import com.melrazo.core.domain.models.vacancy.BasicInformationModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.baseSpinnerAdapter
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder
import com.melrazo.employer.vacancies.databinding.ItemCreateVacancyBasicInformationBinding

/**
 * Links Model to ViewHolder for the list adapter, with one ViewHolder per item, and forwards both
 * bind variants to the holder.
 */
class CreateVacancyBasicInformationDelegate :
    DelegateListAdapter.Delegate<CreateVacancyBasicInformationDelegate.Model, CreateVacancyBasicInformationDelegate.ViewHolder>() {

    /**
     * Shared by every holder, so both disability spinners and the index lookup use the same item
     * order.
     */
    companion object {
        // The leading item without a group stands for "nothing selected"
        private val DISABILITY_GROUPS_TYPES: List<DisabilityGroupSpinnerItem> = listOf(
            DisabilityGroupSpinnerItem(null)
        ) + DisabilityGroupsType.vacancyFormTypes.map(::DisabilityGroupSpinnerItem)

        /**
         * Finds the spinner position whose item id equals the id of the given type. Returns -1 if
         * no item matches. For a null type both sides of the comparison are null, so it returns 0,
         * the leading empty item. A type at position 2 of vacancyFormTypes gives 3, because the
         * empty item shifts every index by one.
         */
        private fun getDisabilityGroupIndex(type: DisabilityGroupsType?): Int {
            return DISABILITY_GROUPS_TYPES.indexOfFirst { item -> item.model?.id == type?.id }
        }
    }

    /**
     * Only the payload-aware bind writes this, so it is the last holder bound that way. It stays
     * null until that first happens.
     */
    private var holder: ViewHolder? = null

    /**
     * Inflates the item layout through the core binding helper and wraps it in a ViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.getBinding(ItemCreateVacancyBasicInformationBinding::inflate))

    /**
     * This overload does not record the holder, so setVacancyNames does not reach holders bound
     * only through it.
     */
    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * With payloads present, only the changed widgets are updated, so the user's text and the
     * listeners from the previous full bind stay in place.
     */
    override fun bind(holder: ViewHolder, model: Model, payloads: List<Any>) {
        // Keeps the holder that setVacancyNames forwards to. A later bind replaces it.
        this.holder = holder

        // An empty payload list means a full rebind: the header, the content, and every listener.
        if (payloads.isEmpty()) {
            holder.bind(model)
        } else {
            // changePayload hands back a Set<Payload>, so only sets are used and anything else in
            // the list is dropped. Several sets queued for one item are merged into one sequence,
            // and applyPayloads runs them in that order.
            holder.applyPayloads(model, payloads.filterIsInstance<Set<Payload>>().flatten())
        }
    }

    /**
     * Does nothing while no holder has been recorded. Otherwise the holder's suggestion adapter
     * gets the new list.
     */
    fun setVacancyNames(items: List<String>) {
        holder?.setVacancyNames(items)
    }

    /**
     * Immutable display state for the whole section. Null texts mean empty or not set, and a null
     * error means no error is shown. The two spinner indices point into DISABILITY_GROUPS_TYPES,
     * where -1 means no matching item.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val companyName: CharSequence? = null,
        val regionName: CharSequence? = null,
        val regionNameError: CharSequence? = null,
        val workAddress: CharSequence? = null,
        val workAddressError: CharSequence? = null,
        val houseText: CharSequence? = null,
        val houseError: CharSequence? = null,
        val officeNumberText: CharSequence? = null,
        val officeNumberError: CharSequence? = null,
        val isMetroEnabled: Boolean = false,
        val metro: CharSequence? = null,
        val addressAdditionalInfoText: CharSequence? = null,
        val isWorkPlaceErrorVisible: Boolean = false,
        val isWorkPlaceOrdinaryEnabled: Boolean = false,
        val isWorkPlaceOrdinaryChecked: Boolean = false,
        val isForeignCitizenAccessVisible: Boolean = false,
        val isForeignCitizenAccessChecked: Boolean = false,
        val isWorkPlaceQuotaEnabled: Boolean = false,
        val isWorkPlaceQuotaChecked: Boolean = false,
        val isSocialProtectedVisible: Boolean = false,
        val socialProtected: CharSequence? = null,
        val socialProtectedError: CharSequence? = null,
        val isSocialProtectedOtherVisible: Boolean = false,
        val socialProtectedOtherText: CharSequence? = null,
        val socialProtectedOtherError: CharSequence? = null,
        val isDisabilityGroupVisible: Boolean = false,
        val disabilityGroupIndex: Int = -1,
        val disabilityGroupError: CharSequence? = null,
        val isWorkPlaceSpecialEnabled: Boolean = false,
        val isWorkPlaceSpecialChecked: Boolean = false,
        val isSpecialWorkPlaceGroupVisible: Boolean = false,
        val specialWorkPlaceGroupIndex: Int = -1,
        val specialWorkPlaceGroupError: CharSequence? = null,
        val vacancyNameText: CharSequence? = null,
        val vacancyNameError: CharSequence? = null,
        val typicalPositionName: CharSequence? = null,
        val professionName: CharSequence? = null,
        val professionError: CharSequence? = null,
        val professionalSphereName: CharSequence? = null,
        val professionalSphereError: CharSequence? = null,
        val workPlacesText: CharSequence? = null,
        val workPlacesError: CharSequence? = null,
        val hireDate: CharSequence? = null,
        val isProfStandardEnabled: Boolean = false,
        val profStandardName: CharSequence? = null
    ) {

        // The callbacks are declared in the body rather than the constructor, so they are left out
        // of the data-class equals, hashCode and copy. Two models with different callbacks but the
        // same values count as equal.
        var onCompanyButtonClick: (() -> Unit)? = null

        var onRegionButtonClick: (() -> Unit)? = null
        var onWorkAddressButtonClick: (() -> Unit)? = null
        var onHouseTextChanged: ((text: CharSequence) -> Unit)? = null
        var onOfficeNumberTextChanged: ((text: CharSequence) -> Unit)? = null
        var onMetroButtonClick: (() -> Unit)? = null
        var onAddressAdditionalInfoTextChanged: ((text: CharSequence) -> Unit)? = null

        var onWorkPlaceOrdinaryCheckedChanged: ((Boolean) -> Unit)? = null
        var onIsForeignCitizenAccessCheckedChanged: ((Boolean) -> Unit)? = null
        var onWorkPlaceQuotaCheckedChanged: ((Boolean) -> Unit)? = null
        var onWorkPlaceQuotaHelpButton: (() -> Unit)? = null
        var onSocialProtectedButtonClick: (() -> Unit)? = null
        var onSocialProtectedOtherTextChanged: ((text: CharSequence) -> Unit)? = null
        // Receives the spinner item, not the type. The factory wraps the caller's type-based
        // callback to unwrap it.
        var onDisabilityGroupSelected: ((DisabilityGroupSpinnerItem?) -> Unit)? = null
        var onWorkPlaceSpecialCheckedChanged: ((Boolean) -> Unit)? = null
        var onWorkPlaceSpecialHelpButton: (() -> Unit)? = null
        var onSpecialWorkPlaceGroupSelected: ((DisabilityGroupSpinnerItem?) -> Unit)? = null

        var onVacancyNameTextChanged: ((text: CharSequence) -> Unit)? = null
        var onTypicalPositionButtonClick: (() -> Unit)? = null
        var onProfessionButtonClick: (() -> Unit)? = null
        var onProfessionalSphereButtonClick: (() -> Unit)? = null
        var onWorkPlacesTextChanged: ((text: CharSequence) -> Unit)? = null
        var onHireDateButtonClick: (() -> Unit)? = null
        var onProfStandardButtonClick: (() -> Unit)? = null

        // Holds the diff helpers and the factory that turns VacancyParams into a Model.
        companion object {
            /**
             * invoke checks the incoming errorFieldId against this list. Any id outside it hides
             * every error and leaves the header unselected.
             */
            val REQUIRED_FIELD_IDS: List<String> = BasicInformationModel.REQUIRED_FIELD_IDS

            /**
             * Identity depends only on id. invoke never sets id, so every model it builds has id
             * 0, and any two of them count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Compares displayed names, error texts and enabled or visibility flags. Free-typed
             * texts and checkbox checked states are not compared, so a change that touches only
             * those does not count as a content change.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model &&
                    oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                    oldItem.companyName == newItem.companyName &&
                    oldItem.regionName == newItem.regionName &&
                    oldItem.regionNameError == newItem.regionNameError &&
                    oldItem.workAddress == newItem.workAddress &&
                    oldItem.workAddressError == newItem.workAddressError &&
                    oldItem.houseError == newItem.houseError &&
                    oldItem.officeNumberError == newItem.officeNumberError &&
                    oldItem.isMetroEnabled == newItem.isMetroEnabled &&
                    oldItem.metro == newItem.metro &&
                    oldItem.isWorkPlaceErrorVisible == newItem.isWorkPlaceErrorVisible &&
                    oldItem.isWorkPlaceOrdinaryEnabled == newItem.isWorkPlaceOrdinaryEnabled &&
                    oldItem.isForeignCitizenAccessVisible == newItem.isForeignCitizenAccessVisible &&
                    oldItem.isWorkPlaceQuotaEnabled == newItem.isWorkPlaceQuotaEnabled &&
                    oldItem.isSocialProtectedVisible == newItem.isSocialProtectedVisible &&
                    oldItem.socialProtected == newItem.socialProtected &&
                    oldItem.socialProtectedError == newItem.socialProtectedError &&
                    oldItem.isSocialProtectedOtherVisible == newItem.isSocialProtectedOtherVisible &&
                    oldItem.socialProtectedOtherError == newItem.socialProtectedOtherError &&
                    oldItem.isDisabilityGroupVisible == newItem.isDisabilityGroupVisible &&
                    oldItem.disabilityGroupIndex == newItem.disabilityGroupIndex &&
                    oldItem.disabilityGroupError == newItem.disabilityGroupError &&
                    oldItem.isWorkPlaceSpecialEnabled == newItem.isWorkPlaceSpecialEnabled &&
                    oldItem.isSpecialWorkPlaceGroupVisible == newItem.isSpecialWorkPlaceGroupVisible &&
                    oldItem.specialWorkPlaceGroupIndex == newItem.specialWorkPlaceGroupIndex &&
                    oldItem.specialWorkPlaceGroupError == newItem.specialWorkPlaceGroupError &&
                    oldItem.vacancyNameError == newItem.vacancyNameError &&
                    oldItem.typicalPositionName == newItem.typicalPositionName &&
                    oldItem.professionName == newItem.professionName &&
                    oldItem.professionError == newItem.professionError &&
                    oldItem.professionalSphereName == newItem.professionalSphereName &&
                    oldItem.professionalSphereError == newItem.professionalSphereError &&
                    oldItem.workPlacesError == newItem.workPlacesError &&
                    oldItem.hireDate == newItem.hireDate &&
                    oldItem.isProfStandardEnabled == newItem.isProfStandardEnabled &&
                    oldItem.profStandardName == newItem.profStandardName

            /**
             * Builds the display model from the vacancy parameters. errorFieldId decides whether
             * validation errors are shown at all, and isMetroEnabled is passed through as given.
             * The callbacks are attached after construction because they are body properties of
             * Model.
             */
            operator fun invoke(
                params: VacancyParams,
                errorFieldId: String,
                isMetroEnabled: Boolean,
                resources: ResourcesRepo,
                onCompanyButtonClick: (() -> Unit)?,
                onRegionButtonClick: (() -> Unit)?,
                onWorkAddressButtonClick: (() -> Unit)?,
                onHouseTextChanged: ((text: CharSequence) -> Unit)?,
                onOfficeNumberTextChanged: ((text: CharSequence) -> Unit)?,
                onMetroButtonClick: (() -> Unit)?,
                onAddressAdditionalInfoTextChanged: ((text: CharSequence) -> Unit)?,
                onWorkPlaceOrdinaryCheckedChanged: ((Boolean) -> Unit)?,
                onIsForeignCitizenAccessCheckedChanged: ((Boolean) -> Unit)?,
                onWorkPlaceQuotaCheckedChanged: ((Boolean) -> Unit)?,
                onWorkPlaceQuotaHelpButton: (() -> Unit)?,
                onSocialProtectedButtonClick: (() -> Unit)?,
                onSocialProtectedOtherTextChanged: ((text: CharSequence) -> Unit)?,
                onDisabilityGroupSelected: ((DisabilityGroupsType?) -> Unit)?,
                onWorkPlaceSpecialCheckedChanged: ((Boolean) -> Unit)?,
                onWorkPlaceSpecialHelpButton: (() -> Unit)?,
                onSpecialWorkPlaceGroupSelected: ((DisabilityGroupsType?) -> Unit)?,
                onVacancyNameTextChanged: ((text: CharSequence) -> Unit)?,
                onTypicalPositionButtonClick: (() -> Unit)?,
                onProfessionButtonClick: (() -> Unit)?,
                onProfessionalSphereButtonClick: (() -> Unit)?,
                onWorkPlacesTextChanged: ((text: CharSequence) -> Unit)?,
                onHireDateButtonClick: (() -> Unit)?,
                onProfStandardButtonClick: (() -> Unit)?
            ): Model {
                // Every derived value below comes from this wrapper around the params: names,
                // visibility rules and the per-field error flags.
                val model = BasicInformationModel(params)
                // Drives every error below. When false, each error is null and isHeaderSelected is
                // false, whatever the field values are.
                val isRequired = errorFieldId in REQUIRED_FIELD_IDS
                // One shared message is used for every required-field error, apart from the house
                // and office errors.
                val fieldIsRequiredError = resources.getString(R.string.field_is_required_error)
                // Passed together with the shared message to getHouseError, which chooses between
                // the two. The chosen text is then kept only when isRequired holds.
                val houseError = resources.getString(
                    com.melrazo.employer.vacancies.R.string.fragment_vacancy_create_house_error
                )
                val officeNumberError = resources.getString(
                    com.melrazo.employer.vacancies.R.string.fragment_vacancy_create_office_number_error
                )
                // Each error is the message when isRequired and the field's own error flag are
                // both true, and null otherwise. Example: isRequired true and isRegionErrorVisible
                // false give regionNameError null.
                return Model(
                    isHeaderSelected = isRequired && !model.isValid,
                    companyName = model.companyName.orDash(),
                    regionName = model.regionName,
                    regionNameError = fieldIsRequiredError.takeIf { isRequired && model.isRegionErrorVisible },
                    workAddress = model.addressName,
                    workAddressError = fieldIsRequiredError.takeIf { isRequired && model.isAddressErrorVisible },
                    houseText = model.house,
                    houseError = model.getHouseError(fieldIsRequiredError, houseError).takeIf { isRequired },
                    officeNumberText = model.office,
                    officeNumberError = officeNumberError.takeIf { isRequired && model.isOfficeErrorVisible },
                    isMetroEnabled = isMetroEnabled,
                    metro = model.metroText,
                    addressAdditionalInfoText = model.addressAdditionalInfo,
                    isWorkPlaceErrorVisible = isRequired && model.isWorkPlaceErrorVisible,
                    isWorkPlaceOrdinaryEnabled = model.isWorkPlaceOrdinaryEnabled,
                    isWorkPlaceOrdinaryChecked = model.workPlaceOrdinary,
                    isForeignCitizenAccessVisible = model.isForeignCitizenAccessVisible,
                    isForeignCitizenAccessChecked = model.isForeignCitizenAccess,
                    isWorkPlaceQuotaEnabled = model.isWorkPlaceQuotaEnabled,
                    isWorkPlaceQuotaChecked = model.workPlaceQuota,
                    isSocialProtectedVisible = model.workPlaceQuota,
                    socialProtected = model.socialProtectedText,
                    socialProtectedError = fieldIsRequiredError.takeIf {
                        // The social-protected picker is shown only while workPlaceQuota is true,
                        // because its visibility is set from the quota checkbox value.
                        isRequired && model.isSocialProtectedErrorVisible
                    },
                    isSocialProtectedOtherVisible = model.isSocialProtectedOtherVisible,
                    socialProtectedOtherText = model.socialProtectedOther,
                    socialProtectedOtherError = fieldIsRequiredError.takeIf {
                        // Like the other errors, this one appears only when the errorFieldId check
                        // passes and the model flags the field.
                        isRequired && model.isSocialProtectedOtherErrorVisible
                    },
                    isDisabilityGroupVisible = model.isDisabilityGroupVisible,
                    disabilityGroupIndex = getDisabilityGroupIndex(model.disabilityGroup),
                    disabilityGroupError = fieldIsRequiredError.takeIf {
                        // The index passed with this error comes from getDisabilityGroupIndex, so
                        // a null group selects the leading empty spinner item.
                        isRequired && model.isDisabilityGroupErrorVisible
                    },
                    isWorkPlaceSpecialEnabled = model.isWorkPlaceSpecialEnabled,
                    isWorkPlaceSpecialChecked = model.workPlaceSpecial,
                    isSpecialWorkPlaceGroupVisible = model.isSpecialWorkPlaceDisabilityGroupVisible,
                    specialWorkPlaceGroupIndex = getDisabilityGroupIndex(model.specialWorkPlaceDisabilityGroup),
                    specialWorkPlaceGroupError = fieldIsRequiredError.takeIf {
                        // Uses the same spinner list as the disability group, so the two indices
                        // are computed the same way.
                        isRequired && model.isSpecialWorkPlaceGroupErrorVisible
                    },
                    vacancyNameText = model.vacancyName,
                    vacancyNameError = fieldIsRequiredError.takeIf { isRequired && model.isVacancyNameErrorVisible },
                    typicalPositionName = model.typicalPositionName,
                    professionName = model.professionName,
                    professionError = fieldIsRequiredError.takeIf { isRequired && model.isProfessionErrorVisible },
                    professionalSphereName = model.professionalSphereName,
                    professionalSphereError = fieldIsRequiredError.takeIf {
                        isRequired && model.isProfessionalSphereErrorVisible
                    },
                    workPlacesText = model.workPlacesText,
                    workPlacesError = fieldIsRequiredError.takeIf { isRequired && model.isWorkPlacesErrorVisible },
                    hireDate = model.hireDateText,
                    isProfStandardEnabled = model.isProfStandardEnabled,
                    profStandardName = model.profStandardName
                ).apply {
                    // The callbacks are assigned in apply after construction. Nulls are stored as
                    // given.
                    this.onCompanyButtonClick = onCompanyButtonClick
                    this.onRegionButtonClick = onRegionButtonClick
                    this.onWorkAddressButtonClick = onWorkAddressButtonClick
                    this.onHouseTextChanged = onHouseTextChanged
                    this.onOfficeNumberTextChanged = onOfficeNumberTextChanged
                    this.onMetroButtonClick = onMetroButtonClick
                    this.onAddressAdditionalInfoTextChanged = onAddressAdditionalInfoTextChanged
                    this.onWorkPlaceOrdinaryCheckedChanged = onWorkPlaceOrdinaryCheckedChanged
                    this.onIsForeignCitizenAccessCheckedChanged = onIsForeignCitizenAccessCheckedChanged
                    this.onWorkPlaceQuotaCheckedChanged = onWorkPlaceQuotaCheckedChanged
                    this.onWorkPlaceQuotaHelpButton = onWorkPlaceQuotaHelpButton
                    this.onSocialProtectedButtonClick = onSocialProtectedButtonClick
                    this.onSocialProtectedOtherTextChanged = onSocialProtectedOtherTextChanged
                    // Converts the spinner item into its DisabilityGroupsType before calling the
                    // caller. Both a null item and the leading empty item come out as null, so the
                    // caller cannot tell them apart.
                    this.onDisabilityGroupSelected = { item ->
                        onDisabilityGroupSelected?.invoke(item?.model)
                    }
                    this.onWorkPlaceSpecialCheckedChanged = onWorkPlaceSpecialCheckedChanged
                    this.onWorkPlaceSpecialHelpButton = onWorkPlaceSpecialHelpButton
                    // Same unwrapping as the disability group callback, for the special work-place
                    // group spinner.
                    this.onSpecialWorkPlaceGroupSelected = { item ->
                        onSpecialWorkPlaceGroupSelected?.invoke(item?.model)
                    }
                    this.onVacancyNameTextChanged = onVacancyNameTextChanged
                    this.onTypicalPositionButtonClick = onTypicalPositionButtonClick
                    this.onProfessionButtonClick = onProfessionButtonClick
                    this.onProfessionalSphereButtonClick = onProfessionalSphereButtonClick
                    this.onWorkPlacesTextChanged = onWorkPlacesTextChanged
                    this.onHireDateButtonClick = onHireDateButtonClick
                    this.onProfStandardButtonClick = onProfStandardButtonClick
                }
            }

            /**
             * Returns a non-empty Set<Payload>, or null when either item is not a Model or none of
             * the tracked fields changed. Example: if only vacancyNameError changes from null to
             * the required message, the result is {VacancyNameChanged(message)}.
             */
            fun changePayload(oldItem: Any, newItem: Any): Any? =
                if (oldItem is Model && newItem is Model) {
                    // Only the fields checked below produce payloads. A change limited to other
                    // fields, such as companyName or hireDate, leaves the set empty, so the result
                    // is null. So does such a change beside them, so that a full bind applies it.
                    if (!areContentsTheSame(oldItem, newItem.copy(
                            isHeaderSelected = oldItem.isHeaderSelected, regionNameError = oldItem.regionNameError,
                            workAddressError = oldItem.workAddressError, houseError = oldItem.houseError,
                            officeNumberError = oldItem.officeNumberError, isWorkPlaceErrorVisible = oldItem.isWorkPlaceErrorVisible,
                            socialProtectedError = oldItem.socialProtectedError, socialProtectedOtherError = oldItem.socialProtectedOtherError,
                            disabilityGroupError = oldItem.disabilityGroupError, specialWorkPlaceGroupError = oldItem.specialWorkPlaceGroupError,
                            vacancyNameError = oldItem.vacancyNameError, typicalPositionName = oldItem.typicalPositionName,
                            professionError = oldItem.professionError, professionalSphereError = oldItem.professionalSphereError,
                            workPlacesError = oldItem.workPlacesError,
                        ))
                    ) null else buildSet {
                        // The header flag travels in the payload itself, so applyPayloads does not
                        // read the model for it.
                        if (oldItem.isHeaderSelected != newItem.isHeaderSelected) {
                            add(Payload.HeaderChanged(newItem.isHeaderSelected))
                        }
                        if (oldItem.regionNameError != newItem.regionNameError) {
                            add(Payload.RegionChanged(newItem.regionNameError))
                        }
                        if (oldItem.workAddressError != newItem.workAddressError) {
                            add(Payload.WorkAddressChanged(newItem.workAddressError))
                        }
                        if (oldItem.houseError != newItem.houseError) {
                            add(Payload.HouseChanged(newItem.houseError))
                        }
                        if (oldItem.officeNumberError != newItem.officeNumberError) {
                            add(Payload.OfficeNumberChanged(newItem.officeNumberError))
                        }
                        // Any change among these work-place fields becomes a single
                        // WorkPlaceChanged. Its branch refreshes the whole block from the model,
                        // because the object payload carries no values.
                        if (
                            oldItem.isWorkPlaceErrorVisible != newItem.isWorkPlaceErrorVisible ||
                            oldItem.socialProtectedError != newItem.socialProtectedError ||
                            oldItem.socialProtectedOtherError != newItem.socialProtectedOtherError ||
                            oldItem.disabilityGroupError != newItem.disabilityGroupError ||
                            oldItem.specialWorkPlaceGroupError != newItem.specialWorkPlaceGroupError
                        ) {
                            // Being an object, it is added at most once even when several of the
                            // conditions above change together.
                            add(Payload.WorkPlaceChanged)
                        }
                        if (oldItem.vacancyNameError != newItem.vacancyNameError) {
                            add(Payload.VacancyNameChanged(newItem.vacancyNameError))
                        }
                        // This is the only name-only payload. The others carry error texts.
                        if (oldItem.typicalPositionName != newItem.typicalPositionName) {
                            add(Payload.TypicalPositionChanged(newItem.typicalPositionName))
                        }
                        if (oldItem.professionError != newItem.professionError) {
                            add(Payload.ProfessionChanged(newItem.professionError))
                        }
                        if (oldItem.professionalSphereError != newItem.professionalSphereError) {
                            add(Payload.ProfessionalSphereChanged(newItem.professionalSphereError))
                        }
                        if (oldItem.workPlacesError != newItem.workPlacesError) {
                            add(Payload.WorkPlacesChanged(newItem.workPlacesError))
                        }
                    }.takeIf { it.isNotEmpty() }
                } else {
                    // An item that is not a Model gets no payload.
                    null
                }
        }
    }

    /**
     * Splits binding into header and content through CollapsedViewHolder. The header's selected
     * state marks errors, and the content holds all the form controls.
     */
    class ViewHolder(private val binding: ItemCreateVacancyBasicInformationBinding) :
        CollapsedViewHolder<Model>(
            binding.root,
            binding.viewHeader,
            binding.layoutContent,
        ) {

        /**
         * Read once per holder and used as the label for the spinner item with no group.
         */
        private val nothingSelected = getString(R.string.nothing_selected)
        /**
         * Lives as long as the holder and is attached to the vacancy-name field once in init.
         * setVacancyNames swaps its list later without rebinding.
         */
        private val vacancyNamesAdapter: BaseSpinnerAdapter<String> = baseSpinnerAdapter<String>()

        /**
         * One-time setup: view tags, the asterisk on the work-place label, and spinner and
         * autocomplete adapters. Spinner adapters are set here so that positions from
         * getDisabilityGroupIndex line up with DISABILITY_GROUPS_TYPES on every bind.
         */
        init {
            // Each tag is a string key set on its view. Nothing in this class reads them back.
            binding.itemRegion.tag = "region"
            binding.itemWorkAddress.tag = "address"
            binding.inputHouse.tag = "house"
            // This tag joins the field key and a suffix with "@", unlike the other plain keys.
            binding.inputOfficeNumber.tag = "office@prohibitedCharactersError"
            // The work-place label gets a tag and a painted asterisk. It has no error text of its
            // own, because the three checkboxes show that error.
            binding.labelWorkPlace.apply {
                tag = "workPlace"
                paintAsterisk()
            }
            binding.itemSocialProtected.tag = "socialProtected"
            binding.inputSocialProtected.tag = "socialProtectedOther"
            binding.spinnerDisabilityGroup.apply {
                tag = "disabilityGroup"
                // Labels each item with its type's string resource, and falls back to
                // nothingSelected when the item has no type or no resource id.
                adapter = baseSpinnerAdapter(DISABILITY_GROUPS_TYPES) { item ->
                    item?.model?.stringResId?.let { getString(it) } ?: nothingSelected
                }
            }
            binding.spinnerSpecialWorkPlaceGroup.apply {
                tag = "specialWorkPlaceGroup"
                adapter = baseSpinnerAdapter(DISABILITY_GROUPS_TYPES) { item ->
                    item?.model?.stringResId?.let { getString(it) } ?: nothingSelected
                }
            }
            // The autocomplete adapter is attached once here. Its contents come only from
            // setVacancyNames.
            binding.inputVacancyName.apply {
                tag = "name"
                editText.setAdapter(vacancyNamesAdapter)
            }
            binding.itemProfession.tag = "profession"
            binding.itemProfessionalSphere.tag = "professionalSphere"
            binding.inputWorkPlaces.tag = "workPlaces"
        }

        /**
         * The header is selected only when the factory found a shown required error and an invalid
         * model.
         */
        override fun bindHeader(model: Model) {
            binding.viewHeader.isSelected = model.isHeaderSelected
        }

        /**
         * A full bind sets text, state, listeners and errors for every control. A view-model
         * rebuild therefore resets typed fields to the model's values, which the payload path
         * avoids.
         */
        override fun bindContent(model: Model) {
            binding.apply {
                labelCompanyName.apply {
                    text = model.companyName
                    // Listeners are replaced on every full bind, so the holder always calls the
                    // callbacks of the latest model.
                    setOnSingleClickListener(model.onCompanyButtonClick)
                }
                itemRegion.apply {
                    text = model.regionName
                    // Row-style fields take a click callback and an error, and input fields take a
                    // text-change callback. A null callback is passed through unchanged.
                    setOnTextClick(model.onRegionButtonClick)
                    showError(model.regionNameError)
                }
                itemWorkAddress.apply {
                    text = model.workAddress
                    setOnTextClick(model.onWorkAddressButtonClick)
                    showError(model.workAddressError)
                }
                inputHouse.apply {
                    text = model.houseText
                    setOnTextChanged(model.onHouseTextChanged)
                    showError(model.houseError)
                }
                inputOfficeNumber.apply {
                    text = model.officeNumberText
                    setOnTextChanged(model.onOfficeNumberTextChanged)
                    showError(model.officeNumberError)
                }
                itemMetro.apply {
                    // The metro row is enabled only as the factory's isMetroEnabled argument
                    // allows. Its text is still set when it is disabled.
                    isEnabled = model.isMetroEnabled
                    text = model.metro
                    setOnTextClick(model.onMetroButtonClick)
                }
                inputAddressAdditionalInfo.apply {
                    text = model.addressAdditionalInfoText
                    setOnTextChanged(model.onAddressAdditionalInfoTextChanged)
                }
                checkBoxWorkPlaceOrdinary.apply {
                    // All three work-place checkboxes share isWorkPlaceErrorVisible as their
                    // selected state, so they highlight together.
                    isSelected = model.isWorkPlaceErrorVisible
                    isEnabled = model.isWorkPlaceOrdinaryEnabled
                    isChecked = model.isWorkPlaceOrdinaryChecked
                    // Checked state is set before the listener is attached, so the listener is the
                    // current model's callback, not the previous one.
                    setOnCheckedChanged(model.onWorkPlaceOrdinaryCheckedChanged)
                }
                checkBoxIsForeignCitizenAccess.apply {
                    isVisible = model.isForeignCitizenAccessVisible
                    isChecked = model.isForeignCitizenAccessChecked
                    setOnCheckedChanged(model.onIsForeignCitizenAccessCheckedChanged)
                }
                checkBoxWorkPlaceQuota.apply {
                    isSelected = model.isWorkPlaceErrorVisible
                    isEnabled = model.isWorkPlaceQuotaEnabled
                    isChecked = model.isWorkPlaceQuotaChecked
                    setOnCheckedChanged(model.onWorkPlaceQuotaCheckedChanged)
                    setOnHelpButtonClick(model.onWorkPlaceQuotaHelpButton)
                }
                itemSocialProtected.apply {
                    // Here visibility comes straight from the model. The payload path also takes
                    // the collapsed state of the content into account.
                    isVisible = model.isSocialProtectedVisible
                    text = model.socialProtected
                    setOnTextClick(model.onSocialProtectedButtonClick)
                    showError(model.socialProtectedError)
                }
                inputSocialProtected.apply {
                    isVisible = model.isSocialProtectedOtherVisible
                    text = model.socialProtectedOtherText
                    setOnTextChanged(model.onSocialProtectedOtherTextChanged)
                    showError(model.socialProtectedOtherError)
                }
                spinnerDisabilityGroup.apply {
                    isVisible = model.isDisabilityGroupVisible
                    // The index is the position in DISABILITY_GROUPS_TYPES found by the factory.
                    setSelection(model.disabilityGroupIndex)
                    // Receives the raw spinner item. The factory's wrapper unwraps it to a type.
                    setOnItemSelected(model.onDisabilityGroupSelected)
                    showError(model.disabilityGroupError)
                }
                checkBoxWorkPlaceSpecial.apply {
                    isSelected = model.isWorkPlaceErrorVisible
                    isEnabled = model.isWorkPlaceSpecialEnabled
                    isChecked = model.isWorkPlaceSpecialChecked
                    setOnCheckedChanged(model.onWorkPlaceSpecialCheckedChanged)
                    setOnHelpButtonClick(model.onWorkPlaceSpecialHelpButton)
                }
                spinnerSpecialWorkPlaceGroup.apply {
                    isVisible = model.isSpecialWorkPlaceGroupVisible
                    setSelection(model.specialWorkPlaceGroupIndex)
                    setOnItemSelected(model.onSpecialWorkPlaceGroupSelected)
                    showError(model.specialWorkPlaceGroupError)
                }
                inputVacancyName.apply {
                    text = model.vacancyNameText
                    setOnTextChanged(model.onVacancyNameTextChanged)
                    showError(model.vacancyNameError)
                }
                itemTypicalPosition.apply {
                    text = model.typicalPositionName
                    setOnTextClick(model.onTypicalPositionButtonClick)
                }
                itemProfession.apply {
                    text = model.professionName
                    setOnTextClick(model.onProfessionButtonClick)
                    showError(model.professionError)
                }
                itemProfessionalSphere.apply {
                    text = model.professionalSphereName
                    setOnTextClick(model.onProfessionalSphereButtonClick)
                    showError(model.professionalSphereError)
                }
                inputWorkPlaces.apply {
                    text = model.workPlacesText
                    setOnTextChanged(model.onWorkPlacesTextChanged)
                    showError(model.workPlacesError)
                }
                itemHireDate.apply {
                    text = model.hireDate
                    setOnTextClick(model.onHireDateButtonClick)
                }
                itemProfStandard.apply {
                    isEnabled = model.isProfStandardEnabled
                    text = model.profStandardName
                    setOnTextClick(model.onProfStandardButtonClick)
                }
            }
        }

        /**
         * Replaces the suggestion list for the vacancy-name field without touching its text.
         */
        fun setVacancyNames(items: List<String>) {
            vacancyNamesAdapter.submitList(items)
        }

        /**
         * Applies each payload in order to its widgets. Typed input texts and listeners stay as
         * they are. Only region, work address, profession and professional sphere also refresh
         * their display text from the model.
         */
        fun applyPayloads(model: Model, changes: Iterable<Payload>) {
            binding.apply {
                // Read once before the loop. The work-place branch then keeps hidden children
                // hidden while the section is collapsed, instead of showing them inside closed
                // content.
                val contentIsVisible = layoutContent.isVisible
                changes.forEach { payload ->
                    when (payload) {
                        is Payload.HeaderChanged -> viewHeader.isSelected = payload.isErrorVisible
                        is Payload.RegionChanged -> itemRegion.apply {
                            // These fields are filled through pickers, so their text is refreshed
                            // together with the error.
                            text = model.regionName
                            showError(payload.error)
                        }
                        is Payload.WorkAddressChanged -> itemWorkAddress.apply {
                            text = model.workAddress
                            showError(payload.error)
                        }
                        is Payload.HouseChanged -> inputHouse.showError(payload.error)
                        is Payload.OfficeNumberChanged -> inputOfficeNumber.showError(payload.error)
                        is Payload.WorkPlaceChanged -> {
                            // WorkPlaceChanged carries no data, so this branch reads everything
                            // from the new model. It refreshes selected, enabled, checked and
                            // visible states without re-attaching listeners.
                            checkBoxWorkPlaceOrdinary.apply {
                                isSelected = model.isWorkPlaceErrorVisible
                                isEnabled = model.isWorkPlaceOrdinaryEnabled
                                isChecked = model.isWorkPlaceOrdinaryChecked
                            }
                            checkBoxIsForeignCitizenAccess.apply {
                                // Example: with the content collapsed, contentIsVisible is false,
                                // so this stays hidden even when isForeignCitizenAccessVisible is
                                // true.
                                isVisible = contentIsVisible && model.isForeignCitizenAccessVisible
                                isChecked = model.isForeignCitizenAccessChecked
                            }
                            checkBoxWorkPlaceQuota.apply {
                                isSelected = model.isWorkPlaceErrorVisible
                                isEnabled = model.isWorkPlaceQuotaEnabled
                                isChecked = model.isWorkPlaceQuotaChecked
                            }
                            itemSocialProtected.apply {
                                isVisible = contentIsVisible && model.isSocialProtectedVisible
                                text = model.socialProtected
                                showError(model.socialProtectedError)
                            }
                            // The text of the other social-protected input is not set here, so
                            // whatever the user typed stays.
                            inputSocialProtected.apply {
                                isVisible = contentIsVisible && model.isSocialProtectedOtherVisible
                                showError(model.socialProtectedOtherError)
                            }
                            spinnerDisabilityGroup.apply {
                                isVisible = contentIsVisible && model.isDisabilityGroupVisible
                                // Keeps the spinner in step with the model when the group is
                                // changed or reset.
                                setSelection(model.disabilityGroupIndex)
                                showError(model.disabilityGroupError)
                            }
                            checkBoxWorkPlaceSpecial.apply {
                                isSelected = model.isWorkPlaceErrorVisible
                                isEnabled = model.isWorkPlaceSpecialEnabled
                                isChecked = model.isWorkPlaceSpecialChecked
                            }
                            spinnerSpecialWorkPlaceGroup.apply {
                                isVisible = contentIsVisible && model.isSpecialWorkPlaceGroupVisible
                                setSelection(model.specialWorkPlaceGroupIndex)
                                showError(model.specialWorkPlaceGroupError)
                            }
                        }
                        is Payload.VacancyNameChanged -> inputVacancyName.showError(payload.error)
                        is Payload.TypicalPositionChanged -> itemTypicalPosition.text = payload.name
                        is Payload.ProfessionChanged -> itemProfession.apply {
                            // Refreshes the name along with the error. ProfessionChanged is
                            // emitted only for an error change, so a name change alone does not
                            // reach this branch.
                            text = model.professionName
                            showError(payload.error)
                        }
                        is Payload.ProfessionalSphereChanged -> itemProfessionalSphere.apply {
                            text = model.professionalSphereName
                            showError(payload.error)
                        }
                        is Payload.WorkPlacesChanged -> inputWorkPlaces.showError(payload.error)
                    }
                }
            }
        }
    }

    /**
     * The partial updates applyPayloads understands. Data classes and the data object compare by
     * value, so equal payloads collapse inside the Set that changePayload builds.
     */
    sealed interface Payload {
        /**
         * Carries the new header selected state, which comes from the model's isHeaderSelected.
         */
        data class HeaderChanged(val isErrorVisible: Boolean) : Payload
        data class RegionChanged(val error: CharSequence?) : Payload
        data class WorkAddressChanged(val error: CharSequence?) : Payload
        data class HouseChanged(val error: CharSequence?) : Payload
        data class OfficeNumberChanged(val error: CharSequence?) : Payload
        /**
         * Holds no data. It only says that the work-place block must be refreshed from the current
         * model.
         */
        data object WorkPlaceChanged : Payload
        data class VacancyNameChanged(val error: CharSequence?) : Payload
        /**
         * Carries the new display name, not an error. applyPayloads writes it directly as the
         * field text.
         */
        data class TypicalPositionChanged(val name: CharSequence?) : Payload
        data class ProfessionChanged(val error: CharSequence?) : Payload
        data class ProfessionalSphereChanged(val error: CharSequence?) : Payload
        data class WorkPlacesChanged(val error: CharSequence?) : Payload
    }
}
