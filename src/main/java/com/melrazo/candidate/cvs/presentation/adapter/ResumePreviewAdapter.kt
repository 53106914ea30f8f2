/*
 * Builds the list of cards for a resume preview and drives the list adapter that shows them. A
 * caller passes a CvParams snapshot plus salary, skill and language data to getAdapterItems. It
 * picks one of three card layouts by employment type and returns model objects whose callbacks
 * point at Listener methods. That list then goes to submitList. One DelegateListAdapter, built
 * with a delegate per model class and a shared diff callback, renders and compares the cards.
 * smoothScrollToFieldId maps a validation field id to the model class that shows that field, so
 * the adapter can scroll to it.
 */
package com.melrazo.candidate.cvs.presentation.adapter

import com.melrazo.candidate.cvs.presentation.adapter.delegate.ResumeCertificatesDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.ResumeEvaluationOfCompletedWorksDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.ResumeModerationInfoDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.ResumeSkillsDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.ResumeTestsDelegate
import com.melrazo.candidate.cvs.presentation.adapter.delegate.ResumeVisibilityDelegate
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.MinorEducationStatus
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.BusinessActivityModel
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.CertificateModel
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.models.cv.ServiceAndPriceModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.models.professions.SalaryModel
import com.melrazo.core.domain.models.regions.RelocationModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.adapter.delegate.ReadyButtonDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeAchievementsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeAdditionalEducationsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeAdditionalInformationDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeBusinessActivitiesDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeContactsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeEducationsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeLanguagesDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeOtherDocumentsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumePersonalDataDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumePositionDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumePreferredJobDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeRelocationsDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeServicesProvidedDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeSocialStatusDelegate
import com.melrazo.core.presentation.adapter.delegate.ResumeWorkExperienceDelegate

/**
 * Keeps no list of its own: the current items live inside adapter, and each change arrives as a
 * freshly built list from getAdapterItems passed to submitList. The listener and resourcesRepo are
 * captured once and handed to every model built, so all cards of all layouts share the same two
 * objects.
 */
class ResumePreviewAdapter(
    private val listener: Listener,
    private val resourcesRepo: ResourcesRepo
) {

    /**
     * Receives every user action from the preview cards. This class never calls these methods
     * itself; it passes them as method references into the card models, which invoke them. Not
     * every method is wired in every layout: clickServicesProvidedButton, clickServiceAndPriceItem
     * and setShortJobRatingVisible are reachable only for short-term employment.
     * clickSkillAddButton, clickTestsButton and clickLanguageItem are reachable only in the
     * permanent and minor-citizen layouts.
     */
    interface Listener {
        fun clickAchievementsButton()
        fun clickAdditionalInformationButton()
        fun clickBusinessActivityItem(model: BusinessActivityModel?)
        fun clickCertificateItem(model: CertificateModel?)
        fun clickChangeImageButton()
        fun clickCompletedEducationProgram()
        fun clickContactItem(model: ContactModel)
        fun clickCourseItem(model: CourseModel?)
        fun clickCreateContactsAddButton()
        fun clickEducationItem(model: EducationModel?)
        /**
         * Passed to the skills card as onRecommendedSkillHideNotificationClick, in the same model
         * that receives the recommendedSkills string.
         */
        fun clickHardSkillHideNotificationButton()
        fun clickLanguageItem(model: LanguageLevelModel?)
        fun clickMessengersButton()
        fun clickOtherDocumentsButton()
        fun clickPersonalDataEditButton()
        fun clickPreferredJobEditButton()
        /**
         * Wired to the ready button card in all three layouts; that same model receives
         * isReadyButtonProgress as isProgressShow.
         */
        fun clickReadyButton()
        fun clickRelocationItem(model: RelocationModel?)
        fun clickServiceAndPriceItem(model: ServiceAndPriceModel?)
        fun clickServicesProvidedButton()
        fun clickSkillAddButton()
        /**
         * Receives the SkillUiModel of the skill whose delete button was tapped; only the skills
         * card calls it, and that card exists only in the permanent and minor-citizen layouts.
         */
        fun clickSkillItemDeleteButton(model: SkillUiModel)
        fun clickSocialNetworksButton()
        /**
         * Handed to the social status card under its onOtherDocumentsButtonClick parameter, so
         * that card's button ends here and not in clickOtherDocumentsButton.
         */
        fun clickSocialsButton()
        fun clickTestsButton()
        fun clickWorkHistoryItem(model: WorkHistoryModel?)
        fun onBlacklistCompaniesClick()
        /**
         * Wired into the visibility card in all three layouts as onBlackListChange; the company
         * list is nullable, so implementations must accept a selection that comes with no list.
         */
        fun onVisibilityTypeSelected(type: VisibilityType, blacklistCompanies: List<CompanyBlackListModel>?)
        /**
         * Passed to the educations card in every layout as onMinorEducationStatusChange, including
         * the permanent and short-term layouts.
         */
        fun setMinorEducationStatus(type: MinorEducationStatus?)
        /**
         * Only the short-term layout wires this, through the evaluation-of-completed-works card's
         * onShortJobRatingVisibleChange.
         */
        fun setShortJobRatingVisible(isChecked: Boolean)
    }

    /**
     * The diff rules and the field-id table do not depend on the listener or the repo, so one
     * shared copy serves every instance.
     */
    companion object {

        /**
         * Typed on Any because one list mixes many model classes. Each Model exposes its own check
         * that takes two Any values. The results are joined with the infix Boolean or, which,
         * unlike ||, does not short-circuit, so all 22 checks run on every comparison. A pair
         * counts as the same item, or as unchanged, as soon as any one check says so. A new card
         * model must be added to both chains as well as to the builder below; otherwise only the
         * other models' checks judge it.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(
            { oldItem, newItem ->
                ResumeModerationInfoDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeVisibilityDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumePositionDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumePersonalDataDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumePreferredJobDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeServicesProvidedDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeContactsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeEvaluationOfCompletedWorksDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeWorkExperienceDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeSkillsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeTestsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeAchievementsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeBusinessActivitiesDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeEducationsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeAdditionalEducationsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeCertificatesDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeLanguagesDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeOtherDocumentsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeRelocationsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeSocialStatusDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ResumeAdditionalInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ReadyButtonDelegate.Model.areItemsTheSame(oldItem, newItem)
            },
            { oldItem, newItem ->
                ResumeModerationInfoDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeVisibilityDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumePositionDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumePersonalDataDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumePreferredJobDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeServicesProvidedDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeContactsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeEvaluationOfCompletedWorksDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeWorkExperienceDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeSkillsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeTestsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeAchievementsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeBusinessActivitiesDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeEducationsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeAdditionalEducationsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeCertificatesDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeLanguagesDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeOtherDocumentsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeRelocationsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeSocialStatusDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ResumeAdditionalInformationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ReadyButtonDelegate.Model.areContentsTheSame(oldItem, newItem)
            }
        )

        // Links an error field id to the delegate model that shows this field
        private val delegateModelWithFieldIds: Set<Pair<Class<out Any>, String>> = setOf(
            ResumePreferredJobDelegate.Model::class.java to "position",
            ResumePreferredJobDelegate.Model::class.java to "position@ProhibitedCharactersError",
            ResumePreferredJobDelegate.Model::class.java to "professionalSphere",
            ResumePreferredJobDelegate.Model::class.java to "shiftTypes",
            ResumePreferredJobDelegate.Model::class.java to "scheduleTypeComment",
            ResumePreferredJobDelegate.Model::class.java to "salary",
            ResumePreferredJobDelegate.Model::class.java to "salary@mrotError",
            ResumePreferredJobDelegate.Model::class.java to "salary@biggerError",
            ResumePreferredJobDelegate.Model::class.java to "salary@biggerSalaryMaxError",
            ResumePreferredJobDelegate.Model::class.java to "releaseDate",
            ResumeServicesProvidedDelegate.Model::class.java to "servicesProvided",
            ResumeWorkExperienceDelegate.Model::class.java to "workHistory",
            ResumeBusinessActivitiesDelegate.Model::class.java to "businessActivities",
            ResumeEducationsDelegate.Model::class.java to "educations",
            ResumeAdditionalEducationsDelegate.Model::class.java to "courses",
            ResumeCertificatesDelegate.Model::class.java to "certificates",
            ResumeRelocationsDelegate.Model::class.java to "relocations"
        )
    }

    /**
     * Built once per instance. Each addDelegate pairs a model class with the delegate that renders
     * it, so every object in a submitted list must be an instance of one of these 22 classes. The
     * order in which cards appear is set by the lists built in the layout functions below, not by
     * this registration.
     */
    val adapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
        .addDelegate(ResumeModerationInfoDelegate.Model::class.java, ResumeModerationInfoDelegate())
        .addDelegate(ResumeVisibilityDelegate.Model::class.java, ResumeVisibilityDelegate())
        .addDelegate(ResumePositionDelegate.Model::class.java, ResumePositionDelegate())
        .addDelegate(ResumePersonalDataDelegate.Model::class.java, ResumePersonalDataDelegate())
        .addDelegate(ResumePreferredJobDelegate.Model::class.java, ResumePreferredJobDelegate())
        .addDelegate(ResumeServicesProvidedDelegate.Model::class.java, ResumeServicesProvidedDelegate())
        .addDelegate(ResumeContactsDelegate.Model::class.java, ResumeContactsDelegate())
        .addDelegate(ResumeEvaluationOfCompletedWorksDelegate.Model::class.java, ResumeEvaluationOfCompletedWorksDelegate())
        .addDelegate(ResumeWorkExperienceDelegate.Model::class.java, ResumeWorkExperienceDelegate())
        .addDelegate(ResumeSkillsDelegate.Model::class.java, ResumeSkillsDelegate())
        .addDelegate(ResumeTestsDelegate.Model::class.java, ResumeTestsDelegate())
        .addDelegate(ResumeAchievementsDelegate.Model::class.java, ResumeAchievementsDelegate())
        .addDelegate(ResumeBusinessActivitiesDelegate.Model::class.java, ResumeBusinessActivitiesDelegate())
        .addDelegate(ResumeEducationsDelegate.Model::class.java, ResumeEducationsDelegate())
        .addDelegate(ResumeAdditionalEducationsDelegate.Model::class.java, ResumeAdditionalEducationsDelegate())
        .addDelegate(ResumeCertificatesDelegate.Model::class.java, ResumeCertificatesDelegate())
        .addDelegate(ResumeLanguagesDelegate.Model::class.java, ResumeLanguagesDelegate())
        .addDelegate(ResumeOtherDocumentsDelegate.Model::class.java, ResumeOtherDocumentsDelegate())
        .addDelegate(ResumeRelocationsDelegate.Model::class.java, ResumeRelocationsDelegate())
        .addDelegate(ResumeSocialStatusDelegate.Model::class.java, ResumeSocialStatusDelegate())
        .addDelegate(ResumeAdditionalInformationDelegate.Model::class.java, ResumeAdditionalInformationDelegate())
        .addDelegate(ReadyButtonDelegate.Model::class.java, ReadyButtonDelegate())
        .build()

    /**
     * Hands the list straight to the inner adapter, where cards are compared through
     * DIFF_CALLBACK. After each CvParams change, pass it a new list from getAdapterItems rather
     * than a modified old one.
     */
    fun submitList(list: List<Any>) = adapter.submitList(list)

    /**
     * Looks up which model class shows the given field, then asks the inner adapter to scroll
     * there. For example, "salary@mrotError" matches the pair for
     * ResumePreferredJobDelegate.Model, so that class is passed along with the id. An id not in
     * the table, such as "contacts", gives a null class, and only the id carries information.
     */
    fun smoothScrollToFieldId(errorFieldId: String) {
        // Matching is exact string equality, so suffixed ids such as
        // "position@ProhibitedCharactersError" need entries of their own. Each id appears once in
        // the table, so the first match is the only one.
        val delegateClass = delegateModelWithFieldIds.find { it.second == errorFieldId }?.first
        // The class is passed whether or not the current list holds such an item. In the
        // short-term layout, "salary" still resolves to the preferred-job model although that
        // layout builds no preferred-job card.
        adapter.smoothScrollToFieldId(errorFieldId = errorFieldId, modelClass = delegateClass)
    }

    /**
     * Builds the full ordered item list for one render from the current resume state. errorFieldId
     * is forwarded unchanged to every card model that takes it. The two Optional arguments are
     * unwrapped with .value before they reach the skills and ready-button models. The result is
     * meant for submitList.
     */
    fun getAdapterItems(
        params: CvParams,
        medianSalary: Optional<MedianSalaryUiModel>,
        salaryBySkills: Optional<SalaryModel>,
        recommendedSkills: String,
        allLanguages: List<LanguageModel>,
        isReadyButtonProgress: Boolean,
        errorFieldId: String
    ): List<Any> {
        // The when is an expression with no else branch, so it must cover every EmploymentType
        // value. Adding a value will not compile until a layout is chosen for it here.
        return when (params.employmentType) {
            // Permanent employment gets every input, since its layout builds both the skills card
            // and the languages card.
            EmploymentType.PERMANENT_EMPLOYMENT -> getPermanentEmploymentAdapterItems(
                params = params,
                medianSalary = medianSalary,
                salaryBySkills = salaryBySkills,
                recommendedSkills = recommendedSkills,
                allLanguages = allLanguages,
                isReadyButtonProgress = isReadyButtonProgress,
                errorFieldId = errorFieldId
            )
            // The short-term layout takes no salaryBySkills, recommendedSkills or allLanguages,
            // because it builds no skills or languages card; those arguments are dropped for this
            // type.
            EmploymentType.SHORT_TERM_EMPLOYMENT -> getShortTermEmploymentAdapterItems(
                params = params,
                medianSalary = medianSalary,
                isReadyButtonProgress = isReadyButtonProgress,
                errorFieldId = errorFieldId
            )
            // Minor-citizen resumes take the same inputs as permanent ones but get a shorter set
            // of cards.
            EmploymentType.RESUME_OF_MINOR_CITIZEN -> getResumeOfMinorCitizenAdapterItems(
                params = params,
                medianSalary = medianSalary,
                salaryBySkills = salaryBySkills,
                recommendedSkills = recommendedSkills,
                allLanguages = allLanguages,
                isReadyButtonProgress = isReadyButtonProgress,
                errorFieldId = errorFieldId
            )
        }
    }

    /**
     * Produces the largest layout, 20 cards: moderation info, visibility, position, personal data,
     * contacts, preferred job, work experience, skills, tests, achievements, business activities,
     * educations, languages, additional education, certificates, other documents, social status,
     * relocations, additional information and the ready button. Every argument is a constructor
     * call, so listOfNotNull keeps all of them, and list order is the order handed to the adapter.
     * Only the skills card sees salaryBySkills and recommendedSkills, and only the ready button
     * sees medianSalary.
     */
    private fun getPermanentEmploymentAdapterItems(
        params: CvParams,
        medianSalary: Optional<MedianSalaryUiModel>,
        salaryBySkills: Optional<SalaryModel>,
        recommendedSkills: String,
        allLanguages: List<LanguageModel>,
        isReadyButtonProgress: Boolean,
        errorFieldId: String
    ): List<Any> = listOfNotNull(
        ResumeModerationInfoDelegate.Model(params),
        ResumeVisibilityDelegate.Model(
            params = params,
            onVisibilityTypeSelected = listener::onVisibilityTypeSelected,
            onBlacklistCompaniesClick = listener::onBlacklistCompaniesClick
        ),
        ResumePositionDelegate.Model(params),
        ResumePersonalDataDelegate.Model(
            params = params,
            resourcesRepo = resourcesRepo,
            onPhotoButtonClick = listener::clickChangeImageButton,
            onEditButtonClick = listener::clickPersonalDataEditButton
        ),
        ResumeContactsDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            resourcesRepo = resourcesRepo,
            onItemClick = listener::clickContactItem,
            onAddButtonClick = listener::clickCreateContactsAddButton,
            onMessengersClick = listener::clickMessengersButton,
            onSocialNetworksClick = listener::clickSocialNetworksButton
        ),
        ResumePreferredJobDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            getString = resourcesRepo::getString,
            onEditButtonClick = listener::clickPreferredJobEditButton
        ),
        ResumeWorkExperienceDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            onItemClick = listener::clickWorkHistoryItem
        ),
        ResumeSkillsDelegate.Model(
            params = params,
            resources = resourcesRepo,
            salaryBySkills = salaryBySkills.value,
            recommendedSkills = recommendedSkills,
            onHideNotificationButtonClick = listener::clickHardSkillHideNotificationButton,
            onItemDeleteButtonClick = listener::clickSkillItemDeleteButton,
            onAddButtonClick = listener::clickSkillAddButton
        ),
        ResumeTestsDelegate.Model(onTestsButtonClick = listener::clickTestsButton),
        ResumeAchievementsDelegate.Model(
            params = params,
            onEditButtonClick = listener::clickAchievementsButton
        ),
        ResumeBusinessActivitiesDelegate.Model(
            params,
            errorFieldId,
            listener::clickBusinessActivityItem,
            listener::clickBusinessActivityItem,
            listener::clickBusinessActivityItem
        ),
        ResumeEducationsDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            onItemClick = listener::clickEducationItem,
            onMinorEducationStatusClick = listener::setMinorEducationStatus
        ),
        ResumeLanguagesDelegate.Model(
            params = params,
            allLanguages = allLanguages,
            onItemClick = listener::clickLanguageItem
        ),
        ResumeAdditionalEducationsDelegate.Model(
            params = params,
            getString = resourcesRepo::getString,
            errorFieldId = errorFieldId,
            onItemClick = listener::clickCourseItem,
            onCompletedEducationProgramClick = listener::clickCompletedEducationProgram
        ),
        ResumeCertificatesDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            getString = resourcesRepo::getString,
            onItemClick = listener::clickCertificateItem
        ),
        ResumeOtherDocumentsDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            getString = resourcesRepo::getString,
            onOtherDocumentsButtonClick = listener::clickOtherDocumentsButton
        ),
        ResumeSocialStatusDelegate.Model(
            params = params,
            getString = resourcesRepo::getString,
            onItemClick = listener::clickSocialsButton
        ),
        ResumeRelocationsDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            onItemClick = listener::clickRelocationItem
        ),
        ResumeAdditionalInformationDelegate.Model(
            params = params,
            onEditButtonClick = listener::clickAdditionalInformationButton
        ),
        ReadyButtonDelegate.Model(
            params = params,
            medianSalary = medianSalary.value,
            isReadyButtonProgress = isReadyButtonProgress,
            onReadyButtonClick = listener::clickReadyButton
        )
    )

    /**
     * Builds 15 cards. Compared with the permanent layout, it adds the services-provided card
     * after personal data and the evaluation-of-completed-works card after contacts. It leaves out
     * preferred job, skills, tests, business activities, languages, certificates and relocations.
     * Error ids tied in delegateModelWithFieldIds to those missing cards therefore resolve to a
     * class with no item in this list.
     */
    private fun getShortTermEmploymentAdapterItems(
        params: CvParams,
        medianSalary: Optional<MedianSalaryUiModel>,
        isReadyButtonProgress: Boolean,
        errorFieldId: String
    ): List<Any> = listOfNotNull(
        ResumeModerationInfoDelegate.Model(params),
        ResumeVisibilityDelegate.Model(
            params = params,
            onVisibilityTypeSelected = listener::onVisibilityTypeSelected,
            onBlacklistCompaniesClick = listener::onBlacklistCompaniesClick
        ),
        ResumePositionDelegate.Model(params),
        ResumePersonalDataDelegate.Model(
            params = params,
            resourcesRepo = resourcesRepo,
            onPhotoButtonClick = listener::clickChangeImageButton,
            onEditButtonClick = listener::clickPersonalDataEditButton
        ),
        ResumeServicesProvidedDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            getString = resourcesRepo::getString,
            onEditButtonClick = listener::clickServicesProvidedButton,
            onServiceAndPriceClick = listener::clickServiceAndPriceItem
        ),
        ResumeContactsDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            resourcesRepo = resourcesRepo,
            onItemClick = listener::clickContactItem,
            onAddButtonClick = listener::clickCreateContactsAddButton,
            onMessengersClick = listener::clickMessengersButton,
            onSocialNetworksClick = listener::clickSocialNetworksButton
        ),
        ResumeEvaluationOfCompletedWorksDelegate.Model(
            params = params,
            onCheckedChange = listener::setShortJobRatingVisible
        ),
        ResumeWorkExperienceDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            onItemClick = listener::clickWorkHistoryItem
        ),
        ResumeAchievementsDelegate.Model(
            params = params,
            onEditButtonClick = listener::clickAchievementsButton
        ),
        ResumeEducationsDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            onItemClick = listener::clickEducationItem,
            onMinorEducationStatusClick = listener::setMinorEducationStatus
        ),
        ResumeAdditionalEducationsDelegate.Model(
            params = params,
            getString = resourcesRepo::getString,
            errorFieldId = errorFieldId,
            onItemClick = listener::clickCourseItem,
            onCompletedEducationProgramClick = listener::clickCompletedEducationProgram
        ),
        ResumeOtherDocumentsDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            getString = resourcesRepo::getString,
            onOtherDocumentsButtonClick = listener::clickOtherDocumentsButton
        ),
        ResumeSocialStatusDelegate.Model(
            params = params,
            getString = resourcesRepo::getString,
            onItemClick = listener::clickSocialsButton
        ),
        ResumeAdditionalInformationDelegate.Model(
            params = params,
            onEditButtonClick = listener::clickAdditionalInformationButton
        ),
        ReadyButtonDelegate.Model(
            params = params,
            medianSalary = medianSalary.value,
            isReadyButtonProgress = isReadyButtonProgress,
            onReadyButtonClick = listener::clickReadyButton
        )
    )

    /**
     * Builds 16 cards: the permanent layout minus achievements, business activities, certificates
     * and relocations. Here languages comes after additional education, while the permanent layout
     * places it between educations and additional education; keep that in mind when aligning the
     * lists. Skills and tests stay, so salaryBySkills, recommendedSkills and allLanguages are used
     * as in the permanent case.
     */
    private fun getResumeOfMinorCitizenAdapterItems(
        params: CvParams,
        medianSalary: Optional<MedianSalaryUiModel>,
        salaryBySkills: Optional<SalaryModel>,
        recommendedSkills: String,
        allLanguages: List<LanguageModel>,
        isReadyButtonProgress: Boolean,
        errorFieldId: String
    ): List<Any> = listOfNotNull(
        ResumeModerationInfoDelegate.Model(params),
        ResumeVisibilityDelegate.Model(
            params = params,
            onVisibilityTypeSelected = listener::onVisibilityTypeSelected,
            onBlacklistCompaniesClick = listener::onBlacklistCompaniesClick
        ),
        ResumePositionDelegate.Model(params),
        ResumePersonalDataDelegate.Model(
            params = params,
            resourcesRepo = resourcesRepo,
            onPhotoButtonClick = listener::clickChangeImageButton,
            onEditButtonClick = listener::clickPersonalDataEditButton
        ),
        ResumeContactsDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            resourcesRepo = resourcesRepo,
            onItemClick = listener::clickContactItem,
            onAddButtonClick = listener::clickCreateContactsAddButton,
            onMessengersClick = listener::clickMessengersButton,
            onSocialNetworksClick = listener::clickSocialNetworksButton
        ),
        ResumePreferredJobDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            getString = resourcesRepo::getString,
            onEditButtonClick = listener::clickPreferredJobEditButton
        ),
        ResumeWorkExperienceDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            onItemClick = listener::clickWorkHistoryItem
        ),
        ResumeSkillsDelegate.Model(
            params = params,
            resources = resourcesRepo,
            salaryBySkills = salaryBySkills.value,
            recommendedSkills = recommendedSkills,
            onHideNotificationButtonClick = listener::clickHardSkillHideNotificationButton,
            onItemDeleteButtonClick = listener::clickSkillItemDeleteButton,
            onAddButtonClick = listener::clickSkillAddButton
        ),
        ResumeTestsDelegate.Model(onTestsButtonClick = listener::clickTestsButton),
        ResumeEducationsDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            onItemClick = listener::clickEducationItem,
            onMinorEducationStatusClick = listener::setMinorEducationStatus
        ),
        ResumeAdditionalEducationsDelegate.Model(
            params = params,
            getString = resourcesRepo::getString,
            errorFieldId = errorFieldId,
            onItemClick = listener::clickCourseItem,
            onCompletedEducationProgramClick = listener::clickCompletedEducationProgram
        ),
        ResumeLanguagesDelegate.Model(
            params = params,
            allLanguages = allLanguages,
            onItemClick = listener::clickLanguageItem
        ),
        ResumeOtherDocumentsDelegate.Model(
            params = params,
            errorFieldId = errorFieldId,
            getString = resourcesRepo::getString,
            onOtherDocumentsButtonClick = listener::clickOtherDocumentsButton
        ),
        ResumeSocialStatusDelegate.Model(
            params = params,
            getString = resourcesRepo::getString,
            onItemClick = listener::clickSocialsButton
        ),
        ResumeAdditionalInformationDelegate.Model(
            params = params,
            onEditButtonClick = listener::clickAdditionalInformationButton
        ),
        ReadyButtonDelegate.Model(
            params = params,
            medianSalary = medianSalary.value,
            isReadyButtonProgress = isReadyButtonProgress,
            onReadyButtonClick = listener::clickReadyButton
        )
    )
}
