/*
 * Data shape for one contact as Gson reads and writes it, with the contact value kept as a
 * StringModerableAttr.
 */
package com.melrazo.core.domain.models.contacts.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.request.StringModerableAttr
import com.melrazo.core.domain.models.dto.TypeDTO

class ContactDTO (
    @SerializedName("id") var id: String? = null,

    @SerializedName("contactType") var type: TypeDTO? = null,
    @SerializedName("confirmed") var confirmed: Boolean = false,
    var isMessenger: Boolean? = null,
    @SerializedName("preferred") var preferred: Boolean = false,

    @SerializedName("valueAttr") var valueAttr: StringModerableAttr? = null
)
