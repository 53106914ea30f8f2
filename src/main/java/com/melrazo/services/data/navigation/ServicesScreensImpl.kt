/*
 * Turns each navigation request in the services section into a FragmentScreen, which pairs a
 * navigation resource id with an optional argument bundle. The bundles are not built here. Each
 * target fragment's getArgumentsBundle helper builds its own, and the shared Gson is passed only
 * to helpers whose arguments are structured models such as forms, filters or course models. The
 * class keeps no state beyond that Gson, so every call returns a new screen description and calls
 * may come in any order. All form screens lead to DynamicFormFragment and differ only in the
 * action id and the DynamicFormType attached.
 */
package com.melrazo.services.data.navigation

import com.github.terrakok.cicerone.Screen
import com.google.gson.Gson
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.DocRequestsTab
import com.melrazo.core.domain.models.services.EkpCourseFilterParams
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.domain.models.services.EkpStatementFilter
import com.melrazo.core.domain.models.services.ServicesSection
import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.models.services.dto.ConfigurableForm
import com.melrazo.core.domain.models.services.dto.DynamicFormDTO
import com.melrazo.core.domain.models.services.dto.DynamicFormType
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.ServicesScreens
import com.melrazo.services.R
import com.melrazo.services.presentation.fragment.CertificatesAndExtractsFragment
import com.melrazo.services.presentation.fragment.DocRequestsFilterFragment
import com.melrazo.services.presentation.fragment.DynamicFormFragment
import com.melrazo.services.presentation.fragment.EducationalProgramFragment
import com.melrazo.services.presentation.fragment.EducationalProgramsFilterFragment
import com.melrazo.services.presentation.fragment.EkpStatementsFilterFragment
import com.melrazo.services.presentation.fragment.IndividualPlanAppealFragment
import com.melrazo.services.presentation.fragment.IndividualPlanFragment
import com.melrazo.services.presentation.fragment.ServicesSignInFragment
import com.melrazo.services.presentation.fragment.StatementsFilterFragment
import com.melrazo.services.presentation.individual_plan_services.IndividualPlanServicesFragment

/**
 * Gson is injected, not created per call, so every bundle serialized here uses one configuration.
 * Helpers that take only ids, plans or tabs never receive it.
 */
class ServicesScreensImpl(
    private val gson: Gson
): ServicesScreens {

    /**
     * Targets the services graph id itself rather than an action, so this is the only screen here
     * whose destination is not a transition from another screen.
     */
    override fun main() = FragmentScreen(
        fragmentResId = R.id.graphServices
    )

    override fun educationalPrograms() = FragmentScreen(
        fragmentResId = R.id.actionFromServicesToEducationalPrograms
    )

    /**
     * Only the current filter params are handed over, with no Gson, so that fragment's helper
     * stores them in the bundle by its own means.
     */
    override fun educationalProgramsFilter(params: EkpCourseFilterParams) = FragmentScreen(
        fragmentResId = R.id.actionFromEducationalProgramsToEducationalProgramsFilter,
        argumentsBundle = EducationalProgramsFilterFragment.getArgumentsBundle(
            params = params
        )
    )

    /**
     * The selected course and the active filter params both travel, serialized through Gson, so
     * the detail fragment gets the list's filter state along with the course.
     */
    override fun educationalProgram(
        model: EkpCourseModel,
        params: EkpCourseFilterParams
    ) = FragmentScreen(
        fragmentResId = R.id.actionFromEducationalProgramsToEducationalProgram,
        argumentsBundle = EducationalProgramFragment.getArgumentsBundle(
            model = model,
            params = params,
            gson = gson
        )
    )

    override fun individualPlans() = FragmentScreen(
        fragmentResId = R.id.actionFromServicesToIndividualPlans
    )

    override fun individualPlan(
        plan: IndividualPlanItem
    ) = FragmentScreen(
        fragmentResId = R.id.actionFromIndividualPlansToIndividualPlan,
        argumentsBundle = IndividualPlanFragment.getArgumentsBundle(plan)
    )

    override fun individualPlanAppeal(
        plan: IndividualPlanItem
    ) = FragmentScreen(
        fragmentResId = R.id.actionFromIndividualPlanToAppeal,
        argumentsBundle = IndividualPlanAppealFragment.getArgumentsBundle(plan)
    )

    /**
     * Passes only the plan id string, unlike the neighbouring plan screens, which receive the
     * whole IndividualPlanItem.
     */
    override fun individualPlanServices(
        planId: String
    ) = FragmentScreen(
        fragmentResId = R.id.actionFromIndividualPlanToIndividualPlanServices,
        argumentsBundle = IndividualPlanServicesFragment.getArgumentsBundle(planId)
    )

    override fun myCalendar() = FragmentScreen(
        fragmentResId = R.id.actionFromServicesToMyCalendar
    )

    /**
     * Picks the action from the form's type, so the transition starts from the screen that owns
     * that kind of form. For example, a DTO with formType Statement uses
     * actionFromStatementsToDynamicForm. Any type not listed falls through to
     * actionFromDynamicFormToDynamicForm, and the same Gson-built bundle is attached either way.
     */
    override fun dynamicFormFragment(
        formInfo: DynamicFormDTO
    ) = FragmentScreen(
        fragmentResId = when (formInfo.formType) {
            DynamicFormType.PersonPlan -> R.id.actionFromIndividualPlanToDynamicForm
            DynamicFormType.EducationProgram -> R.id.actionFromEducationalProgramToDynamicForm
            DynamicFormType.SupportMeasures -> R.id.actionFromSupportMeasuresToDynamicForm
            DynamicFormType.Statement -> R.id.actionFromStatementsToDynamicForm
            DynamicFormType.EkpStatement -> R.id.actionFromEkpStatementsToDynamicForm
            DynamicFormType.DocRequest -> R.id.actionFromCertificatesAndExtractsToDynamicForm
            else -> R.id.actionFromDynamicFormToDynamicForm
        },
        argumentsBundle = DynamicFormFragment.getArgumentsBundle(
            form = formInfo,
            gson = gson
        )
    )

    /**
     * Only EducationalProgram has its own entry action. Every other section, including any new
     * enum value, enters sign-in through the services-root action. The section and the nullable
     * title are both put in the bundle.
     */
    override fun signIn(
        section: ServicesSection,
        title: String?
    ) = FragmentScreen(
        fragmentResId = when (section) {
            ServicesSection.EducationalProgram -> R.id.actionFromEducationalProgramToServicesSignIn
            else -> R.id.actionFromServicesToServicesSignIn
        },
        argumentsBundle = ServicesSignInFragment.getArgumentsBundle(
            section = section,
            title = title
        )
    )

    /**
     * Reuses the sign-in action id but names fragmentServicesSignIn as the pop-up target with
     * popUpInclusive set, asking that the sign-in fragment itself be popped and not left beneath
     * the destination.
     */
    override fun signInExit() = FragmentScreen(
        fragmentResId = R.id.actionFromServicesToServicesSignIn,
        popUpToId = R.id.fragmentServicesSignIn,
        popUpToInclusive = true
    )

    /**
     * Wraps the raw BFF request in a ConfigurableForm tagged EducationProgram. Its action id
     * matches the one dynamicFormFragment picks for that type, so both entry points open the form
     * in the same way.
     */
    override fun educationStatement(
        formBffTdo: FJBffRequest
    ): Screen = FragmentScreen(
        fragmentResId = R.id.actionFromEducationalProgramToDynamicForm,
        argumentsBundle = DynamicFormFragment.getArgumentsBundle(
            form = ConfigurableForm(formBffTdo, DynamicFormType.EducationProgram),
            gson = gson
        )
    )

    override fun supportMeasures() = FragmentScreen(
        fragmentResId = R.id.actionFromServicesToSupportMeasures
    )

    /**
     * Same pattern with the SupportMeasures type and action. Keep the type and the action id
     * paired so they agree with dynamicFormFragment.
     */
    override fun supportMeasureForm(
        formBffTdo: FJBffRequest
    ): Screen = FragmentScreen(
        fragmentResId = R.id.actionFromSupportMeasuresToDynamicForm,
        argumentsBundle = DynamicFormFragment.getArgumentsBundle(
            form = ConfigurableForm(formBffTdo, DynamicFormType.SupportMeasures),
            gson = gson
        )
    )

    /**
     * Opens the plain statements list, while citizensStatements below opens the Ekp statements
     * screen.
     */
    override fun statements() = FragmentScreen(
        fragmentResId = R.id.actionFromServicesToStatements
    )

    override fun citizensStatements() = FragmentScreen(
        fragmentResId = R.id.actionFromServicesToEkpStatements
    )

    /**
     * The StatementFilter is serialized through Gson into the bundle. Ekp statements use a
     * separate filter type and fragment.
     */
    override fun statementsFilter(
        statementFilter: StatementFilter
    ) = FragmentScreen(
        fragmentResId = R.id.actionFromStatementsToStatementsFilter,
        argumentsBundle = StatementsFilterFragment.getArgumentsBundle(
            statementFilter = statementFilter,
            gson = gson
        )
    )

    override fun ekpStatementsFilter(
        statementFilter: EkpStatementFilter
    ) = FragmentScreen(
        fragmentResId = R.id.actionFromEkpStatementsToStatementsFilter,
        argumentsBundle = EkpStatementsFilterFragment.getArgumentsBundle(
            statementFilter = statementFilter,
            gson = gson
        )
    )

    /**
     * Pairs the Statement type with the statements-to-form action, as dynamicFormFragment does for
     * that type.
     */
    override fun statementDetails(
        formBffTdo: FJBffRequest
    ): Screen = FragmentScreen(
        fragmentResId = R.id.actionFromStatementsToDynamicForm,
        argumentsBundle = DynamicFormFragment.getArgumentsBundle(
            form = ConfigurableForm(formBffTdo, DynamicFormType.Statement),
            gson = gson
        )
    )

    /**
     * Pairs the EkpStatement type with the Ekp-statements-to-form action, which also matches
     * dynamicFormFragment.
     */
    override fun ekpStatementDetails(
        formBffTdo: FJBffRequest
    ): Screen = FragmentScreen(
        fragmentResId = R.id.actionFromEkpStatementsToDynamicForm,
        argumentsBundle = DynamicFormFragment.getArgumentsBundle(
            form = ConfigurableForm(formBffTdo, DynamicFormType.EkpStatement),
            gson = gson
        )
    )

    /**
     * Gson is passed positionally here, since this helper is called without named arguments.
     */
    override fun docRequestsFilter(
        filter: DocRequestFilter
    ) = FragmentScreen(
        fragmentResId = R.id.actionFromCertificatesAndExtractsToFilter,
        argumentsBundle = DocRequestsFilterFragment.getArgumentsBundle(filter, gson)
    )

    /**
     * Only the requested DocRequestsTab goes into the bundle, so no Gson is needed.
     */
    override fun certificatesAndExtracts(
        tab: DocRequestsTab
    ) = FragmentScreen(
        fragmentResId = R.id.actionFromServicesToCertificatesAndExtracts,
        argumentsBundle = CertificatesAndExtractsFragment.getArgumentsBundle(tab)
    )

}
