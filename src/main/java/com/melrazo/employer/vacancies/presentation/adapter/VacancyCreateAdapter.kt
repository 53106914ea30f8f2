/*
 * Builds the vacancy creation form as a list of section models for a delegate-based list adapter,
 * and picks the sections by the vacancy's employment type. A caller passes the current
 * VacancyParams and screen flags to getAdapterItems, then hands the result to submitList. Each
 * section model carries the params plus bound Listener method references, so user input flows from
 * the section views back to the Listener. Lookup lists such as education levels are held here and
 * read into models only when the item list is built, so they must be set before that build.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import androidx.lifecycle.MutableLiveData

import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.WorkingConditionType
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.vacancy.VacancyExperienceType
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.models.vacancy.VacancyShortJobPhotoModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.adapter.delegate.ReadyButtonDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyAdditionalRequirementsDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyPositionResponsibilitiesDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyPreliminaryInterviewDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.CreateVacancyBasicInformationDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.CreateVacancyContactInformationDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.CreateVacancyDetailsDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.CreateVacancyPositionRequirementsDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.CreateVacancySocialPackageDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.CreateVacancyTaskInformationDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.VacancyEmploymentTypeDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.VacancyRequirementsForPerformerDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.VacancyResponsibleManagersDelegate

/**
 * resourcesRepo is handed to several section models, either whole or as its getString reference.
 * listener receives every edit and click from every section.
 */
class VacancyCreateAdapter(
    private val resourcesRepo: ResourcesRepo,
    private val listener: Listener
) {

    /**
     * Kept in a field rather than created inline like the other delegates, so setVacancyNames
     * reaches the same instance that is registered with the adapter below.
     */
    private val createVacancyBasicInformationDelegate = CreateVacancyBasicInformationDelegate()

    /**
     * No section calls this interface directly. Each method is given to a section model as a bound
     * method reference, so a model only sees the callbacks passed to it. One method can serve both
     * employment modes: setSalaryMin, for example, goes to the details section in the permanent
     * form and to the task section in the short-term form.
     */
    interface Listener {
        fun setEmploymentType(kind: EmploymentType)
        fun clickTypicalPositionButton()
        fun setWorkExperience(experience: VacancyExperienceType?)
        fun setWorkExperienceOther(experience: CharSequence?)
        // Passed to both the position requirements section and the performer requirements
        // section.
        fun setQualification(qualificationOther: CharSequence?)
        fun setEducation(education: EducationLevelModel?)
        fun clickTaskPhotoAddButton()
        fun clickTaskPhotoButton(photo: VacancyShortJobPhotoModel)
        fun clickTaskPhotoRemoveButton(photo: VacancyShortJobPhotoModel)
        fun clickProfessionSphereButton()
        fun clickProfStandardButton()
        fun clickEducationalSpecialtyButton()
        fun clickSkillItemDeleteButton(item: SkillUiModel)
        fun clickHardSkillHideNotificationButton()
        fun clickSkillAddButton()
        fun clickLanguageItem(item: LanguageLevelModel?)
        fun setTaskDescription(description: CharSequence?)
        fun setTaskRemoteJob(isChecked: Boolean)
        fun setShortJobCategory(type: TypeModel?)
        fun setShortJobBusyKind(type: TypeModel?)
        fun setPaymentMethods(type: TypeModel?)
        fun setVacancyName(name: CharSequence?)
        fun setSalaryMin(salary: CharSequence?)
        fun setSalaryMax(salary: CharSequence?)
        fun clickRegionButton()
        fun setAddressAdditionalInfo(info: CharSequence?)
        fun clickMetroButton()
        fun clickAddressButton()
        fun setHouse(house: CharSequence?)
        fun setOffice(office: CharSequence?)
        fun clickContactInformationHelpButton()
        fun setScheduleType(type: ScheduleType?)
        fun setScheduleTypeComment(comment: CharSequence?)
        fun setBusyType(type: BusyType?)
        fun clickCompanyTestButton()
        fun clickStartOfWorkButton()
        fun clickEndOfWorkButton()
        fun clickHireDateButton()
        fun clickCompanyButton()
        fun setContactPerson(name: CharSequence?)
        fun setPhone(phone: CharSequence?)
        fun setEmail(email: CharSequence?)
        fun setRetrainingGrantValue(amount: CharSequence?)
        fun setTrainingDays(days: CharSequence?)
        fun setTestingMandatory(isMandatory: Boolean)
        fun setVideoInterviewingMandatory(isMandatory: Boolean)
        fun clickVideoInterviewButton(item: CompanyScriptModel?)
        fun clickSocialProtectedButton()
        fun setSocialProtectedOther(text: CharSequence?)
        fun setIsForeignCitizenAccess(isChecked: Boolean)
        fun setWorkPlaceQuota(isChecked: Boolean)
        fun setWorkPlaceSpecial(isChecked: Boolean)
        fun setDisabilityGroup(group: DisabilityGroupsType?)
        fun clickWorkPlaceQuotaHelpButton()
        fun clickWorkPlaceSpecialHelpButton()
        fun setWorkPlaces(places: CharSequence?)
        fun setWorkPlaceOrdinary(isChecked: Boolean)
        fun setSpecialWorkPlaceGroup(group: DisabilityGroupsType?)
        fun setDetailedInfoAgreement(isChecked: Boolean)
        fun clickSocialPackageBenefitsButton()
        fun setBenefitDetails(details: CharSequence?)
        fun clickOtherDocumentsButton()
        fun setRequirements(requirements: CharSequence?)
        fun clickProfessionNameButton()
        fun clickEmploymentTypeHelpButton()
        fun clickPositionResponsibilitiesEditButton()
        fun setWorkingConditions(conditions: WorkingConditionType?)
        fun setAcademicDegree(degree: AcademicDegreeType?)
        // Passed only to the ready button model. The button's progress state comes from the
        // isReadyButtonProgress argument of getAdapterItems, not from this interface.
        fun clickReadyButton()
        fun clickResponsibleManagersEditButton()
        fun clickContactsVisibilitySwitch(isChecked: Boolean)
        fun clickShiftTypesButton()
    }

    /**
     * Pairs each section model class with the delegate that draws it, so every model type placed
     * in the item lists below needs an entry here. One adapter holds the delegates for both
     * employment modes, so switching modes only needs a new list to be submitted.
     */
    val adapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
        .addDelegate(
            VacancyEmploymentTypeDelegate.Model::class.java,
            VacancyEmploymentTypeDelegate()
        )
        .addDelegate(CreateVacancyBasicInformationDelegate.Model::class.java, createVacancyBasicInformationDelegate)
        .addDelegate(VacancyPositionResponsibilitiesDelegate.Model::class.java, VacancyPositionResponsibilitiesDelegate())
        .addDelegate(CreateVacancyPositionRequirementsDelegate.Model::class.java, CreateVacancyPositionRequirementsDelegate())
        .addDelegate(CreateVacancyTaskInformationDelegate.Model::class.java, CreateVacancyTaskInformationDelegate())
        .addDelegate(VacancyAdditionalRequirementsDelegate.Model::class.java, VacancyAdditionalRequirementsDelegate())
        .addDelegate(VacancyRequirementsForPerformerDelegate.Model::class.java, VacancyRequirementsForPerformerDelegate())
        .addDelegate(VacancyPreliminaryInterviewDelegate.Model::class.java, VacancyPreliminaryInterviewDelegate())
        .addDelegate(CreateVacancyDetailsDelegate.Model::class.java, CreateVacancyDetailsDelegate())
        .addDelegate(CreateVacancySocialPackageDelegate.Model::class.java, CreateVacancySocialPackageDelegate())
        .addDelegate(CreateVacancyContactInformationDelegate.Model::class.java, CreateVacancyContactInformationDelegate())
        .addDelegate(VacancyResponsibleManagersDelegate.Model::class.java, VacancyResponsibleManagersDelegate())
        .addDelegate(ReadyButtonDelegate.Model::class.java, ReadyButtonDelegate())
        .build()

    /**
     * The lookup lists start as empty lists, so reading .value before any setter has run gives an
     * empty list; the item builders still fall back to emptyList() on null. They are private, so
     * only this class reads them, and only through .value. Nothing in this class observes them.
     */
    private val shortJobTaskTypes = MutableLiveData<List<TypeModel>>(emptyList())
    private val shortJobCategories = MutableLiveData<List<TypeModel>>(emptyList())
    private val paymentMethods = MutableLiveData<List<TypeModel>>(emptyList())
    private val educationLevels = MutableLiveData<List<EducationLevelModel>>(emptyList())

    /**
     * The adapter diffs the new list against the current one with DIFF_CALLBACK. Item order is the
     * order of sections on screen.
     */
    fun submitList(list: List<Any>) {
        adapter.submitList(list)
    }

    /**
     * Forwards to the basic information delegate instance without rebuilding any items.
     */
    fun setVacancyNames(list: List<String>) {
        createVacancyBasicInformationDelegate.setVacancyNames(list)
    }

    /**
     * postValue applies the value later on the main thread. A getAdapterItems call made in the
     * same main-thread pass may therefore still read the old list, and the new one shows only in
     * models built after the post has run. If several posts happen before that, only the last
     * value is applied.
     */
    fun setShortJobTaskTypes(list: List<TypeModel>) = shortJobTaskTypes.postValue(list)

    fun setShortJobCategories(list: List<TypeModel>) = shortJobCategories.postValue(list)

    /**
     * Stores the lookup list that the task section offers. It is unrelated to
     * Listener.setPaymentMethods, which receives the single TypeModel the user picked.
     */
    fun setPaymentMethods(list: List<TypeModel>) = paymentMethods.postValue(list)

    /**
     * Education levels feed both the permanent position requirements section and the short-term
     * performer requirements section.
     */
    fun setEducationLevels(list: List<EducationLevelModel>) = educationLevels.postValue(list)

    /**
     * Builds the whole item list for the current state. Models hold values read at build time, so
     * call this again and submit the result after any change the form should show. errorFieldId
     * goes to every section model that accepts one, and isReadyButtonProgress goes only to the
     * ready button.
     */
    fun getAdapterItems(
        params: VacancyParams,
        isMetroEnabled: Boolean,
        recommendedSkills: String,
        medianSalary: Optional<MedianSalaryUiModel>,
        isReadyButtonProgress: Boolean,
        errorFieldId: String
    ): List<Any> {
        // Only the two employment types below have a layout. Any other value returns an empty
        // list, and submitting that list removes every section, including the employment type
        // switch.
        return when (params.employmentType) {
            // medianSalary is unwrapped to a nullable value here because only the permanent layout
            // has a details section that takes it.
            EmploymentType.PERMANENT_EMPLOYMENT -> getPermanentEmploymentAdapterItems(
                params,
                isMetroEnabled,
                recommendedSkills,
                medianSalary.value,
                isReadyButtonProgress,
                errorFieldId
            )
            // The short-term layout takes no median salary. Its salary inputs are in the task
            // information section instead.
            EmploymentType.SHORT_TERM_EMPLOYMENT -> getShortTermEmploymentAdapterItems(
                params,
                isMetroEnabled,
                recommendedSkills,
                isReadyButtonProgress,
                errorFieldId
            )
            else -> emptyList()
        }
    }

    /**
     * Finds the first entry in delegateModelWithFieldIds whose field id set contains errorFieldId,
     * and passes that entry's model class along with the id. For example, an id listed in
     * CreateVacancyDetailsDelegate.Model.REQUIRED_FIELD_IDS resolves to
     * CreateVacancyDetailsDelegate.Model::class.java. If no set contains the id, null is passed as
     * the class. If an id appears in more than one set, the earlier pair wins, because setOf keeps
     * declaration order.
     */
    fun smoothScrollToFieldId(errorFieldId: String) {
        adapter.smoothScrollToFieldId(errorFieldId, delegateModelWithFieldIds.find {
            it.second.contains(errorFieldId)
        }?.let { it.first })
    }

    /**
     * Permanent form with eleven sections in fixed order: employment type, basic information,
     * responsibilities, position requirements, additional requirements, preliminary interview,
     * details, social package, contacts, responsible managers and the ready button. Most arguments
     * are positional, so their order must match each Model's constructor, and swapping two
     * callbacks of the same type would still compile.
     */
    private fun getPermanentEmploymentAdapterItems(
        params: VacancyParams,
        isMetroEnabled: Boolean,
        recommendedSkills: String,
        medianSalary: MedianSalaryUiModel?,
        isReadyButtonProgress: Boolean,
        errorFieldId: String
    ): List<Any> {
        // The employment type model comes first in both layouts with the same two callbacks, so
        // the switch stays at position zero while the sections after it change with the mode.
        return listOf(
            VacancyEmploymentTypeDelegate.Model(
                params,
                listener::clickEmploymentTypeHelpButton,
                listener::setEmploymentType
            ),
            CreateVacancyBasicInformationDelegate.Model(
                params = params,
                errorFieldId = errorFieldId,
                isMetroEnabled = isMetroEnabled,
                resources = resourcesRepo,
                onProfessionButtonClick = listener::clickProfessionNameButton,
                onTypicalPositionButtonClick = listener::clickTypicalPositionButton,
                onProfessionalSphereButtonClick = listener::clickProfessionSphereButton,
                onVacancyNameTextChanged = listener::setVacancyName,
                onWorkPlacesTextChanged = listener::setWorkPlaces,
                onRegionButtonClick = listener::clickRegionButton,
                onHouseTextChanged = listener::setHouse,
                onOfficeNumberTextChanged = listener::setOffice,
                onAddressAdditionalInfoTextChanged = listener::setAddressAdditionalInfo,
                onIsForeignCitizenAccessCheckedChanged = listener::setIsForeignCitizenAccess,
                onWorkAddressButtonClick = listener::clickAddressButton,
                onMetroButtonClick = listener::clickMetroButton,
                onWorkPlaceOrdinaryCheckedChanged = listener::setWorkPlaceOrdinary,
                onWorkPlaceQuotaCheckedChanged = listener::setWorkPlaceQuota,
                onWorkPlaceSpecialCheckedChanged = listener::setWorkPlaceSpecial,
                onWorkPlaceQuotaHelpButton = listener::clickWorkPlaceQuotaHelpButton,
                onDisabilityGroupSelected = listener::setDisabilityGroup,
                onSpecialWorkPlaceGroupSelected = listener::setSpecialWorkPlaceGroup,
                onWorkPlaceSpecialHelpButton = listener::clickWorkPlaceSpecialHelpButton,
                onHireDateButtonClick = listener::clickHireDateButton,
                onSocialProtectedButtonClick = listener::clickSocialProtectedButton,
                onSocialProtectedOtherTextChanged = listener::setSocialProtectedOther,
                onCompanyButtonClick = listener::clickCompanyButton,
                onProfStandardButtonClick = listener::clickProfStandardButton
            ),
            VacancyPositionResponsibilitiesDelegate.Model(
                params,
                errorFieldId,
                listener::clickPositionResponsibilitiesEditButton
            ),
            CreateVacancyPositionRequirementsDelegate.Model(
                params = params,
                resources = resourcesRepo,
                recommendedSkills = recommendedSkills,
                educationLevels = educationLevels.value ?: emptyList(),
                errorFieldId = errorFieldId,
                onEducationSelected = listener::setEducation,
                onEducationalSpecialtyButtonClick = listener::clickEducationalSpecialtyButton,
                onQualificationTextChanged = listener::setQualification,
                onHardSkillsInfoButtonClick = listener::clickHardSkillHideNotificationButton,
                onAddSkillButtonClick = listener::clickSkillAddButton,
                onSkillDeleteButtonClick = listener::clickSkillItemDeleteButton,
                onLanguageLevelClick = listener::clickLanguageItem,
                onAcademicDegreeSelected = listener::setAcademicDegree,
                onEditSkillButtonClick = listener::clickSkillAddButton,
                onWorkExperienceSelected = listener::setWorkExperience,
                onWorkExperienceOtherTextChanged = listener::setWorkExperienceOther,
                onRequirementsTextChanged = listener::setRequirements
            ),
            VacancyAdditionalRequirementsDelegate.Model(
                params,
                resourcesRepo,
                errorFieldId,
                listener::clickOtherDocumentsButton
            ),
            VacancyPreliminaryInterviewDelegate.Model(
                params = params,
                onCompanyTestButtonClick = listener::clickCompanyTestButton,
                onTestingMandatoryCheckedChanged = listener::setTestingMandatory,
                onVideoInterviewingMandatoryCheckedChanged = listener::setVideoInterviewingMandatory,
                onVideoInterviewButtonClick = listener::clickVideoInterviewButton
            ),
            CreateVacancyDetailsDelegate.Model(
                params = params,
                medianSalary = medianSalary,
                errorFieldId = errorFieldId,
                resources = resourcesRepo,
                onSalaryMinTextChanged = listener::setSalaryMin,
                onSalaryMaxTextChanged = listener::setSalaryMax,
                onShiftTypesClick = listener::clickShiftTypesButton,
                onScheduleTypeSelected = listener::setScheduleType,
                onScheduleTypeCommentTextChanged = listener::setScheduleTypeComment,
                onBusyTypeSelected = listener::setBusyType,
                onWorkingConditionsSelected = listener::setWorkingConditions
            ),
            CreateVacancySocialPackageDelegate.Model(
                params = params,
                errorFieldId = errorFieldId,
                getString = resourcesRepo::getString,
                onBenefitsButtonClick = listener::clickSocialPackageBenefitsButton,
                onBenefitDetailsTextChanged = listener::setBenefitDetails,
                onRetrainingGrantValueTextChanged = listener::setRetrainingGrantValue,
                onTrainingDaysTextChanged = listener::setTrainingDays
            ),
            CreateVacancyContactInformationDelegate.Model(
                params,
                errorFieldId,
                resourcesRepo::getString,
                listener::clickContactInformationHelpButton,
                listener::setContactPerson,
                listener::setPhone,
                listener::setEmail,
                listener::clickContactsVisibilitySwitch,
                listener::setDetailedInfoAgreement
            ),
            VacancyResponsibleManagersDelegate.Model(
                params,
                listener::clickResponsibleManagersEditButton
            ),
            ReadyButtonDelegate.Model(
                isReadyButtonProgress,
                listener::clickReadyButton
            )
        )
    }

    /**
     * Short-term form with eight sections. Task information replaces basic information,
     * responsibilities and details, performer requirements replaces position requirements, and
     * there is no social package section. The sections both forms share get the same callbacks
     * here as in the permanent form.
     */
    private fun getShortTermEmploymentAdapterItems(
        params: VacancyParams,
        isMetroEnabled: Boolean,
        recommendedSkills: String,
        isReadyButtonProgress: Boolean,
        errorFieldId: String
    ): List<Any> {
        // The three short-job lookup lists and the education levels are read from their LiveData
        // at this moment, with emptyList() used on null. A list posted after this call appears
        // only after the next build and submit.
        return listOf(
            VacancyEmploymentTypeDelegate.Model(
                params,
                listener::clickEmploymentTypeHelpButton,
                listener::setEmploymentType
            ),
            CreateVacancyTaskInformationDelegate.Model(
                params = params,
                resources = resourcesRepo,
                isMetroEnabled = isMetroEnabled,
                busyKindList = shortJobTaskTypes.value ?: emptyList(),
                categoryList = shortJobCategories.value ?: emptyList(),
                paymentMethodList = paymentMethods.value ?: emptyList(),
                errorFieldId = errorFieldId,
                onCompanyButtonClick = listener::clickCompanyButton,
                onTaskNameTextChanged = listener::setVacancyName,
                onSocialProtectedButtonClick = listener::clickSocialProtectedButton,
                onJobCategoryUpdated = listener::setShortJobCategory,
                onBusyKindUpdated = listener::setShortJobBusyKind,
                onTaskDescriptionTextChanged = listener::setTaskDescription,
                onRemoteJobCheckedChange = listener::setTaskRemoteJob,
                onSalaryMinTextChanged = listener::setSalaryMin,
                onSalaryMaxTextChanged = listener::setSalaryMax,
                onRegionButtonClick = listener::clickRegionButton,
                onHouseTextChanged = listener::setHouse,
                onSocialProtectedOtherTextChanged = listener::setSocialProtectedOther,
                onWorkAddressButtonClick = listener::clickAddressButton,
                onMetroButtonClick = listener::clickMetroButton,
                onAddressAdditionalInfoTextChanged = listener::setAddressAdditionalInfo,
                onStartOfWorkClick = listener::clickStartOfWorkButton,
                onEndOfWorkClick = listener::clickEndOfWorkButton,
                onPaymentMethodUpdated = listener::setPaymentMethods,
                onTaskPhotoAddButtonClick = listener::clickTaskPhotoAddButton,
                onTaskPhotoButtonClick = listener::clickTaskPhotoButton,
                onProfessionalSphereClick = listener::clickProfessionSphereButton,
                onTaskPhotoRemoveButtonClick = listener::clickTaskPhotoRemoveButton,
                onDisabilityGroupSelected = listener::setDisabilityGroup
            ),
            VacancyRequirementsForPerformerDelegate.Model(
                params = params,
                resources = resourcesRepo,
                recommendedSkills = recommendedSkills,
                educationLevels = educationLevels.value ?: emptyList(),
                errorFieldId = errorFieldId,
                onEducationSelected = listener::setEducation,
                onEducationalSpecialtyButtonClick = listener::clickEducationalSpecialtyButton,
                onQualificationTextChanged = listener::setQualification,
                onHardSkillsInfoButtonClick = listener::clickHardSkillHideNotificationButton,
                onAddSkillButtonClick = listener::clickSkillAddButton,
                onSkillDeleteButtonClick = listener::clickSkillItemDeleteButton,
                onLanguageLevelClick = listener::clickLanguageItem,
                onAcademicDegreeSelected = listener::setAcademicDegree,
                onEditSkillButtonClick = listener::clickSkillAddButton,
                onWorkExperienceSelected = listener::setWorkExperience,
                onWorkExperienceOtherTextChanged = listener::setWorkExperienceOther,
                onRequirementsTextChanged = listener::setRequirements
            ),
            VacancyAdditionalRequirementsDelegate.Model(
                params,
                resourcesRepo,
                errorFieldId,
                listener::clickOtherDocumentsButton
            ),
            VacancyPreliminaryInterviewDelegate.Model(
                params = params,
                onCompanyTestButtonClick = listener::clickCompanyTestButton,
                onTestingMandatoryCheckedChanged = listener::setTestingMandatory,
                onVideoInterviewingMandatoryCheckedChanged = listener::setVideoInterviewingMandatory,
                onVideoInterviewButtonClick = listener::clickVideoInterviewButton
            ),
            CreateVacancyContactInformationDelegate.Model(
                params,
                errorFieldId,
                resourcesRepo::getString,
                listener::clickContactInformationHelpButton,
                listener::setContactPerson,
                listener::setPhone,
                listener::setEmail,
                listener::clickContactsVisibilitySwitch,
                listener::setDetailedInfoAgreement
            ),
            VacancyResponsibleManagersDelegate.Model(
                params,
                listener::clickResponsibleManagersEditButton
            ),
            ReadyButtonDelegate.Model(
                isReadyButtonProgress,
                listener::clickReadyButton
            )
        )
    }

    companion object {
        /**
         * Merges every section model's checks into one diff callback over Any items. A pair counts
         * as the same item, or as unchanged, if any model's check returns true. Kotlin's or does
         * not short-circuit, so every check runs for each pair. Payloads are tried in the listed
         * order with ?:, and the first non-null one is used. Only seven models are asked for a
         * payload; employment type, responsibilities, additional requirements, interview, managers
         * and ready button are not asked.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(
            compareItems = { oldItem, newItem ->
                VacancyEmploymentTypeDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CreateVacancyBasicInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CreateVacancyTaskInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        VacancyPositionResponsibilitiesDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CreateVacancyPositionRequirementsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        VacancyRequirementsForPerformerDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        VacancyAdditionalRequirementsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        VacancyPreliminaryInterviewDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CreateVacancyDetailsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CreateVacancySocialPackageDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CreateVacancyContactInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        VacancyResponsibleManagersDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ReadyButtonDelegate.Model.areItemsTheSame(oldItem, newItem)
            },
            compareContents = { oldItem, newItem ->
                VacancyEmploymentTypeDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CreateVacancyBasicInformationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CreateVacancyTaskInformationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        VacancyPositionResponsibilitiesDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CreateVacancyPositionRequirementsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        VacancyRequirementsForPerformerDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        VacancyAdditionalRequirementsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        VacancyPreliminaryInterviewDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CreateVacancyDetailsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CreateVacancySocialPackageDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CreateVacancyContactInformationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        VacancyResponsibleManagersDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ReadyButtonDelegate.Model.areContentsTheSame(oldItem, newItem)
            },
            changePayload = { oldItem, newItem ->
                CreateVacancyBasicInformationDelegate.Model.changePayload(oldItem, newItem) ?:
                CreateVacancyTaskInformationDelegate.Model.changePayload(oldItem, newItem) ?:
                CreateVacancyPositionRequirementsDelegate.Model.changePayload(oldItem, newItem) ?:
                VacancyRequirementsForPerformerDelegate.Model.changePayload(oldItem, newItem) ?:
                CreateVacancyDetailsDelegate.Model.changePayload(oldItem, newItem) ?:
                CreateVacancySocialPackageDelegate.Model.changePayload(oldItem, newItem) ?:
                CreateVacancyContactInformationDelegate.Model.changePayload(oldItem, newItem)
            }
        )

        /**
         * Maps section model classes to the field ids they require, for use by
         * smoothScrollToFieldId. Nine sections are listed here. The employment type, preliminary
         * interview, responsible managers and ready button models are not listed, so no field id
         * resolves to their classes. Order matters, because the lookup takes the first matching
         * pair.
         */
        private val delegateModelWithFieldIds = setOf(
            CreateVacancyBasicInformationDelegate.Model::class.java to CreateVacancyBasicInformationDelegate.Model.REQUIRED_FIELD_IDS,
            CreateVacancyTaskInformationDelegate.Model::class.java to CreateVacancyTaskInformationDelegate.Model.REQUIRED_FIELD_IDS,
            VacancyPositionResponsibilitiesDelegate.Model::class.java to VacancyPositionResponsibilitiesDelegate.Model.REQUIRED_FIELD_IDS,
            CreateVacancyPositionRequirementsDelegate.Model::class.java to CreateVacancyPositionRequirementsDelegate.Model.REQUIRED_FIELD_IDS,
            VacancyRequirementsForPerformerDelegate.Model::class.java to VacancyRequirementsForPerformerDelegate.Model.REQUIRED_FIELD_IDS,
            VacancyAdditionalRequirementsDelegate.Model::class.java to VacancyAdditionalRequirementsDelegate.Model.REQUIRED_FIELD_IDS,
            CreateVacancyDetailsDelegate.Model::class.java to CreateVacancyDetailsDelegate.Model.REQUIRED_FIELD_IDS,
            CreateVacancySocialPackageDelegate.Model::class.java to CreateVacancySocialPackageDelegate.Model.REQUIRED_FIELD_IDS,
            CreateVacancyContactInformationDelegate.Model::class.java to CreateVacancyContactInformationDelegate.Model.REQUIRED_FIELD_IDS,
        )
    }
}
