/*
 * Dynamic form descriptor that names a plan and which person plan section to show, with draft
 * saving always off.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName

data class PersonPlanForm(
    @SerializedName("planId")
    val planId: String,
    @SerializedName("personPlanFormType")
    val personPlanFormType: PersonPlanFormType
) : DynamicFormDTO {
    override val formType: DynamicFormType = DynamicFormType.PersonPlan

    /**
     * A getter with no backing field, so Gson neither writes nor reads it.
     */
    override val enableDraft: Boolean get() = false
}
