/*
 * Builds the resume creation form as a list of section models for one delegate-based list adapter
 * and picks the sections by the CV's employment type (permanent, short-term services or a minor
 * citizen's CV). The caller passes the current CvParams and the salary, skill, language, progress
 * and error values to getAdapterItems and hands the result to submitList. Each section model
 * carries Listener method references, so input in a section goes back to the Listener. The short
 * job categories and task types are held here and read when the item list is built.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.extension.showResumeTypeHintDialog
import com.melrazo.candidate.cvs.presentation.adapter.delegate.CreateResumeAchievementsDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.CreateResumeAdditionalInformationDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.CreateResumePersonalDataDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.CreateResumePreferredJobDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.CreateResumeServicesProvidedDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.CreateResumeTestsDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.ResumeEmploymentTypeDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.ResumeEvaluationOfCompletedWorksDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.ResumePlaceOfResidenceDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.ResumeSkillsDelegate
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.JobPermissionType
import com.melrazo.core.data.network.enums.MinorEducationStatus
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.domain.models.BusinessActivityModel
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.CvPositionUiModel
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.models.professions.SalaryModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.adapter.delegate.ReadyButtonDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeAdditionalEducationsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeBusinessActivitiesDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeContactsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeEducationsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeLanguagesDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeOtherDocumentsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeSocialStatusDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeWorkExperienceDelegate

/**
 * listener receives every edit and click of every section; navigationManager opens the resume
 * type hint from the employment type header.
 */
class ResumeCreateAdapter(
    private val listener: Listener,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager
) {

    /**
     * No section calls this interface directly: each method is handed to a section model as a
     * bound reference. The clicks on list items and the "fill in from profile" buttons of all three
     * layouts end here.
     */
    interface Listener {
        /**
         * From this adapter it is called only through employmentTypeModel, whose lambda drops a
         * null type, so the implementation always gets a real EmploymentType here; a new type
         * makes getAdapterItems pick a different layout on the next build.
         */
        fun setEmploymentType(type: EmploymentType)
        /**
         * The photo and nationality clicks come from the personal data section, which every layout
         * shows.
         */
        fun clickUpdateImageButton()
        fun clickChangeImageButton()
        fun clickRestoreLastPhotoButton()
        fun clickNationalityButton()
        /**
         * Nullable, unlike setEmploymentType: the personal data section's callback is passed
         * straight through with no null check.
         */
        fun setJobPermissionType(type: JobPermissionType?)
        /**
         * Shared by every section with a fill-in button: place of residence, contacts, work
         * experience, skills, educations, languages, additional educations, other documents,
         * social status and additional information. The handler can tell sections apart only by
         * the type it receives, and each type has a copy branch in
         * CvParams.withParamsFromProfileType.
         */
        fun clickFillInFromProfileButton(type: ParamsFromProfileType)
        fun clickRegionButton()
        fun clickSubRegionButton()
        /**
         * clickContactItem, clickCreateContactsAddButton, clickMessengersButton,
         * clickSocialNetworksButton and updateSendMessageInLk all come from the contacts section,
         * in all three layouts.
         */
        fun clickContactItem(model: ContactModel)
        fun clickCreateContactsAddButton()
        fun clickMessengersButton()
        fun clickSocialNetworksButton()
        fun updateSendMessageInLk(isChecked: Boolean)
        /**
         * Text callbacks such as this one get the field's CharSequence as it is, possibly null;
         * parsing, for example for setSalary and setSalaryMax, is left to the implementation.
         */
        fun setPosition(text: CharSequence?)
        fun clickTypicalPositionButton()
        fun clickProfessionButton()
        fun clickProfessionalSphereButton()
        fun setScheduleType(type: ScheduleType?)
        fun clickShiftTypesButton()
        fun setScheduleTypeComment(text: CharSequence?)
        /**
         * Gets both the busy type and its checked state, so one method serves every busy type
         * option of the preferred job section.
         */
        fun setBusyType(type: BusyType, isChecked: Boolean)
        fun setSalary(text: CharSequence?)
        fun setSalaryMax(text: CharSequence?)
        /**
         * clickReleaseDateButton, setRetrainingType and setBusinessTripType also come from the
         * preferred job section, so the short-term layout, which has no such section, never calls
         * them.
         */
        fun clickReleaseDateButton()
        fun setRetrainingType(isChecked: Boolean)
        fun setBusinessTripType(isChecked: Boolean)
        /**
         * The short job methods from here to setShortJobTeamDescription, except
         * setShortJobRatingVisible, are wired only in the short-term layout, through
         * CreateResumeServicesProvidedDelegate.Model.
         */
        fun setShortJobProfession(text: CharSequence?)
        fun setShortJobIsRemoteWork(isChecked: Boolean)
        fun clickShortJobProfSphereButton()
        fun setShortJobCategory(type: TypeModel?)
        /**
         * Fed by the services section's onTaskTypeUpdated callback, the one built alongside
         * shortJobTaskTypes; setShortJobCategory is fed by onCategoryUpdated.
         */
        fun setShortJobBusyKind(type: TypeModel?)
        fun clickShortJobStartDateButton()
        fun clickShortJobEndDateButton()
        /**
         * Takes a nullable model, as do clickWorkHistoryItem, clickBusinessActivityItem and the
         * other item clicks below.
         */
        fun clickServiceAndPriceItem(model: ServiceAndPriceModel?)
        fun setShortJobIsWorkWithTeam(isChecked: Boolean)
        fun setShortJobTeamDescription(text: CharSequence?)
        /**
         * Wired only in the short-term layout, from the evaluation of completed works section.
         */
        fun setShortJobRatingVisible(isChecked: Boolean)
        fun clickWorkHistoryItem(model: WorkHistoryModel?)
        fun clickHardSkillHideNotificationButton()
        /**
         * The skill methods are wired in the permanent and minor layouts only; the short-term
         * layout has no skills section.
         */
        fun clickSkillItemDeleteButton(model: SkillUiModel)
        fun clickSkillAddButton()
        /**
         * clickTestsButton likewise appears only in the permanent and minor layouts.
         */
        fun clickTestsButton()
        /**
         * setAchievements is wired in the permanent and short-term layouts, not in the minor
         * citizen's one.
         */
        fun setAchievements(text: CharSequence?)
        /**
         * The business activities section, present only in the permanent layout, gets this one
         * method for all three of its callbacks, so an implementation has only the model argument
         * to tell those cases apart.
         */
        fun clickBusinessActivityItem(model: BusinessActivityModel?)
        /**
         * Wired through educationsModel, which every layout includes.
         */
        fun setMinorEducationStatus(type: MinorEducationStatus?)
        fun clickEducationItem(model: EducationModel?)
        /**
         * Only the permanent and minor layouts include the languages section.
         */
        fun clickLanguageItem(model: LanguageLevelModel?)
        fun clickCourseItem(model: CourseModel?)
        /**
         * clickCompletedEducationProgram comes from the additional educations section, next to
         * clickCourseItem.
         */
        fun clickCompletedEducationProgram()
        fun clickOtherDocumentsButton()
        fun clickSocialsButton()
        /**
         * setOtherInfo is the text callback of the additional information section; that section's
         * fill-in button goes through clickFillInFromProfileButton.
         */
        fun setOtherInfo(text: CharSequence?)
        /**
         * The ready button is the last item of every layout.
         */
        fun clickReadyButton()
    }

    /**
     * One adapter holds the delegates of all three layouts, so a change of employment type only
     * needs a new list to be submitted.
     */
    val adapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
        .addDelegate(ResumeEmploymentTypeDelegate.Model::class.java, ResumeEmploymentTypeDelegate())
        .addDelegate(CreateResumePersonalDataDelegate.Model::class.java, CreateResumePersonalDataDelegate())
        .addDelegate(ResumePlaceOfResidenceDelegate.Model::class.java, ResumePlaceOfResidenceDelegate())
        .addDelegate(ResumeContactsDelegate.Model::class.java, ResumeContactsDelegate())
        .addDelegate(CreateResumePreferredJobDelegate.Model::class.java, CreateResumePreferredJobDelegate())
        .addDelegate(CreateResumeServicesProvidedDelegate.Model::class.java, CreateResumeServicesProvidedDelegate())
        .addDelegate(ResumeEvaluationOfCompletedWorksDelegate.Model::class.java, ResumeEvaluationOfCompletedWorksDelegate())
        .addDelegate(ResumeWorkExperienceDelegate.Model::class.java, ResumeWorkExperienceDelegate())
        .addDelegate(ResumeSkillsDelegate.Model::class.java, ResumeSkillsDelegate())
        .addDelegate(CreateResumeTestsDelegate.Model::class.java, CreateResumeTestsDelegate())
        .addDelegate(CreateResumeAchievementsDelegate.Model::class.java, CreateResumeAchievementsDelegate())
        .addDelegate(ResumeBusinessActivitiesDelegate.Model::class.java, ResumeBusinessActivitiesDelegate())
        .addDelegate(ResumeEducationsDelegate.Model::class.java, ResumeEducationsDelegate())
        .addDelegate(ResumeLanguagesDelegate.Model::class.java, ResumeLanguagesDelegate())
        .addDelegate(ResumeAdditionalEducationsDelegate.Model::class.java, ResumeAdditionalEducationsDelegate())
        .addDelegate(ResumeOtherDocumentsDelegate.Model::class.java, ResumeOtherDocumentsDelegate())
        .addDelegate(ResumeSocialStatusDelegate.Model::class.java, ResumeSocialStatusDelegate())
        .addDelegate(CreateResumeAdditionalInformationDelegate.Model::class.java, CreateResumeAdditionalInformationDelegate())
        .addDelegate(ReadyButtonDelegate.Model::class.java, ReadyButtonDelegate())
        .build()

    /**
     * Lookup lists of the services section; a new list shows in the next built item list.
     */
    @Volatile
    private var shortJobCategories: List<TypeModel> = emptyList()

    @Volatile
    private var shortJobTaskTypes: List<TypeModel> = emptyList()

    fun setShortJobCategories(list: List<TypeModel>) {
        shortJobCategories = list
    }

    fun setShortJobTaskTypes(list: List<TypeModel>) {
        shortJobTaskTypes = list
    }

    /**
     * Replaces the shown rows; DIFF_CALLBACK, given to the builder above, decides which old and
     * new rows match.
     */
    fun submitList(list: List<Any>) = adapter.submitList(list)

    /**
     * Scrolls to the view tagged with the field id, or else to the first section whose model class
     * is listed for that id.
     */
    fun smoothScrollToFieldId(errorFieldId: String) {
        // find returns the first pair whose id list holds errorFieldId, so
        // CvParams.LANGUAGES_REQUIRED_FIELD_ID gives ResumeLanguagesDelegate.Model::class.java; an
        // id listed nowhere gives null.
        val modelClass = delegateModelWithFieldIds.find { errorFieldId in it.second }?.first
        // With a null class the adapter has only the id to find the view by.
        adapter.smoothScrollToFieldId(errorFieldId, modelClass)
    }

    /**
     * Builds the whole item list for the current state; call it again after any change and submit
     * the result.
     */
    fun getAdapterItems(
        params: CvParams,
        medianSalary: Optional<MedianSalaryUiModel>,
        salaryBySkills: Optional<SalaryModel>,
        recommendedSkills: String,
        allLanguages: List<LanguageModel>,
        isReadyButtonProgress: Boolean,
        errorFieldId: String
    ): List<Any> = when (params.employmentType) {
        // Permanent layout, 17 items: the fullest list, with preferred job, skills, tests,
        // achievements, business activities and languages, and no services or evaluation sections.
        EmploymentType.PERMANENT_EMPLOYMENT -> listOf(
            employmentTypeModel(params),
            personalDataModel(params),
            placeOfResidenceModel(params),
            contactsModel(params, errorFieldId),
            preferredJobModel(params, medianSalary, errorFieldId),
            workExperienceModel(params, errorFieldId),
            skillsModel(params, salaryBySkills, recommendedSkills),
            CreateResumeTestsDelegate.Model(params, listener::clickTestsButton),
            CreateResumeAchievementsDelegate.Model(params, listener::setAchievements),
            ResumeBusinessActivitiesDelegate.Model(
                params,
                errorFieldId,
                listener::clickBusinessActivityItem,
                listener::clickBusinessActivityItem,
                listener::clickBusinessActivityItem
            ),
            educationsModel(params, errorFieldId),
            languagesModel(params, allLanguages),
            additionalEducationsModel(params, errorFieldId),
            otherDocumentsModel(params, errorFieldId),
            socialStatusModel(params),
            additionalInformationModel(params),
            readyButtonModel(params, medianSalary, isReadyButtonProgress)
        )
        // Short-term layout, 14 items. The services section takes the place of preferred job and
        // comes before contacts, followed by the evaluation of completed works; there are no
        // skills, tests, business activities or languages. Its model is built inline from
        // shortJobPartInfo and the two lookup lists as they are at this call.
        EmploymentType.SHORT_TERM_EMPLOYMENT -> listOf(
            employmentTypeModel(params),
            personalDataModel(params),
            placeOfResidenceModel(params),
            CreateResumeServicesProvidedDelegate.Model(
                params.shortJobPartInfo,
                shortJobCategories,
                shortJobTaskTypes,
                errorFieldId,
                resourcesRepo::getString,
                onProfessionTextChanged = listener::setShortJobProfession,
                onRemoteWorkCheckedChange = listener::setShortJobIsRemoteWork,
                onProfessionalSphereClick = listener::clickShortJobProfSphereButton,
                onCategoryUpdated = listener::setShortJobCategory,
                onTaskTypeUpdated = listener::setShortJobBusyKind,
                onStartDateButtonClick = listener::clickShortJobStartDateButton,
                onEndDateButtonClick = listener::clickShortJobEndDateButton,
                onServiceAndPriceClick = listener::clickServiceAndPriceItem,
                onWorkWithTeamCheckedChange = listener::setShortJobIsWorkWithTeam,
                onTeamDescriptionTextChanged = listener::setShortJobTeamDescription
            ),
            contactsModel(params, errorFieldId),
            ResumeEvaluationOfCompletedWorksDelegate.Model(params, listener::setShortJobRatingVisible),
            workExperienceModel(params, errorFieldId),
            CreateResumeAchievementsDelegate.Model(params, listener::setAchievements),
            educationsModel(params, errorFieldId),
            additionalEducationsModel(params, errorFieldId),
            otherDocumentsModel(params, errorFieldId),
            socialStatusModel(params),
            additionalInformationModel(params),
            readyButtonModel(params, medianSalary, isReadyButtonProgress)
        )
        // Minor citizen's layout, 15 items: the permanent list without achievements and business
        // activities. With no else branch, this when lists every EmploymentType value, so a new
        // value must get its own list here before the code compiles.
        EmploymentType.RESUME_OF_MINOR_CITIZEN -> listOf(
            employmentTypeModel(params),
            personalDataModel(params),
            placeOfResidenceModel(params),
            contactsModel(params, errorFieldId),
            preferredJobModel(params, medianSalary, errorFieldId),
            workExperienceModel(params, errorFieldId),
            skillsModel(params, salaryBySkills, recommendedSkills),
            CreateResumeTestsDelegate.Model(params, listener::clickTestsButton),
            educationsModel(params, errorFieldId),
            languagesModel(params, allLanguages),
            additionalEducationsModel(params, errorFieldId),
            otherDocumentsModel(params, errorFieldId),
            socialStatusModel(params),
            additionalInformationModel(params),
            readyButtonModel(params, medianSalary, isReadyButtonProgress)
        )
    }

    // The employment type radio buttons report a type that is never null.
    private fun employmentTypeModel(params: CvParams) = ResumeEmploymentTypeDelegate.Model(
        params,
        navigationManager::showResumeTypeHintDialog
    ) { type -> type?.let(listener::setEmploymentType) }

    /**
     * Receives the whole resourcesRepo rather than a getString reference. The callbacks are
     * positional, and all but the last are no-argument clicks, so swapping two of them would still
     * compile.
     */
    private fun personalDataModel(params: CvParams) = CreateResumePersonalDataDelegate.Model(
        params,
        resourcesRepo,
        listener::clickUpdateImageButton,
        listener::clickChangeImageButton,
        listener::clickRestoreLastPhotoButton,
        listener::clickNationalityButton,
        listener::setJobPermissionType
    )

    /**
     * Region and subregion clicks are separate callbacks; the fill-in button reports through the
     * shared clickFillInFromProfileButton.
     */
    private fun placeOfResidenceModel(params: CvParams) = ResumePlaceOfResidenceDelegate.Model(
        params,
        listener::clickFillInFromProfileButton,
        listener::clickRegionButton,
        listener::clickSubRegionButton
    )

    /**
     * Arguments are positional, and social networks comes before messengers here, the reverse of
     * the Listener's order. Both are no-argument clicks, so a swap would compile and send each
     * button to the other handler.
     */
    private fun contactsModel(params: CvParams, errorFieldId: String) = ResumeContactsDelegate.Model(
        params,
        errorFieldId,
        resourcesRepo,
        listener::clickFillInFromProfileButton,
        listener::clickContactItem,
        listener::clickSocialNetworksButton,
        listener::clickMessengersButton,
        listener::clickCreateContactsAddButton,
        listener::updateSendMessageInLk
    )

    /**
     * medianSalary.value passes the Optional's content, not the wrapper. setSalary and
     * setSalaryMax share one function type, as do several clicks, so their positions must match
     * the Model's constructor exactly.
     */
    private fun preferredJobModel(
        params: CvParams,
        medianSalary: Optional<MedianSalaryUiModel>,
        errorFieldId: String
    ) = CreateResumePreferredJobDelegate.Model(
        params,
        medianSalary.value,
        errorFieldId,
        resourcesRepo::getString,
        listener::setPosition,
        listener::clickTypicalPositionButton,
        listener::clickProfessionButton,
        listener::clickProfessionalSphereButton,
        listener::setScheduleType,
        listener::clickShiftTypesButton,
        listener::setScheduleTypeComment,
        listener::setBusyType,
        listener::setSalary,
        listener::setSalaryMax,
        listener::clickReleaseDateButton,
        listener::setRetrainingType,
        listener::setBusinessTripType
    )

    /**
     * Used in all three layouts. errorFieldId is passed so the section gets the current error id,
     * and WORK_HISTORY_REQUIRED_FIELD_ID maps to this model in delegateModelWithFieldIds.
     */
    private fun workExperienceModel(params: CvParams, errorFieldId: String) = ResumeWorkExperienceDelegate.Model(
        params,
        errorFieldId,
        listener::clickFillInFromProfileButton,
        listener::clickWorkHistoryItem
    )

    /**
     * Unwraps salaryBySkills just as preferredJobModel unwraps medianSalary; recommendedSkills is
     * passed as the caller built it.
     */
    private fun skillsModel(
        params: CvParams,
        salaryBySkills: Optional<SalaryModel>,
        recommendedSkills: String
    ) = ResumeSkillsDelegate.Model(
        params,
        resourcesRepo,
        salaryBySkills.value,
        recommendedSkills,
        listener::clickFillInFromProfileButton,
        listener::clickHardSkillHideNotificationButton,
        listener::clickSkillItemDeleteButton,
        listener::clickSkillAddButton
    )

    /**
     * Carries setMinorEducationStatus in every layout, not only in the minor citizen's one.
     */
    private fun educationsModel(params: CvParams, errorFieldId: String) = ResumeEducationsDelegate.Model(
        params,
        errorFieldId,
        listener::clickFillInFromProfileButton,
        listener::setMinorEducationStatus,
        listener::clickEducationItem
    )

    // The languages section reports a nullable section type; it is always Languages in practice.
    private fun languagesModel(params: CvParams, allLanguages: List<LanguageModel>) = ResumeLanguagesDelegate.Model(
        params,
        allLanguages,
        { type -> type?.let(listener::clickFillInFromProfileButton) },
        listener::clickLanguageItem
    )

    /**
     * Here resourcesRepo::getString comes before errorFieldId, the reverse of otherDocumentsModel.
     * Each order follows its own Model constructor, so argument order can't be copied from one
     * builder to another.
     */
    private fun additionalEducationsModel(params: CvParams, errorFieldId: String) = ResumeAdditionalEducationsDelegate.Model(
        params,
        resourcesRepo::getString,
        errorFieldId,
        listener::clickFillInFromProfileButton,
        listener::clickCourseItem,
        listener::clickCompletedEducationProgram
    )

    /**
     * An error id equal to OTHER_DOCUMENTS_REQUIRED_FIELD_ID scrolls to this section when no view
     * carries that tag.
     */
    private fun otherDocumentsModel(params: CvParams, errorFieldId: String) = ResumeOtherDocumentsDelegate.Model(
        params,
        errorFieldId,
        resourcesRepo::getString,
        listener::clickFillInFromProfileButton,
        listener::clickOtherDocumentsButton
    )

    /**
     * Social status gets no errorFieldId and has no entry in delegateModelWithFieldIds, so it
     * takes no part in error scrolling.
     */
    private fun socialStatusModel(params: CvParams) = ResumeSocialStatusDelegate.Model(
        params,
        resourcesRepo::getString,
        listener::clickFillInFromProfileButton,
        listener::clickSocialsButton
    )

    /**
     * Like social status, this section gets no errorFieldId; its fill-in click takes the same path
     * as the other sections.
     */
    private fun additionalInformationModel(params: CvParams) = CreateResumeAdditionalInformationDelegate.Model(
        params,
        listener::clickFillInFromProfileButton,
        listener::setOtherInfo
    )

    /**
     * The ready button also takes the median salary, unwrapped from the Optional, along with
     * isReadyButtonProgress as given by the caller.
     */
    private fun readyButtonModel(
        params: CvParams,
        medianSalary: Optional<MedianSalaryUiModel>,
        isReadyButtonProgress: Boolean
    ) = ReadyButtonDelegate.Model(params, medianSalary.value, isReadyButtonProgress, listener::clickReadyButton)

    /**
     * Both values below are built once and shared by every ResumeCreateAdapter instance.
     */
    companion object {
        /**
         * A pair counts as the same item, or as unchanged, if any section model's check says so;
         * only the preferred job and additional information sections send payloads.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(
            { oldItem, newItem ->
                ResumeEmploymentTypeDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        // The infix or on Boolean does not short-circuit, so every section check
                        // runs for each pair compared.
                        CreateResumePersonalDataDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ResumePlaceOfResidenceDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ResumeContactsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CreateResumePreferredJobDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CreateResumeServicesProvidedDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ResumeEvaluationOfCompletedWorksDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ResumeWorkExperienceDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ResumeSkillsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CreateResumeTestsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CreateResumeAchievementsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ResumeBusinessActivitiesDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ResumeEducationsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ResumeLanguagesDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ResumeAdditionalEducationsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ResumeOtherDocumentsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ResumeSocialStatusDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        CreateResumeAdditionalInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                        ReadyButtonDelegate.Model.areItemsTheSame(oldItem, newItem)
            },
            { oldItem, newItem ->
                ResumeEmploymentTypeDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        // Contents follow the same rule: true if any section's check returns true.
                        // The payload lambda below asks the preferred job section first and uses
                        // the additional information payload only when that gives null.
                        CreateResumePersonalDataDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ResumePlaceOfResidenceDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ResumeContactsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CreateResumePreferredJobDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CreateResumeServicesProvidedDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ResumeEvaluationOfCompletedWorksDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ResumeWorkExperienceDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ResumeSkillsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CreateResumeTestsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CreateResumeAchievementsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ResumeBusinessActivitiesDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ResumeEducationsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ResumeLanguagesDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ResumeAdditionalEducationsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ResumeOtherDocumentsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ResumeSocialStatusDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        CreateResumeAdditionalInformationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                        ReadyButtonDelegate.Model.areContentsTheSame(oldItem, newItem)
            },
            { oldItem, newItem ->
                CreateResumePreferredJobDelegate.Model.changePayload(oldItem, newItem)
                    ?: CreateResumeAdditionalInformationDelegate.Model.changePayload(oldItem, newItem)
            }
        )

        // Links an error field id to the section model that shows the field; the first match wins.
        private val delegateModelWithFieldIds: List<Pair<Class<out Any>, List<String>>> = listOf(
            CreateResumePreferredJobDelegate.Model::class.java to CvPositionUiModel.REQUIRED_FIELD_IDS,
            CreateResumeServicesProvidedDelegate.Model::class.java to listOf(CvParams.SERVICES_PROVIDED_REQUIRED_FIELD_ID),
            ResumeWorkExperienceDelegate.Model::class.java to listOf(CvParams.WORK_HISTORY_REQUIRED_FIELD_ID),
            ResumeBusinessActivitiesDelegate.Model::class.java to listOf(CvParams.BUSINESS_ACTIVITIES_REQUIRED_FIELD_ID),
            ResumeEducationsDelegate.Model::class.java to listOf(CvParams.EDUCATIONS_REQUIRED_FIELD_ID),
            ResumeAdditionalEducationsDelegate.Model::class.java to listOf(CvParams.COURSES_REQUIRED_FIELD_ID),
            ResumeLanguagesDelegate.Model::class.java to listOf(CvParams.LANGUAGES_REQUIRED_FIELD_ID),
            ResumeOtherDocumentsDelegate.Model::class.java to listOf(CvParams.OTHER_DOCUMENTS_REQUIRED_FIELD_ID),
        )
    }
}
