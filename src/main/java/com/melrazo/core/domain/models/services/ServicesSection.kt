/*
 * Lists the sections of the services screen, each paired with a string argument, and turns an
 * argument back into its section through fromArgument.
 */
package com.melrazo.core.domain.models.services

enum class ServicesSection(val argument: String) {
    IndividualPlans("individual_plans"),
    SupportMeasures("support_measures"),
    Statements("statements"),
    CertificatesAndExtracts("certificates_and_extracts"),
    MyCalendar("my_calendar"),
    CitizensStatements("citizens_statements"),
    EducationalProgram("educational_program");

    companion object {
        // Unknown or missing arguments fall back to Statements
        fun fromArgument(argument: String?): ServicesSection {
            // The scan follows declaration order, so fromArgument("my_calendar") returns
            // MyCalendar; a null argument never matches, since every argument is a non-null
            // string.
            return entries.find { it.argument == argument }
                ?: Statements
        }
    }
}
