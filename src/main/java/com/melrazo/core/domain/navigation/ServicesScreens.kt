/*
 * Declares the Cicerone screens for services: calendar, statements, certificates, educational
 * programs, individual plans and support measures. Each filter screen receives the filter object
 * it starts from. Several detail and form screens take an FJBffRequest, and dynamicFormFragment
 * takes a DynamicFormDTO.
 */
package com.melrazo.core.domain.navigation

import com.github.terrakok.cicerone.Screen
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.DocRequestsTab
import com.melrazo.core.domain.models.services.EkpCourseFilterParams
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.domain.models.services.EkpStatementFilter
import com.melrazo.core.domain.models.services.ServicesSection
import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.domain.models.services.dto.DynamicFormDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem

interface ServicesScreens {
    fun main(): Screen
    fun myCalendar(): Screen
    fun docRequestsFilter(filter: DocRequestFilter): Screen
    /**
     * title is optional and defaults to null.
     */
    fun signIn(section: ServicesSection, title: String? = null): Screen
    fun signInExit(): Screen
    fun educationalPrograms(): Screen
    /**
     * params defaults to a new EkpCourseFilterParams(), so callers without filter state may pass
     * only the model.
     */
    fun educationalProgram(
        model: EkpCourseModel,
        params: EkpCourseFilterParams = EkpCourseFilterParams()
    ): Screen
    fun educationalProgramsFilter(params: EkpCourseFilterParams): Screen
    fun statementsFilter(statementFilter: StatementFilter): Screen
    fun statements(): Screen
    fun citizensStatements(): Screen
    fun individualPlan(plan: IndividualPlanItem): Screen
    fun individualPlanAppeal(plan: IndividualPlanItem): Screen
    fun individualPlanServices(planId: String): Screen
    /**
     * With no argument the screen opens on the All tab.
     */
    fun certificatesAndExtracts(tab: DocRequestsTab = DocRequestsTab.All): Screen
    fun supportMeasures(): Screen
    /**
     * This and the next three screens take the same FJBffRequest type, so the method called, not
     * the argument, picks the screen.
     */
    fun supportMeasureForm(formBffTdo: FJBffRequest): Screen
    fun statementDetails(formBffTdo: FJBffRequest): Screen
    fun ekpStatementDetails(formBffTdo: FJBffRequest): Screen
    fun ekpStatementsFilter(statementFilter: EkpStatementFilter): Screen
    fun educationStatement(formBffTdo: FJBffRequest): Screen
    fun individualPlans(): Screen
    /**
     * Unlike the screens above, this takes a DynamicFormDTO rather than an FJBffRequest.
     */
    fun dynamicFormFragment(formInfo: DynamicFormDTO): Screen
}
