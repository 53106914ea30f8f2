/*
 * formType values; only PersonPlan deserializes to its own form class.
 */
package com.melrazo.core.domain.models.services.dto

enum class DynamicFormType {
    PersonPlan,
    EducationProgram,
    SupportMeasures,
    Statement,
    EkpStatement,
    DocRequest
}
