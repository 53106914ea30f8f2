/*
 * Sealed contract for form DTOs: an optional form type and a draft flag.
 */
package com.melrazo.core.domain.models.services.dto

sealed interface DynamicFormDTO {

    val formType: DynamicFormType?

    val enableDraft: Boolean
}
