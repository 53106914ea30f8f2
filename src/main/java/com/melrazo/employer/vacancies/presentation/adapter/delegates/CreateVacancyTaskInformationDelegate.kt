/*
 * Drives one collapsible section of a vacancy-creation list: the task details, photos, work dates,
 * address and disability-group fields. The Model companion turns VacancyParams into a flat,
 * display-ready Model with error texts and callbacks, and the adapter compares old and new models
 * with areItemsTheSame, areContentsTheSame and changePayload. The delegate then sends either a
 * full bind or a set of Payload objects to the ViewHolder. A full bind redraws every field and
 * re-attaches every callback. A payload bind touches only the header state, error messages and the
 * texts of click-to-choose fields.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.View
import android.view.ViewGroup
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.domain.models.DisabilityGroupSpinnerItem
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.vacancy.TaskInformationModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.models.vacancy.VacancyShortJobPhotoModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.baseSpinnerAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder
import com.melrazo.employer.vacancies.databinding.ItemCreateVacancyTaskInformationBinding
import com.melrazo.employer.vacancies.databinding.ItemTaskInformationFileBinding

/**
 * Adapter delegate that pairs the Model type with its ViewHolder, so DelegateListAdapter can send
 * this item type to it. All per-item work happens in the ViewHolder; the delegate only creates
 * holders and picks between a full bind and a payload bind.
 */
class CreateVacancyTaskInformationDelegate :
    DelegateListAdapter.Delegate<CreateVacancyTaskInformationDelegate.Model, CreateVacancyTaskInformationDelegate.ViewHolder>() {

    /**
     * The binding is inflated against the parent through the getBinding extension, and the holder
     * keeps the binding for the whole time it is reused.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.getBinding(ItemCreateVacancyTaskInformationBinding::inflate))
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * An empty payload list means the adapter wants a full redraw, so this falls back to the plain
     * bind. Otherwise only the changes carried by Payload sets are applied.
     */
    override fun bind(holder: ViewHolder, model: Model, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(model)
            return
        }
        // Several diff passes can queue more than one Set<Payload> before the holder is redrawn.
        // Flattening merges them so applyPayloads sees every change in order. Payloads that are
        // not sets are dropped here.
        holder.applyPayloads(model, payloads.filterIsInstance<Set<Payload>>().flatten())
    }

    /**
     * Holder for the whole task-information section. CollapsedViewHolder gets the root, the header
     * view and the content layout, and calls bindHeader and bindContent for a full bind.
     * applyPayloads is the narrower path for partial updates.
     */
    class ViewHolder(private val binding: ItemCreateVacancyTaskInformationBinding) :
        CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        /**
         * Placeholder texts are resolved once per holder and reused on every bind. They are the
         * labels shown when no spinner item is chosen.
         */
        private val nothingSelected = getString(R.string.nothing_selected)
        private val notSpecified = getString(R.string.not_specified)
        private val inflater = getInflater()

        /**
         * Runs once per holder, not per bind, so the fixed string tags and the disability-group
         * adapter stay in place while the holder is rebound with other models.
         */
        init {
            binding.inputTaskName.tag = "shortJobName"
            binding.itemProfessionalSphere.tag = "shortJobProfessionalSphere"
            binding.spinnerBusyKind.tag = "shortJobBusyKind"
            binding.spinnerCategory.tag = "shortJobCategory"
            binding.inputSalaryMin.tag = "shortJobSalaryMin"
            binding.spinnerPaymentMethods.tag = "shortJobPaymentMethod"
            binding.itemStartOfWork.tag = "shortJobDateStart"
            binding.itemEndOfWork.tag = "shortJobDateStop"
            binding.itemRegion.tag = "shortJobRegion"
            binding.itemWorkAddress.tag = "shortJobAddress"
            binding.inputHouse.tag = "shortJobHouse"
            binding.inputSocialProtected.tag = "shortJobSocialProtectedOther"
            binding.spinnerDisabilityGroup.run {
                tag = "shortJobDisabilityGroup"
                // The disability-group adapter is built from the shared DISABILITY_GROUPS_TYPES
                // list. An item whose model is null, or whose model has no stringResId, is
                // labelled with the "nothing selected" text. For any other item, the label is read
                // from the group's own string resource.
                adapter = baseSpinnerAdapter(DISABILITY_GROUPS_TYPES) {
                    it?.model?.stringResId?.let { resId -> getString(resId) } ?: nothingSelected
                }
            }
        }

        /**
         * The header's selected state is how this section flags invalid content. The Model
         * companion sets isHeaderSelected only when errors are shown and the task data is invalid.
         */
        override fun bindHeader(model: Model) = binding.viewHeader.setSelected(model.isHeaderSelected)

        /**
         * Full redraw: every view gets its value, its callback and its error from the model.
         * Callbacks live in Model's mutable fields, so they must be re-attached here on each bind;
         * otherwise a reused holder would keep calling the previous item's handlers.
         */
        override fun bindContent(model: Model) = with(binding) {
            labelCompanyName.run {
                text = model.companyName
                setOnSingleClickListener(model.onCompanyButtonClick)
            }
            // The text is assigned before the model's change listener is attached.
            inputTaskName.run {
                text = model.taskNameText
                setOnTextChanged(model.onTaskNameTextChanged)
                showError(model.taskNameError)
            }
            itemProfessionalSphere.run {
                text = model.professionalSphere
                setOnTextClick(model.onProfessionalSphereClick)
                showError(model.professionalSphereError)
            }
            // Each spinner gets its item list, its current selection, the "not specified"
            // placeholder, a label function that reads the item's text, and the update callback.
            // The three spinners differ only in which lists and callbacks they use.
            spinnerBusyKind.run {
                setup(model.busyKindList, model.busyKind, notSpecified, { it?.text }, model.onBusyKindUpdated)
                showError(model.busyKindError)
            }
            spinnerCategory.run {
                setup(model.categoryList, model.category, notSpecified, { it?.text }, model.onJobCategoryUpdated)
                showError(model.categoryError)
            }
            inputSalaryMin.run {
                text = model.salaryMinText
                setOnTextChanged(model.onSalaryMinTextChanged)
                showError(model.salaryMinError)
            }
            spinnerPaymentMethods.run {
                setup(model.paymentMethodList, model.paymentMethod, notSpecified, { it?.text }, model.onPaymentMethodUpdated)
                showError(model.paymentMethodsError)
            }
            inputTaskDescription.run {
                text = model.taskDescriptionText
                setOnTextChanged(model.onTaskDescriptionTextChanged)
            }
            // The add-photo row is hidden with GONE when the model says so, so it takes no space
            // in the layout. Its click listener is still attached in both cases.
            layoutAddTaskPhoto.run {
                visibility = if (model.isAddPhotoButtonVisible) View.VISIBLE else View.GONE
                setOnSingleClickListener(model.onTaskPhotoAddButtonClick)
            }
            // The photo rows are rebuilt from the model's list on every full bind. The container
            // therefore always holds exactly one row per photo in the current model.
            layoutTaskPhotos.setup(model.photos, model.onTaskPhotoButtonClick, model.onTaskPhotoRemoveButtonClick)
            itemStartOfWork.run {
                text = model.startOfWork
                setOnTextClick(model.onStartOfWorkClick)
                showError(model.startOfWorkError)
            }
            itemEndOfWork.run {
                text = model.endOfWork
                setOnTextClick(model.onEndOfWorkClick)
                showError(model.endOfWorkError)
            }
            // The switch state is set before the model's listener is attached.
            switchTaskRemoteJob.run {
                isChecked = model.isRemoteJob
                setOnCheckedChanged(model.onRemoteJobCheckedChange)
            }
            itemRegion.run {
                text = model.regionName
                setOnTextClick(model.onRegionButtonClick)
                showError(model.regionNameError)
            }
            itemWorkAddress.run {
                text = model.workAddress
                setOnTextClick(model.onWorkAddressButtonClick)
                showError(model.workAddressError)
            }
            inputHouse.run {
                text = model.houseText
                setOnTextChanged(model.onHouseTextChanged)
                showError(model.houseError)
            }
            // The metro item can be disabled by the model, while its text and click callback are
            // still bound.
            itemMetro.run {
                isEnabled = model.isMetroEnabled
                text = model.metro
                setOnTextClick(model.onMetroButtonClick)
            }
            inputAddressAdditionalInfo.run {
                text = model.addressAdditionalInfoText
                setOnTextChanged(model.onAddressAdditionalInfoTextChanged)
            }
            itemSocialProtected.run {
                text = model.socialProtected
                setOnTextClick(model.onSocialProtectedButtonClick)
            }
            // The free-text field for the "other" social-protection case appears only when the
            // model flags it visible. Its text, listener and error are bound even while it is
            // hidden.
            inputSocialProtected.run {
                visibility = if (model.isSocialProtectedOtherVisible) View.VISIBLE else View.GONE
                text = model.socialProtectedOtherText
                setOnTextChanged(model.onSocialProtectedOtherTextChanged)
                showError(model.socialProtectedOtherError)
            }
            // disabilityGroupIndex points into DISABILITY_GROUPS_TYPES. Index 0 is the "nothing
            // selected" entry, and -1 comes from a group that is not in that list.
            spinnerDisabilityGroup.run {
                visibility = if (model.isDisabilityGroupVisible) View.VISIBLE else View.GONE
                setSelection(model.disabilityGroupIndex)
                setOnItemSelected(model.onDisabilityGroupSelected)
                showError(model.disabilityGroupError)
            }
        }

        /**
         * Partial redraw used when changePayload found differences. It updates only what each
         * payload names and never re-attaches callbacks or rewrites typed-in text. Error values
         * come from the payload itself, while the header state and the displayed texts are read
         * from the new model.
         */
        fun applyPayloads(model: Model, changes: Iterable<Payload>) = with(binding) {
            changes.forEach { payload ->
                when (payload) {
                    is Payload.HeaderChanged -> {
                        viewHeader.setSelected(model.isHeaderSelected)
                    }
                    is Payload.TaskNameChanged -> {
                        inputTaskName.showError(payload.error)
                    }
                    is Payload.ProfessionalSphereChanged -> {
                        // Fields filled by a chooser, not by typing, also get their text refreshed
                        // from the model here, together with the new error.
                        itemProfessionalSphere.run {
                            text = model.professionalSphere
                            showError(payload.error)
                        }
                    }
                    is Payload.BusyKindChanged -> {
                        spinnerBusyKind.showError(payload.error)
                    }
                    is Payload.CategoryChanged -> {
                        spinnerCategory.showError(payload.error)
                    }
                    is Payload.SalaryMinChanged -> {
                        inputSalaryMin.showError(payload.error)
                    }
                    is Payload.PaymentMethodsChanged -> {
                        spinnerPaymentMethods.showError(payload.error)
                    }
                    is Payload.StartOfWorkChanged -> {
                        itemStartOfWork.run {
                            text = model.startOfWork
                            showError(payload.error)
                        }
                    }
                    is Payload.EndOfWorkChanged -> {
                        itemEndOfWork.run {
                            text = model.endOfWork
                            showError(payload.error)
                        }
                    }
                    is Payload.RegionChanged -> {
                        itemRegion.run {
                            text = model.regionName
                            showError(payload.error)
                        }
                    }
                    is Payload.WorkAddressChanged -> {
                        itemWorkAddress.run {
                            text = model.workAddress
                            showError(payload.error)
                        }
                    }
                    is Payload.HouseChanged -> {
                        inputHouse.showError(payload.error)
                    }
                    is Payload.SocialProtectedChanged -> {
                        inputSocialProtected.showError(payload.error)
                    }
                    is Payload.DisabilityGroupChanged -> {
                        spinnerDisabilityGroup.showError(payload.error)
                    }
                }
            }
        }

        /**
         * Replaces the container's children with one inflated row per photo. An empty list leaves
         * the container empty. Each row shows the file name; a tap on the row reports that photo
         * to onItemClick, and the remove button reports it to onRemoveButtonClick. Either handler
         * may be null, in which case that tap does nothing.
         */
        private fun ViewGroup.setup(
            photos: List<VacancyShortJobPhotoModel>,
            onItemClick: ((VacancyShortJobPhotoModel) -> Unit)?,
            onRemoveButtonClick: ((VacancyShortJobPhotoModel) -> Unit)?,
        ) {
            // Old rows are removed first, so rows are never duplicated across binds.
            removeAllViews()
            photos.forEach { photo ->
                val itemBinding = ItemTaskInformationFileBinding.inflate(inflater, this, true)
                itemBinding.root.id = View.generateViewId()
                itemBinding.labelFileName.text = photo.fileName
                // Each lambda captures its own photo, so a tap reports the row's photo and not
                // whatever the loop saw last.
                itemBinding.root.setOnSingleClickListener { onItemClick?.invoke(photo) }
                itemBinding.buttonRemove.setOnSingleClickListener { onRemoveButtonClick?.invoke(photo) }
            }
        }
    }

    /**
     * Flat, display-ready state for the section. Texts and errors are plain CharSequence values,
     * so the view holder does no lookups of its own. An error of null means no error is shown.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val companyName: CharSequence? = null,
        val taskNameText: CharSequence? = null,
        val taskNameError: CharSequence? = null,
        val professionalSphere: CharSequence? = null,
        val professionalSphereError: CharSequence? = null,
        val busyKind: TypeModel? = null,
        val busyKindList: List<TypeModel> = emptyList(),
        val busyKindError: CharSequence? = null,
        val category: TypeModel? = null,
        val categoryList: List<TypeModel> = emptyList(),
        val categoryError: CharSequence? = null,
        val salaryMinText: CharSequence? = null,
        val salaryMinError: CharSequence? = null,
        val paymentMethod: TypeModel? = null,
        val paymentMethodList: List<TypeModel> = emptyList(),
        val paymentMethodsError: CharSequence? = null,
        val taskDescriptionText: CharSequence? = null,
        val isAddPhotoButtonVisible: Boolean = false,
        val photos: List<VacancyShortJobPhotoModel> = emptyList(),
        val startOfWork: CharSequence? = null,
        val startOfWorkError: CharSequence? = null,
        val endOfWork: CharSequence? = null,
        val endOfWorkError: CharSequence? = null,
        val isRemoteJob: Boolean = false,
        val regionName: CharSequence? = null,
        val regionNameError: CharSequence? = null,
        val workAddress: CharSequence? = null,
        val workAddressError: CharSequence? = null,
        val houseText: CharSequence? = null,
        val houseError: CharSequence? = null,
        val isMetroEnabled: Boolean = false,
        val metro: CharSequence? = null,
        val addressAdditionalInfoText: CharSequence? = null,
        val socialProtected: CharSequence? = null,
        val isSocialProtectedOtherVisible: Boolean = false,
        val socialProtectedOtherText: CharSequence? = null,
        val socialProtectedOtherError: CharSequence? = null,
        val isDisabilityGroupVisible: Boolean = false,
        val disabilityGroupIndex: Int = -1,
        val disabilityGroupError: CharSequence? = null,
    ) {

        // The callbacks are declared in the body, not in the constructor, so the data-class
        // equals, hashCode and copy ignore them. Two models with equal data but different handlers
        // compare equal, and copy() leaves these fields null.
        var onCompanyButtonClick: (() -> Unit)? = null
        var onTaskNameTextChanged: ((CharSequence?) -> Unit)? = null
        var onProfessionalSphereClick: (() -> Unit)? = null
        var onBusyKindUpdated: ((TypeModel?) -> Unit)? = null
        var onJobCategoryUpdated: ((TypeModel?) -> Unit)? = null
        var onSalaryMinTextChanged: ((CharSequence?) -> Unit)? = null
        var onSalaryMaxTextChanged: ((CharSequence?) -> Unit)? = null
        var onPaymentMethodUpdated: ((TypeModel?) -> Unit)? = null
        var onTaskDescriptionTextChanged: ((CharSequence?) -> Unit)? = null
        var onTaskPhotoAddButtonClick: (() -> Unit)? = null
        var onTaskPhotoButtonClick: ((VacancyShortJobPhotoModel) -> Unit)? = null
        var onTaskPhotoRemoveButtonClick: ((VacancyShortJobPhotoModel) -> Unit)? = null
        var onStartOfWorkClick: (() -> Unit)? = null
        var onEndOfWorkClick: (() -> Unit)? = null
        var onRemoteJobCheckedChange: ((Boolean) -> Unit)? = null
        var onRegionButtonClick: (() -> Unit)? = null
        var onWorkAddressButtonClick: (() -> Unit)? = null
        var onHouseTextChanged: ((CharSequence?) -> Unit)? = null
        var onMetroButtonClick: (() -> Unit)? = null
        var onAddressAdditionalInfoTextChanged: ((CharSequence?) -> Unit)? = null
        var onSocialProtectedButtonClick: (() -> Unit)? = null
        var onSocialProtectedOtherTextChanged: ((CharSequence?) -> Unit)? = null
        var onDisabilityGroupSelected: ((DisabilityGroupSpinnerItem?) -> Unit)? = null

        companion object {
            /**
             * Field ids for which this section shows its validation errors, taken from
             * TaskInformationModel.
             */
            val REQUIRED_FIELD_IDS: List<String> = TaskInformationModel.REQUIRED_FIELD_IDS

            /**
             * Builds a Model from VacancyParams through TaskInformationModel. Error texts are
             * added only when errorFieldId names one of this section's required fields. The
             * handlers are then copied into the model's callback fields.
             */
            operator fun invoke(
                params: VacancyParams,
                resources: ResourcesRepo,
                isMetroEnabled: Boolean,
                busyKindList: List<TypeModel>,
                categoryList: List<TypeModel>,
                paymentMethodList: List<TypeModel>,
                errorFieldId: String,
                onCompanyButtonClick: (() -> Unit)?,
                onTaskNameTextChanged: ((CharSequence?) -> Unit)?,
                onProfessionalSphereClick: (() -> Unit)?,
                onBusyKindUpdated: ((TypeModel?) -> Unit)?,
                onJobCategoryUpdated: ((TypeModel?) -> Unit)?,
                onSalaryMinTextChanged: ((CharSequence?) -> Unit)?,
                onSalaryMaxTextChanged: ((CharSequence?) -> Unit)?,
                onPaymentMethodUpdated: ((TypeModel?) -> Unit)?,
                onTaskDescriptionTextChanged: ((CharSequence?) -> Unit)?,
                onTaskPhotoAddButtonClick: (() -> Unit)?,
                onTaskPhotoButtonClick: ((VacancyShortJobPhotoModel) -> Unit)?,
                onTaskPhotoRemoveButtonClick: ((VacancyShortJobPhotoModel) -> Unit)?,
                onStartOfWorkClick: (() -> Unit)?,
                onEndOfWorkClick: (() -> Unit)?,
                onRemoteJobCheckedChange: ((Boolean) -> Unit)?,
                onRegionButtonClick: (() -> Unit)?,
                onWorkAddressButtonClick: (() -> Unit)?,
                onHouseTextChanged: ((CharSequence?) -> Unit)?,
                onMetroButtonClick: (() -> Unit)?,
                onAddressAdditionalInfoTextChanged: ((CharSequence?) -> Unit)?,
                onSocialProtectedButtonClick: (() -> Unit)?,
                onSocialProtectedOtherTextChanged: ((CharSequence?) -> Unit)?,
                onDisabilityGroupSelected: ((DisabilityGroupsType?) -> Unit)?,
            ): Model {
                // TaskInformationModel supplies the derived values: display texts, visibility
                // flags, per-field error flags and overall validity. This builder only maps them
                // to view state.
                val model = TaskInformationModel(params)
                // For example, if errorFieldId is a field id of another section, or is not in
                // REQUIRED_FIELD_IDS, isErrorsVisible is false. Every error then stays null and
                // the header stays unselected, even when the data is invalid.
                val isErrorsVisible = REQUIRED_FIELD_IDS.contains(errorFieldId)
                // These values are the resolved message texts, not resource ids, so they can be
                // stored directly in the model's error fields.
                val fieldIsRequiredError = resources.getString(R.string.field_is_required_error)
                val houseError = resources.getString(
                    com.melrazo.employer.vacancies.R.string.fragment_vacancy_create_house_error
                )

                // The id is left at its default of 0, so every model built here has the same id.
                // Each error uses takeIf, so it is non-null only when errors are shown and
                // TaskInformationModel flags that field. The house error is the one exception:
                // getHouseError picks between the two messages, and it is gated only by
                // isErrorsVisible.
                return Model(
                    isHeaderSelected = isErrorsVisible && !model.isValid,
                    companyName = model.companyName.orDash(),
                    taskNameText = model.name,
                    taskNameError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isNameErrorVisible() },
                    professionalSphere = model.professionalSphereName,
                    professionalSphereError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isProfessionalSphereErrorVisible() },
                    busyKind = model.busyKind,
                    busyKindList = busyKindList,
                    busyKindError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isBusyKindErrorVisible() },
                    category = model.category,
                    categoryList = categoryList,
                    categoryError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isCategoryErrorVisible() },
                    salaryMinText = model.salaryMinText,
                    salaryMinError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isSalaryMinErrorVisible() },
                    paymentMethod = model.paymentMethod,
                    paymentMethodList = paymentMethodList,
                    paymentMethodsError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isPaymentMethodsErrorVisible() },
                    taskDescriptionText = model.taskDescriptionText,
                    isAddPhotoButtonVisible = model.isAddPhotoButtonVisible,
                    photos = model.shortJob.photos,
                    startOfWork = model.startOfWork,
                    startOfWorkError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isStartOfWorkErrorVisible() },
                    endOfWork = model.endOfWork,
                    endOfWorkError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isEndOfWorkErrorVisible() },
                    isRemoteJob = model.isRemoteJob,
                    regionName = model.regionText,
                    regionNameError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isRegionErrorVisible() },
                    workAddress = model.addressText,
                    workAddressError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isAddressErrorVisible() },
                    houseText = model.house,
                    houseError = model.getHouseError(fieldIsRequiredError, houseError).takeIf { isErrorsVisible },
                    isMetroEnabled = isMetroEnabled,
                    metro = model.metroText,
                    addressAdditionalInfoText = model.addressAdditionalInfo,
                    socialProtected = model.socialProtectedText,
                    isSocialProtectedOtherVisible = model.isSocialProtectedOtherVisible,
                    socialProtectedOtherText = model.socialProtectedOther,
                    socialProtectedOtherError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isSocialProtectedOtherErrorVisible() },
                    isDisabilityGroupVisible = model.isDisabilityGroupVisible,
                    disabilityGroupIndex = getDisabilityGroupIndex(model.disabilityGroup),
                    disabilityGroupError = fieldIsRequiredError.takeIf { isErrorsVisible && model.isDisabilityGroupErrorVisible },
                ).apply {
                    this.onCompanyButtonClick = onCompanyButtonClick
                    this.onTaskNameTextChanged = onTaskNameTextChanged
                    this.onProfessionalSphereClick = onProfessionalSphereClick
                    this.onBusyKindUpdated = onBusyKindUpdated
                    this.onJobCategoryUpdated = onJobCategoryUpdated
                    this.onSalaryMinTextChanged = onSalaryMinTextChanged
                    this.onSalaryMaxTextChanged = onSalaryMaxTextChanged
                    this.onPaymentMethodUpdated = onPaymentMethodUpdated
                    this.onTaskDescriptionTextChanged = onTaskDescriptionTextChanged
                    this.onTaskPhotoAddButtonClick = onTaskPhotoAddButtonClick
                    this.onTaskPhotoButtonClick = onTaskPhotoButtonClick
                    this.onTaskPhotoRemoveButtonClick = onTaskPhotoRemoveButtonClick
                    this.onStartOfWorkClick = onStartOfWorkClick
                    this.onEndOfWorkClick = onEndOfWorkClick
                    this.onRemoteJobCheckedChange = onRemoteJobCheckedChange
                    this.onRegionButtonClick = onRegionButtonClick
                    this.onWorkAddressButtonClick = onWorkAddressButtonClick
                    this.onHouseTextChanged = onHouseTextChanged
                    this.onMetroButtonClick = onMetroButtonClick
                    this.onAddressAdditionalInfoTextChanged = onAddressAdditionalInfoTextChanged
                    this.onSocialProtectedButtonClick = onSocialProtectedButtonClick
                    this.onSocialProtectedOtherTextChanged = onSocialProtectedOtherTextChanged
                    // The spinner reports a DisabilityGroupSpinnerItem, and this lambda unwraps it
                    // to its DisabilityGroupsType before calling the given handler. Picking the
                    // "nothing selected" entry passes null.
                    this.onDisabilityGroupSelected = { onDisabilityGroupSelected?.invoke(it?.model) }
                }
            }

            /**
             * Only Model instances compare as the same item, and only by id. Because invoke leaves
             * id at 0, any two models it builds count as the same item, and all further comparison
             * happens in areContentsTheSame.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Compares the shown values and errors but leaves out the fields the user types into
             * (task name, minimum salary, description, house, address additional info, "other"
             * social-protection text) and the remote-job switch. A change that is only in those
             * fields counts as no change, so the holder is not rebound over what the user is
             * entering.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem is Model && newItem is Model &&
                oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                oldItem.companyName == newItem.companyName &&
                oldItem.taskNameError == newItem.taskNameError &&
                oldItem.professionalSphere == newItem.professionalSphere &&
                oldItem.professionalSphereError == newItem.professionalSphereError &&
                oldItem.busyKind == newItem.busyKind &&
                oldItem.busyKindList == newItem.busyKindList &&
                oldItem.busyKindError == newItem.busyKindError &&
                oldItem.category == newItem.category &&
                oldItem.categoryList == newItem.categoryList &&
                oldItem.categoryError == newItem.categoryError &&
                oldItem.salaryMinError == newItem.salaryMinError &&
                oldItem.paymentMethod == newItem.paymentMethod &&
                oldItem.paymentMethodList == newItem.paymentMethodList &&
                oldItem.paymentMethodsError == newItem.paymentMethodsError &&
                oldItem.isAddPhotoButtonVisible == newItem.isAddPhotoButtonVisible &&
                oldItem.photos == newItem.photos &&
                oldItem.startOfWork == newItem.startOfWork &&
                oldItem.startOfWorkError == newItem.startOfWorkError &&
                oldItem.endOfWork == newItem.endOfWork &&
                oldItem.endOfWorkError == newItem.endOfWorkError &&
                oldItem.regionName == newItem.regionName &&
                oldItem.regionNameError == newItem.regionNameError &&
                oldItem.workAddress == newItem.workAddress &&
                oldItem.workAddressError == newItem.workAddressError &&
                oldItem.houseError == newItem.houseError &&
                oldItem.metro == newItem.metro &&
                oldItem.isMetroEnabled == newItem.isMetroEnabled &&
                oldItem.socialProtected == newItem.socialProtected &&
                oldItem.isSocialProtectedOtherVisible == newItem.isSocialProtectedOtherVisible &&
                oldItem.socialProtectedOtherError == newItem.socialProtectedOtherError &&
                oldItem.isDisabilityGroupVisible == newItem.isDisabilityGroupVisible &&
                oldItem.disabilityGroupIndex == newItem.disabilityGroupIndex &&
                oldItem.disabilityGroupError == newItem.disabilityGroupError

            /**
             * Called for items whose contents differ. It collects one payload per changed error,
             * plus HeaderChanged. When only non-error fields differ, the set is empty and null is
             * returned, which leads to a bind without payloads and so a full redraw. For example,
             * if only startOfWorkError changes from null to the required text, the result is
             * {StartOfWorkChanged(text)}.
             */
            fun changePayload(oldItem: Any, newItem: Any): Any? = if (oldItem !is Model || newItem !is Model) null else if (
                // Any compared field without a payload also differing means a full rebind.
                !areContentsTheSame(oldItem, newItem.copy(
                    isHeaderSelected = oldItem.isHeaderSelected, taskNameError = oldItem.taskNameError,
                    professionalSphereError = oldItem.professionalSphereError, busyKindError = oldItem.busyKindError,
                    categoryError = oldItem.categoryError, salaryMinError = oldItem.salaryMinError,
                    paymentMethodsError = oldItem.paymentMethodsError, startOfWorkError = oldItem.startOfWorkError,
                    endOfWorkError = oldItem.endOfWorkError, regionNameError = oldItem.regionNameError,
                    workAddressError = oldItem.workAddressError, houseError = oldItem.houseError,
                    socialProtectedOtherError = oldItem.socialProtectedOtherError, disabilityGroupError = oldItem.disabilityGroupError,
                ))
            ) null else buildSet {
                if (oldItem.isHeaderSelected != newItem.isHeaderSelected) add(Payload.HeaderChanged)
                if (oldItem.taskNameError != newItem.taskNameError) add(Payload.TaskNameChanged(newItem.taskNameError))
                if (oldItem.professionalSphereError != newItem.professionalSphereError) add(Payload.ProfessionalSphereChanged(newItem.professionalSphereError))
                if (oldItem.busyKindError != newItem.busyKindError) add(Payload.BusyKindChanged(newItem.busyKindError))
                if (oldItem.categoryError != newItem.categoryError) add(Payload.CategoryChanged(newItem.categoryError))
                if (oldItem.salaryMinError != newItem.salaryMinError) add(Payload.SalaryMinChanged(newItem.salaryMinError))
                if (oldItem.paymentMethodsError != newItem.paymentMethodsError) add(Payload.PaymentMethodsChanged(newItem.paymentMethodsError))
                if (oldItem.startOfWorkError != newItem.startOfWorkError) add(Payload.StartOfWorkChanged(newItem.startOfWorkError))
                if (oldItem.endOfWorkError != newItem.endOfWorkError) add(Payload.EndOfWorkChanged(newItem.endOfWorkError))
                if (oldItem.regionNameError != newItem.regionNameError) add(Payload.RegionChanged(newItem.regionNameError))
                if (oldItem.workAddressError != newItem.workAddressError) add(Payload.WorkAddressChanged(newItem.workAddressError))
                if (oldItem.houseError != newItem.houseError) add(Payload.HouseChanged(newItem.houseError))
                if (oldItem.socialProtectedOtherError != newItem.socialProtectedOtherError) add(Payload.SocialProtectedChanged(newItem.socialProtectedOtherError))
                if (oldItem.disabilityGroupError != newItem.disabilityGroupError) add(Payload.DisabilityGroupChanged(newItem.disabilityGroupError))
            }.takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Partial-update messages passed from changePayload to applyPayloads. Each field variant
     * carries the field's new error, where null clears it.
     */
    sealed interface Payload {
        /**
         * Has no data, because applyPayloads reads the header state from the new model.
         */
        data object HeaderChanged : Payload
        /**
         * Text-input variants update only the error, so the text the user typed stays untouched.
         */
        data class TaskNameChanged(val error: CharSequence?) : Payload
        data class ProfessionalSphereChanged(val error: CharSequence?) : Payload
        data class BusyKindChanged(val error: CharSequence?) : Payload
        data class CategoryChanged(val error: CharSequence?) : Payload
        data class SalaryMinChanged(val error: CharSequence?) : Payload
        data class PaymentMethodsChanged(val error: CharSequence?) : Payload
        data class StartOfWorkChanged(val error: CharSequence?) : Payload
        data class EndOfWorkChanged(val error: CharSequence?) : Payload
        data class RegionChanged(val error: CharSequence?) : Payload
        data class WorkAddressChanged(val error: CharSequence?) : Payload
        data class HouseChanged(val error: CharSequence?) : Payload
        data class SocialProtectedChanged(val error: CharSequence?) : Payload
        data class DisabilityGroupChanged(val error: CharSequence?) : Payload
    }

    companion object {
        // The first item has no group and stands for "nothing selected"
        private val DISABILITY_GROUPS_TYPES = listOf(DisabilityGroupSpinnerItem(null)) +
                DisabilityGroupsType.vacancyFormTypes.map(::DisabilityGroupSpinnerItem)

        /**
         * Finds a group's position in DISABILITY_GROUPS_TYPES by matching ids. A null type matches
         * the first entry, whose model is null, and gives 0. A group in vacancyFormTypes gives its
         * position plus one, and a group that is not in the list gives -1.
         */
        private fun getDisabilityGroupIndex(type: DisabilityGroupsType?): Int {
            return DISABILITY_GROUPS_TYPES.indexOfFirst { it.model?.id == type?.id }
        }
    }
}
