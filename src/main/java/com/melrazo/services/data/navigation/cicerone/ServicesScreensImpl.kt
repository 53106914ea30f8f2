/*
 * Maps each services destination declared by ServicesScreens to a Cicerone screen that pairs a
 * string key with a lambda that builds the matching fragment. A caller hands the returned screen
 * to a router, and the navigator runs the lambda only when it shows that destination, so each
 * navigation creates a new fragment from the arguments captured at call time. Four methods wrap a
 * form request in ConfigurableForm with a different DynamicFormType and all open
 * DynamicFormFragment, so one fragment class serves education, support-measure and statement
 * forms. The class keeps no state of its own.
 */
package com.melrazo.services.data.navigation.cicerone

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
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
import com.melrazo.core.domain.navigation.ServicesScreens
import com.melrazo.services.presentation.fragment.CertificatesAndExtractsFragment
import com.melrazo.services.presentation.fragment.DocRequestsFilterFragment
import com.melrazo.services.presentation.fragment.DynamicFormFragment
import com.melrazo.services.presentation.fragment.EducationalProgramFragment
import com.melrazo.services.presentation.fragment.EducationalProgramsFilterFragment
import com.melrazo.services.presentation.fragment.EducationalProgramsFragment
import com.melrazo.services.presentation.fragment.EkpStatementsFilterFragment
import com.melrazo.services.presentation.fragment.EkpStatementsFragment
import com.melrazo.services.presentation.fragment.IndividualPlanAppealFragment
import com.melrazo.services.presentation.fragment.IndividualPlanFragment
import com.melrazo.services.presentation.fragment.IndividualPlansFragment
import com.melrazo.services.presentation.fragment.MyCalendarFragment
import com.melrazo.services.presentation.fragment.ServicesFragment
import com.melrazo.services.presentation.fragment.ServicesSignInFragment
import com.melrazo.services.presentation.fragment.StatementsFilterFragment
import com.melrazo.services.presentation.fragment.StatementsFragment
import com.melrazo.services.presentation.fragment.SupportMeasuresFragment
import com.melrazo.services.presentation.individual_plan_services.IndividualPlanServicesFragment

/**
 * Each method only captures its parameters inside the returned screen's lambda, so calling a
 * method without navigating builds no fragment.
 */
class ServicesScreensImpl : ServicesScreens {

    /**
     * The key string is the fragment's class name here and in every other method. Cicerone's
     * fragment navigator uses this key as the fragment tag and as the back stack entry name.
     */
    override fun main(): FragmentScreen = FragmentScreen("ServicesFragment") { ServicesFragment.getInstance() }

    override fun educationalPrograms(): FragmentScreen = FragmentScreen("EducationalProgramsFragment") {
        EducationalProgramsFragment.getInstance()
    }

    /**
     * The params object is passed to getInstance only when the navigator runs the lambda, not when
     * this method is called.
     */
    override fun educationalProgramsFilter(params: EkpCourseFilterParams): FragmentScreen =
        FragmentScreen("EducationalProgramsFilterFragment") {
            EducationalProgramsFilterFragment.getInstance(params)
        }

    override fun educationalProgram(
        model: EkpCourseModel,
        params: EkpCourseFilterParams
    ): FragmentScreen = FragmentScreen("EducationalProgramFragment") {
        EducationalProgramFragment.getInstance(model, params)
    }

    /**
     * The declared type is Screen, but the object returned is still a FragmentScreen. The request
     * is paired with EducationProgram before it reaches the shared form fragment.
     */
    override fun educationStatement(formBffTdo: FJBffRequest): Screen = FragmentScreen("DynamicFormFragment") {
        DynamicFormFragment.getInstance(
            ConfigurableForm(
                formBffTdo,
                DynamicFormType.EducationProgram
            )
        )
    }

    override fun individualPlans(): FragmentScreen = FragmentScreen("IndividualPlansFragment") {
        IndividualPlansFragment.instance
    }

    override fun individualPlan(plan: IndividualPlanItem): FragmentScreen = FragmentScreen("IndividualPlanFragment") {
        IndividualPlanFragment.getInstance(plan)
    }

    override fun individualPlanAppeal(plan: IndividualPlanItem): FragmentScreen =
        FragmentScreen("IndividualPlanAppealFragment") {
            IndividualPlanAppealFragment.getInstance(plan)
        }

    override fun individualPlanServices(planId: String): FragmentScreen =
        FragmentScreen("IndividualPlanServicesFragment") {
            IndividualPlanServicesFragment.getInstance(planId)
        }

    override fun supportMeasures(): FragmentScreen = FragmentScreen("SupportMeasuresFragment") {
        SupportMeasuresFragment.instance
    }

    /**
     * This screen uses the same "DynamicFormFragment" key as the other form screens, so a router
     * call that matches screens by key cannot tell a support-measure form from a statement or
     * education form.
     */
    override fun supportMeasureForm(formBffTdo: FJBffRequest): Screen = FragmentScreen("DynamicFormFragment") {
        DynamicFormFragment.getInstance(
            ConfigurableForm(
                formBffTdo,
                DynamicFormType.SupportMeasures
            )
        )
    }

    override fun statements(): FragmentScreen = FragmentScreen("StatementsFragment") {
        StatementsFragment.instance
    }

    override fun citizensStatements(): FragmentScreen = FragmentScreen("EkpStatementsFragment") {
        EkpStatementsFragment.getInstance()
    }

    /**
     * The statement filter and the EKP statement filter open different fragments and take
     * different filter types, even though both serve statement lists.
     */
    override fun statementsFilter(statementFilter: StatementFilter): FragmentScreen =
        FragmentScreen("StatementsFilterFragment") {
            StatementsFilterFragment.getInstance(statementFilter)
        }

    override fun ekpStatementsFilter(statementFilter: EkpStatementFilter): FragmentScreen =
        FragmentScreen("EkpStatementsFilterFragment") {
            EkpStatementsFilterFragment.getInstance(statementFilter)
        }

    /**
     * This method and ekpStatementDetails differ only in the form type. For example, a request
     * opened here arrives as ConfigurableForm(request, Statement), and the same request opened
     * through ekpStatementDetails arrives as ConfigurableForm(request, EkpStatement).
     */
    override fun statementDetails(formBffTdo: FJBffRequest): FragmentScreen = FragmentScreen("DynamicFormFragment") {
        DynamicFormFragment.getInstance(
            ConfigurableForm(
                formBffTdo,
                DynamicFormType.Statement
            )
        )
    }

    override fun ekpStatementDetails(formBffTdo: FJBffRequest): FragmentScreen = FragmentScreen("DynamicFormFragment") {
        DynamicFormFragment.getInstance(
            ConfigurableForm(
                formBffTdo,
                DynamicFormType.EkpStatement
            )
        )
    }

    override fun docRequestsFilter(filter: DocRequestFilter): FragmentScreen =
        FragmentScreen("DocRequestsFilterFragment") {
            DocRequestsFilterFragment.getInstance(filter)
        }

    /**
     * The tab value reaches CertificatesAndExtractsFragment.getInstance unchanged.
     */
    override fun certificatesAndExtracts(tab: DocRequestsTab): FragmentScreen =
        FragmentScreen("CertificatesAndExtractsFragment") {
            CertificatesAndExtractsFragment.getInstance(tab)
        }

    override fun myCalendar(): FragmentScreen = FragmentScreen("MyCalendarFragment") {
        MyCalendarFragment.instance
    }

    /**
     * Unlike the four form screens above, this method passes a ready DynamicFormDTO straight to
     * DynamicFormFragment without wrapping it in ConfigurableForm, yet it shares their key.
     */
    override fun dynamicFormFragment(formInfo: DynamicFormDTO): FragmentScreen = FragmentScreen("DynamicFormFragment") {
        DynamicFormFragment.getInstance(formInfo)
    }

    /**
     * The title may be null and is forwarded as is. signInExit below builds its screen through
     * this method with the Statements section, so both sign-in routes produce the same key and
     * fragment class and differ only in their arguments.
     */
    override fun signIn(section: ServicesSection, title: String?): FragmentScreen =
        FragmentScreen("ServicesSignInFragment") {
            ServicesSignInFragment.getInstance(section, title)
        }

    // Uses the interface's default title.
    override fun signInExit(): FragmentScreen = signIn(ServicesSection.Statements)
}
