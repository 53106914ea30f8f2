/*
 * Maps each ServicesSection value to three things the services screens need: its title text
 * resource, the message shown on its sign-in prompt, and the navigation Screen that opens it. Each
 * mapping is a `when` expression with no `else` branch, so adding a section without a branch here
 * stops the build. ServicesViewModel calls sectionScreen once the user is authorized and otherwise
 * opens the sign-in screen for that section.
 */
package com.melrazo.services.presentation.viewmodel

import com.github.terrakok.cicerone.Screen
import com.melrazo.core.domain.models.services.ServicesSection
import com.melrazo.core.domain.navigation.Screens
import com.melrazo.services.R

/**
 * Gives the same title resources that ServicesViewModel passes by hand to protectedItem, so a
 * title changed here must also be changed there to keep the menu and the section headers in step.
 */
internal val ServicesSection.titleResId
    get() = when (this) {
        ServicesSection.IndividualPlans -> R.string.fragment_services_individual_plan_title
        ServicesSection.SupportMeasures -> R.string.fragment_services_support_measures_title
        ServicesSection.Statements -> R.string.fragment_services_statements_title
        ServicesSection.CertificatesAndExtracts -> R.string.fragment_services_certificates_and_extracts_title
        ServicesSection.MyCalendar -> R.string.fragment_services_my_calendar_title
        ServicesSection.CitizensStatements -> R.string.fragment_services_citizens_statements_title
        ServicesSection.EducationalProgram -> R.string.fragment_services_educational_programs_title
    }

/**
 * Gives the text for the sign-in prompt, which differs per section. `internal` keeps it usable
 * only inside this module.
 */
internal val ServicesSection.messageResId
    get() = when (this) {
        ServicesSection.IndividualPlans -> R.string.fragment_services_sign_in_individual_plan
        ServicesSection.SupportMeasures -> R.string.fragment_services_sign_in_support_measures
        ServicesSection.Statements -> R.string.fragment_services_sign_in_statements
        ServicesSection.CertificatesAndExtracts -> R.string.fragment_services_sign_in_certificates_and_extracts
        ServicesSection.MyCalendar -> R.string.fragment_services_sign_in_my_calendar
        ServicesSection.CitizensStatements -> R.string.fragment_services_sign_in_citizens_statements
        ServicesSection.EducationalProgram -> R.string.fragment_services_sign_in_educational_program
    }

/**
 * Reads `services` from the Screens receiver, so it can only be called where a Screens instance is
 * in scope, such as inside navigateTo. EducationalProgram resolves to the same screen that the
 * unprotected menu entry opens.
 */
fun Screens.sectionScreen(section: ServicesSection): Screen {
    return when (section) {
        ServicesSection.IndividualPlans -> services.individualPlans()
        ServicesSection.SupportMeasures -> services.supportMeasures()
        ServicesSection.Statements -> services.statements()
        ServicesSection.CertificatesAndExtracts -> services.certificatesAndExtracts()
        ServicesSection.MyCalendar -> services.myCalendar()
        ServicesSection.CitizensStatements -> services.citizensStatements()
        ServicesSection.EducationalProgram -> services.educationalPrograms()
    }
}
