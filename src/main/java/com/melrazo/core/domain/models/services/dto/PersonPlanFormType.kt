/*
 * Sections of a person plan, chosen through PersonPlanForm.personPlanFormType.
 */
package com.melrazo.core.domain.models.services.dto

enum class PersonPlanFormType {
    UserInfo,
    SuitableWork,
    Visits,
    PaymentTimeline,
    Rights,
    Contacts
}
