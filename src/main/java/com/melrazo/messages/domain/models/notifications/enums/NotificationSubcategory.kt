/*
 * Lists every notification subcategory, gives each one a string resource for its label, and groups
 * them by notification category and app type. The stringResId getter and byCategory both use when
 * expressions with no else branch over the enum itself and over AppType. A new subcategory
 * therefore fails to compile until it gets a label. A new AppType value also fails to compile
 * until every category that splits on it handles it. A subcategory is not owned by one category:
 * INTERVIEWS, APPLICATIONS, STATEMENTS and others show up under several categories.
 */
package com.melrazo.messages.domain.models.notifications.enums

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.messages.R

/**
 * Declaration order sets each constant's ordinal only. The lists that byCategory returns use their
 * own order and do not follow this order.
 */
enum class NotificationSubcategory {
    INTERVIEWS,
    JOB_OFFERS,
    RESPONSES_AND_INVITATIONS,
    STATEMENTS,
    AGREEMENTS,
    APPLICATIONS,
    PERSONNEL_NEEDS,
    NEED_FOR_TARGETED_TRAINING,
    OFFERS,
    STATISTICS,
    CONFIRMATION_OF_TRAINING,
    CONDUCTING_AN_INTERNSHIP,
    APPLICATIONS_FOR_INTERNSHIP,
    DISMISSAL,
    DOCUMENTS,
    SIGNATURE_OF_MP_GOSKLYUCH,
    INVITATION_TO_CARRY_OUT_ECD,
    MCHD,
    ACTION_PLAN,
    KEY_APPLICATION_STATUSES,
    BUSINESS_PLAN,
    PROPOSAL_TO_RECOGNIZE_A_CITIZEN_AS_UNEMPLOYED,
    RESOLVING_VIOLATIONS,
    EXPENSE_REIMBURSEMENT_AND_FINANCIAL_SUPPORT,
    SEPARATE_TEMPLATES_FOR_CITIZENS,
    INFORMATION,
    IN_PERSON_APPEARANCES_AND_REMOTE_TESTING,
    KEY_REQUEST_STATUSES,
    ORDERS,
    RECOMMENDATIONS,
    REQUESTS_FOR_CERTIFICATES_AND_STATEMENTS,
    SERVICE_OFFERS,
    TEMPLATES_FOR_EMPLOYMENT_CENTER,
    TRAINING,
    VACANCIES,
    NOTIFICATIONS_TO_COMPANY_OWNERS,
    OTHER;

    /**
     * Each constant maps to exactly one string resource. The when has no else branch, so the
     * compiler makes sure that every constant is covered.
     */
    val stringResId: Int
        get() = when (this) {
            INTERVIEWS -> R.string.notification_subcategory_interviews
            JOB_OFFERS -> R.string.notification_subcategory_job_offers
            RESPONSES_AND_INVITATIONS -> R.string.notification_subcategory_responses_and_invitations

            STATEMENTS -> R.string.notification_subcategory_statements

            AGREEMENTS -> R.string.notification_subcategory_agreements
            APPLICATIONS -> R.string.notification_subcategory_applications
            PERSONNEL_NEEDS -> R.string.notification_subcategory_personnel_needs
            NEED_FOR_TARGETED_TRAINING -> R.string.notification_subcategory_need_for_targeted_training
            OFFERS -> R.string.notification_subcategory_offers
            STATISTICS -> R.string.notification_subcategory_statistics

            CONFIRMATION_OF_TRAINING -> R.string.notification_subcategory_confirmation_of_training
            CONDUCTING_AN_INTERNSHIP -> R.string.notification_subcategory_conducting_an_internship
            APPLICATIONS_FOR_INTERNSHIP -> R.string.notification_subcategory_applications_for_internship

            DISMISSAL -> R.string.notification_subcategory_dismissal
            DOCUMENTS -> R.string.notification_subcategory_documents
            SIGNATURE_OF_MP_GOSKLYUCH -> R.string.notification_subcategory_signature_of_mp_gosklyuch
            INVITATION_TO_CARRY_OUT_ECD -> R.string.notification_subcategory_invitation_to_carry_out_ecd
            MCHD -> R.string.notification_subcategory_mchd

            ACTION_PLAN -> R.string.notification_subcategory_action_plan
            KEY_APPLICATION_STATUSES -> R.string.notification_subcategory_key_application_statuses
            BUSINESS_PLAN -> R.string.notification_subcategory_business_plan
            PROPOSAL_TO_RECOGNIZE_A_CITIZEN_AS_UNEMPLOYED -> R.string.notification_subcategory_proposal_to_recognize_a_citizen_as_unemployed
            RESOLVING_VIOLATIONS -> R.string.notification_subcategory_resolving_violations
            EXPENSE_REIMBURSEMENT_AND_FINANCIAL_SUPPORT -> R.string.notification_subcategory_expense_reimbursement_and_financial_support
            SEPARATE_TEMPLATES_FOR_CITIZENS -> R.string.notification_subcategory_separate_templates_for_citizens
            INFORMATION -> R.string.notification_subcategory_information
            IN_PERSON_APPEARANCES_AND_REMOTE_TESTING -> R.string.notification_subcategory_in_person_appearances_and_remote_testing
            KEY_REQUEST_STATUSES -> R.string.notification_subcategory_key_request_statuses
            ORDERS -> R.string.notification_subcategory_orders
            RECOMMENDATIONS -> R.string.notification_subcategory_recommendations
            REQUESTS_FOR_CERTIFICATES_AND_STATEMENTS -> R.string.notification_subcategory_requests_for_certificates_and_statements
            SERVICE_OFFERS -> R.string.notification_subcategory_service_offers
            TEMPLATES_FOR_EMPLOYMENT_CENTER -> R.string.notification_subcategory_templates_for_employment_center
            TRAINING -> R.string.notification_subcategory_training
            VACANCIES -> R.string.notification_subcategory_vacancies

            NOTIFICATIONS_TO_COMPANY_OWNERS -> R.string.notification_subcategory_notifications_to_company_owners
            OTHER -> R.string.notification_subcategory_other
        }

    companion object {
        /**
         * The result depends on the category first and on the app type only where the category
         * splits on it. For example, byCategory(EMPLOYER, TARGETED_TRAINING) returns AGREEMENTS,
         * PERSONNEL_NEEDS, NEED_FOR_TARGETED_TRAINING, OFFERS and STATISTICS in that order, while
         * the CANDIDATE call returns only AGREEMENTS and APPLICATIONS.
         */
        fun byCategory(appType: AppType, category: NotificationCategory): List<NotificationSubcategory> {
            return when (category) {
                // Job search ignores appType, so candidates and employers get the same three
                // subcategories.
                NotificationCategory.JOB_SEARCH -> listOf(
                    INTERVIEWS, JOB_OFFERS, RESPONSES_AND_INVITATIONS
                )
                // This list also ignores appType. It is the job-search list with STATEMENTS put in
                // front.
                NotificationCategory.SEARCH_FOR_EMPLOYEES -> listOf(
                    STATEMENTS, INTERVIEWS, JOB_OFFERS, RESPONSES_AND_INVITATIONS
                )
                NotificationCategory.TARGETED_TRAINING -> when (appType) {
                    AppType.CANDIDATE -> listOf(
                        AGREEMENTS, APPLICATIONS
                    )
                    AppType.EMPLOYER -> listOf(
                        AGREEMENTS, PERSONNEL_NEEDS, NEED_FOR_TARGETED_TRAINING, OFFERS, STATISTICS
                    )
                }
                NotificationCategory.INTERNSHIPS -> when (appType) {
                    AppType.CANDIDATE -> listOf(
                        CONFIRMATION_OF_TRAINING, APPLICATIONS, CONDUCTING_AN_INTERNSHIP
                    )
                    // The employer side returns both APPLICATIONS_FOR_INTERNSHIP and the general
                    // APPLICATIONS as separate entries.
                    AppType.EMPLOYER -> listOf(
                        AGREEMENTS, APPLICATIONS_FOR_INTERNSHIP, CONDUCTING_AN_INTERNSHIP, APPLICATIONS
                    )
                }
                NotificationCategory.PERSONNEL_DOCUMENTS -> when (appType) {
                    AppType.CANDIDATE -> listOf(
                        DISMISSAL, DOCUMENTS, SIGNATURE_OF_MP_GOSKLYUCH, INVITATION_TO_CARRY_OUT_ECD
                    )
                    AppType.EMPLOYER -> listOf(
                        DOCUMENTS, SIGNATURE_OF_MP_GOSKLYUCH, MCHD
                    )
                }
                // This is the largest split: candidates get 18 subcategories and employers get 8.
                // Only KEY_APPLICATION_STATUSES, KEY_REQUEST_STATUSES, ORDERS, RECOMMENDATIONS,
                // SERVICE_OFFERS and VACANCIES appear on both sides.
                NotificationCategory.EMPLOYMENT_CENTER_SERVICES -> when (appType) {
                    AppType.CANDIDATE -> listOf(
                        ACTION_PLAN, KEY_APPLICATION_STATUSES, BUSINESS_PLAN,
                        PROPOSAL_TO_RECOGNIZE_A_CITIZEN_AS_UNEMPLOYED, RESOLVING_VIOLATIONS,
                        EXPENSE_REIMBURSEMENT_AND_FINANCIAL_SUPPORT, SEPARATE_TEMPLATES_FOR_CITIZENS,
                        INFORMATION, IN_PERSON_APPEARANCES_AND_REMOTE_TESTING, KEY_REQUEST_STATUSES,
                        ORDERS, STATEMENTS, RECOMMENDATIONS, REQUESTS_FOR_CERTIFICATES_AND_STATEMENTS,
                        SERVICE_OFFERS, TEMPLATES_FOR_EMPLOYMENT_CENTER, TRAINING, VACANCIES
                    )
                    // OTHER and NOTIFICATIONS_TO_COMPANY_OWNERS are returned only here, so no
                    // other category or app type ever offers them.
                    AppType.EMPLOYER -> listOf(
                        KEY_APPLICATION_STATUSES, NOTIFICATIONS_TO_COMPANY_OWNERS, ORDERS,
                        OTHER, RECOMMENDATIONS, KEY_REQUEST_STATUSES, SERVICE_OFFERS, VACANCIES
                    )
                }
                else -> emptyList()
            }
        }
    }
}
