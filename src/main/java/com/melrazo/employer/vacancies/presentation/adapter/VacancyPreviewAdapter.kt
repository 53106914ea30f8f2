/*
 * Builds the item list for an employer's vacancy preview screen and owns the delegate-based list
 * adapter that renders it. A caller turns VacancyParams into a list of delegate models with
 * getAdapterItems, which picks one of two layouts by employment type, then hands that list to
 * submitList. Each model receives the vacancy data, resource lookups and callbacks bound to the
 * Listener, so every button, switch or checkbox in the preview reports back through that one
 * Listener. Companion tables supply the diff checks used on list updates and map an error field ID
 * to the section model that holds it, which smoothScrollToFieldId uses to scroll to the failing
 * field.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.adapter.delegate.ReadyButtonDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyAdditionalRequirementsDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyBasicInformationDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyContactInformationDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyNameAndSalaryDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyPositionRequirementsDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyPositionResponsibilitiesDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyPreliminaryInterviewDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyShortJobBasicInformationDelegate
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancySocialPackageDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.VacancyDetailsDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.VacancyModerationInfoDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.VacancyResponsibleManagersDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.VacancyStatisticsDelegate
import com.melrazo.employer.vacancies.presentation.adapter.delegates.VacancyVisibilityDelegate

/**
 * Holds one adapter for the whole preview; resourcesRepo is handed to some models whole and to
 * others only as a getString reference, and listener supplies every click callback bound in the
 * item builders.
 */
class VacancyPreviewAdapter(
    private val resourcesRepo: ResourcesRepo,
    private val listener: Listener,
) {

    /**
     * Receives every user action from the preview. Each method is bound by reference into one or
     * more delegate models, so an implementation sees clicks from both employment layouts through
     * the same method.
     */
    interface Listener {

        /**
         * Bound into the visibility model and receives the switch's new checked state.
         */
        fun clickVisibilitySwitch(isChecked: Boolean)

        /**
         * Bound into both the basic information model and the short job basic information model,
         * so it fires from either layout.
         */
        fun clickCompanyButton()

        /**
         * Bound into the statistics model in both layouts.
         */
        fun clickInternetResourceButton()

        /**
         * Reachable only from the permanent layout, through the basic information model.
         */
        fun clickBasicInformationEditButton()

        /**
         * Reachable only from the permanent layout, through the position responsibilities model.
         */
        fun clickPositionResponsibilitiesEditButton()

        fun clickPositionRequirementsEditButton()

        /**
         * Bound into the preliminary interview model, which appears in both layouts.
         */
        fun clickCompanyTestButton()

        fun clickOtherDocumentsButton()

        /**
         * Bound into the preliminary interview model, which passes the CompanyScriptModel tied to
         * the pressed button.
         */
        fun clickVideoInterviewButton(script: CompanyScriptModel?)

        /**
         * Reachable only from the permanent layout, through the vacancy details model.
         */
        fun clickVacancyDetailsEditButton()

        /**
         * Reachable only from the short-term layout, through the short job basic information
         * model.
         */
        fun clickTaskInformationEditButton()

        /**
         * Also wired only into the short job basic information model, so it fires only for
         * short-term vacancies.
         */
        fun clickTaskAttachmentButton()

        /**
         * Reachable only from the permanent layout, through the social package model.
         */
        fun clickSocialPackageEditButton()

        fun clickContactInformationEditButton()

        fun clickResponsibleManagersEditButton()

        /**
         * Bound into the ready button model that closes both layouts.
         */
        fun clickReadyButton()

        /**
         * Bound to the preliminary interview model's testing-mandatory checkbox and receives its
         * new state.
         */
        fun setTestingMandatory(isChecked: Boolean)

        /**
         * Bound to the preliminary interview model's video-interviewing-mandatory checkbox and
         * receives its new state.
         */
        fun setVideoInterviewingMandatory(isChecked: Boolean)

    }

    /**
     * Built once per instance, it registers a delegate for every model class either layout
     * produces, so one adapter can switch between the permanent and short-term lists. Each class
     * registered here is also compared in areItemsTheSame and areContentsTheSame below; a new
     * section needs an entry in all three places.
     */
    val adapter: DelegateListAdapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
        .addDelegate(VacancyModerationInfoDelegate.Model::class.java, VacancyModerationInfoDelegate())
        .addDelegate(VacancyVisibilityDelegate.Model::class.java, VacancyVisibilityDelegate())
        .addDelegate(VacancyNameAndSalaryDelegate.Model::class.java, VacancyNameAndSalaryDelegate())
        .addDelegate(VacancyStatisticsDelegate.Model::class.java, VacancyStatisticsDelegate())
        .addDelegate(
            VacancyShortJobBasicInformationDelegate.Model::class.java,
            VacancyShortJobBasicInformationDelegate(),
        )
        .addDelegate(VacancyBasicInformationDelegate.Model::class.java, VacancyBasicInformationDelegate())
        .addDelegate(
            VacancyPositionResponsibilitiesDelegate.Model::class.java,
            VacancyPositionResponsibilitiesDelegate(),
        )
        .addDelegate(
            VacancyPositionRequirementsDelegate.Model::class.java,
            VacancyPositionRequirementsDelegate(),
        )
        .addDelegate(
            VacancyAdditionalRequirementsDelegate.Model::class.java,
            VacancyAdditionalRequirementsDelegate(),
        )
        .addDelegate(
            VacancyPreliminaryInterviewDelegate.Model::class.java,
            VacancyPreliminaryInterviewDelegate(),
        )
        .addDelegate(VacancyDetailsDelegate.Model::class.java, VacancyDetailsDelegate())
        .addDelegate(VacancySocialPackageDelegate.Model::class.java, VacancySocialPackageDelegate())
        .addDelegate(
            VacancyContactInformationDelegate.Model::class.java,
            VacancyContactInformationDelegate(),
        )
        .addDelegate(
            VacancyResponsibleManagersDelegate.Model::class.java,
            VacancyResponsibleManagersDelegate(),
        )
        .addDelegate(ReadyButtonDelegate.Model::class.java, ReadyButtonDelegate())
        .build()

    /**
     * Forwards the list to the adapter, which was built with DIFF_CALLBACK for comparing items;
     * the expected input is the output of getAdapterItems.
     */
    fun submitList(list: List<Any>) {
        adapter.submitList(list)
    }

    /**
     * Finds the section model whose required field IDs include errorFieldId and passes that class,
     * together with the ID, to the adapter's scroll. The lookup walks delegateModelWithFieldIds in
     * declaration order, so the first matching entry wins. Example: an ID found only in
     * VacancyContactInformationDelegate.Model.REQUIRED_FIELD_IDS yields that model's class, while
     * an ID found in no list yields null.
     */
    fun smoothScrollToFieldId(errorFieldId: String) {
        val delegateModel: Class<*>? = delegateModelWithFieldIds
            .firstOrNull { (_, idList) -> idList.contains(errorFieldId) }
            ?.first
        adapter.smoothScrollToFieldId(errorFieldId, delegateModel)
    }

    /**
     * Chooses the layout from params.employmentType: permanent and short-term each get their own
     * builder, and any other value yields an empty list. The same errorFieldId is forwarded to
     * every section model that accepts one.
     */
    fun getAdapterItems(
        params: VacancyParams,
        isReadyButtonProgress: Boolean,
        errorFieldId: String,
    ): List<Any> {
        return when (params.employmentType) {
            EmploymentType.PERMANENT_EMPLOYMENT -> {
                getPermanentEmploymentAdapterItems(params, isReadyButtonProgress, errorFieldId)
            }
            EmploymentType.SHORT_TERM_EMPLOYMENT -> {
                getShortTermEmploymentAdapterItems(params, isReadyButtonProgress, errorFieldId)
            }
            else -> emptyList()
        }
    }

    /**
     * Builds the permanent employment layout; argument order fixes the item order in the returned
     * list, from moderation info down to the ready button. Unlike the short-term layout, it shows
     * basic information, position responsibilities, vacancy details and social package sections,
     * and no short job basic information section.
     */
    private fun getPermanentEmploymentAdapterItems(
        vacancyParams: VacancyParams,
        isReadyButtonProgress: Boolean,
        errorFieldId: String,
    ): List<Any> {
        // Every argument is a constructor call and so never null, which means listOfNotNull keeps
        // all fourteen models in the given order.
        return listOfNotNull(
            VacancyModerationInfoDelegate.Model(vacancyParams),
            VacancyVisibilityDelegate.Model(vacancyParams, listener::clickVisibilitySwitch),
            VacancyNameAndSalaryDelegate.Model(vacancyParams, resourcesRepo),
            VacancyStatisticsDelegate.Model(
                vacancyParams,
                resourcesRepo::getString,
                listener::clickInternetResourceButton,
            ),
            VacancyBasicInformationDelegate.Model(
                params = vacancyParams,
                errorFieldId = errorFieldId,
                getString = resourcesRepo::getString,
                onEditButtonClick = listener::clickBasicInformationEditButton,
                onCompanyButtonClick = listener::clickCompanyButton,
            ),
            VacancyPositionResponsibilitiesDelegate.Model(
                params = vacancyParams,
                errorFieldId = errorFieldId,
                onEditButtonClick = listener::clickPositionResponsibilitiesEditButton,
            ),
            VacancyPositionRequirementsDelegate.Model(
                params = vacancyParams,
                errorFieldId = errorFieldId,
                resources = resourcesRepo,
                onEditButtonClick = listener::clickPositionRequirementsEditButton,
            ),
            VacancyAdditionalRequirementsDelegate.Model(
                params = vacancyParams,
                resources = resourcesRepo,
                errorFieldId = errorFieldId,
                onOtherDocumentsButtonClick = listener::clickOtherDocumentsButton,
            ),
            VacancyPreliminaryInterviewDelegate.Model(
                params = vacancyParams,
                onCompanyTestButtonClick = listener::clickCompanyTestButton,
                onTestingMandatoryCheckedChanged = listener::setTestingMandatory,
                onVideoInterviewButtonClick = listener::clickVideoInterviewButton,
                onVideoInterviewingMandatoryCheckedChanged = listener::setVideoInterviewingMandatory,
            ),
            VacancyDetailsDelegate.Model(
                params = vacancyParams,
                errorFieldId = errorFieldId,
                resources = resourcesRepo,
                onEditButtonClick = listener::clickVacancyDetailsEditButton,
            ),
            VacancySocialPackageDelegate.Model(
                params = vacancyParams,
                resources = resourcesRepo,
                errorFieldId = errorFieldId,
                onEditButtonClick = listener::clickSocialPackageEditButton,
            ),
            VacancyContactInformationDelegate.Model(
                params = vacancyParams,
                errorFieldId = errorFieldId,
                onEditButtonClick = listener::clickContactInformationEditButton,
            ),
            VacancyResponsibleManagersDelegate.Model(
                params = vacancyParams,
                onEditButtonClick = listener::clickResponsibleManagersEditButton,
            ),
            ReadyButtonDelegate.Model(
                isReadyButtonProgress = isReadyButtonProgress,
                onReadyButtonClick = listener::clickReadyButton,
            ),
        )
    }

    /**
     * Builds the short-term layout: the same header items and trailing sections as the permanent
     * one, but a single short job basic information section, carrying the task information and
     * task attachment callbacks, stands in for the basic information and position responsibilities
     * sections. No vacancy details or social package section appears, so their edit callbacks
     * cannot fire here.
     */
    private fun getShortTermEmploymentAdapterItems(
        vacancyParams: VacancyParams,
        isReadyButtonProgress: Boolean,
        errorFieldId: String,
    ): List<Any> {
        // Eleven constructor results, none null, so listOfNotNull returns them all in this order.
        return listOfNotNull(
            VacancyModerationInfoDelegate.Model(vacancyParams),
            VacancyVisibilityDelegate.Model(vacancyParams, listener::clickVisibilitySwitch),
            VacancyNameAndSalaryDelegate.Model(vacancyParams, resourcesRepo),
            VacancyStatisticsDelegate.Model(
                vacancyParams,
                resourcesRepo::getString,
                listener::clickInternetResourceButton,
            ),
            VacancyShortJobBasicInformationDelegate.Model(
                params = vacancyParams,
                errorFieldId = errorFieldId,
                resources = resourcesRepo,
                onEditButtonClick = listener::clickTaskInformationEditButton,
                onCompanyButtonClick = listener::clickCompanyButton,
                onTaskAttachmentButtonClick = listener::clickTaskAttachmentButton,
            ),
            VacancyPositionRequirementsDelegate.Model(
                params = vacancyParams,
                errorFieldId = errorFieldId,
                resources = resourcesRepo,
                onEditButtonClick = listener::clickPositionRequirementsEditButton,
            ),
            VacancyAdditionalRequirementsDelegate.Model(
                params = vacancyParams,
                resources = resourcesRepo,
                errorFieldId = errorFieldId,
                onOtherDocumentsButtonClick = listener::clickOtherDocumentsButton,
            ),
            VacancyPreliminaryInterviewDelegate.Model(
                params = vacancyParams,
                onCompanyTestButtonClick = listener::clickCompanyTestButton,
                onTestingMandatoryCheckedChanged = listener::setTestingMandatory,
                onVideoInterviewButtonClick = listener::clickVideoInterviewButton,
                onVideoInterviewingMandatoryCheckedChanged = listener::setVideoInterviewingMandatory,
            ),
            VacancyContactInformationDelegate.Model(
                params = vacancyParams,
                errorFieldId = errorFieldId,
                onEditButtonClick = listener::clickContactInformationEditButton,
            ),
            VacancyResponsibleManagersDelegate.Model(
                params = vacancyParams,
                onEditButtonClick = listener::clickResponsibleManagersEditButton,
            ),
            ReadyButtonDelegate.Model(
                isReadyButtonProgress = isReadyButtonProgress,
                onReadyButtonClick = listener::clickReadyButton,
            ),
        )
    }

    /**
     * Shared by all instances, since neither the diff callback nor the field ID lookup depends on
     * instance state.
     */
    companion object {

        /**
         * Wraps the two comparison functions below by reference, so list updates use these
         * combined per-model checks.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(::areItemsTheSame, ::areContentsTheSame)

        /**
         * Asks each model type's own item check in turn and reports a match if any of them does.
         * Kotlin's infix or on Boolean does not short-circuit, so all fifteen checks run for every
         * comparison. A model type added to the adapter needs a line here too.
         */
        private fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            VacancyModerationInfoDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyVisibilityDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyNameAndSalaryDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyStatisticsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyShortJobBasicInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyBasicInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyPositionResponsibilitiesDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyPositionRequirementsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyAdditionalRequirementsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyPreliminaryInterviewDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyDetailsDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancySocialPackageDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyContactInformationDelegate.Model.areItemsTheSame(oldItem, newItem) or
                VacancyResponsibleManagersDelegate.Model.areItemsTheSame(oldItem, newItem) or
                ReadyButtonDelegate.Model.areItemsTheSame(oldItem, newItem)

        /**
         * Same shape as areItemsTheSame: each model type's content check is combined with
         * non-short-circuiting or, and a true from any one of them makes the pair count as
         * unchanged.
         */
        private fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            VacancyModerationInfoDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyVisibilityDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyNameAndSalaryDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyStatisticsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyShortJobBasicInformationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyBasicInformationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyPositionResponsibilitiesDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyPositionRequirementsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyAdditionalRequirementsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyPreliminaryInterviewDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyDetailsDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancySocialPackageDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyContactInformationDelegate.Model.areContentsTheSame(oldItem, newItem) or
                VacancyResponsibleManagersDelegate.Model.areContentsTheSame(oldItem, newItem) or
                ReadyButtonDelegate.Model.areContentsTheSame(oldItem, newItem)

        /**
         * Pairs each editable section model class with its REQUIRED_FIELD_IDS list for
         * smoothScrollToFieldId. setOf keeps insertion order, which decides the winner when an ID
         * appears in more than one list. Models not listed, such as the moderation, statistics,
         * preliminary interview or responsible managers models, can never be returned by the
         * lookup, and an ID absent from every listed REQUIRED_FIELD_IDS resolves to null.
         */
        private val delegateModelWithFieldIds: Set<Pair<Class<*>, List<String>>> = setOf(
            VacancyShortJobBasicInformationDelegate.Model::class.java
                to VacancyShortJobBasicInformationDelegate.Model.REQUIRED_FIELD_IDS,

            VacancyBasicInformationDelegate.Model::class.java
                to VacancyBasicInformationDelegate.Model.REQUIRED_FIELD_IDS,

            VacancyPositionResponsibilitiesDelegate.Model::class.java
                to VacancyPositionResponsibilitiesDelegate.Model.REQUIRED_FIELD_IDS,

            VacancyPositionRequirementsDelegate.Model::class.java
                to VacancyPositionRequirementsDelegate.Model.REQUIRED_FIELD_IDS,

            VacancyAdditionalRequirementsDelegate.Model::class.java
                to VacancyAdditionalRequirementsDelegate.Model.REQUIRED_FIELD_IDS,

            VacancyDetailsDelegate.Model::class.java
                to VacancyDetailsDelegate.Model.REQUIRED_FIELD_IDS,

            VacancySocialPackageDelegate.Model::class.java
                to VacancySocialPackageDelegate.Model.REQUIRED_FIELD_IDS,

            VacancyContactInformationDelegate.Model::class.java
                to VacancyContactInformationDelegate.Model.REQUIRED_FIELD_IDS,

        )

    }

}
