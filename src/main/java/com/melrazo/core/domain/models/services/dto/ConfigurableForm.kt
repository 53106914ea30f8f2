/*
 * Form DTO backed by a BFF request, whose URL decides whether drafts are supported.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.action.FJBffRequest

data class ConfigurableForm(
    @SerializedName("formBffTdo") val formBffTdo: FJBffRequest,
    @SerializedName("formType")   override val formType: DynamicFormType?,
) : DynamicFormDTO {

    val url: String? get() = formBffTdo.url

    /**
     * These are case-sensitive substring checks: "enabledraft=1" or "startForm" anywhere in the
     * URL enables drafts, and a null URL gives false.
     */
    override val enableDraft: Boolean get() = url?.let { it.contains("enabledraft=1") || it.contains("startForm") } ?: false
}
