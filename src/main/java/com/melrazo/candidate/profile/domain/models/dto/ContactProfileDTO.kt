/*
 * Gson-mapped model of one contact entry in a candidate profile: a typed value plus confirmed and
 * preferred flags, all mutable, defaulting to null or false.
 */
package com.melrazo.candidate.profile.domain.models.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ContactType

class ContactProfileDTO {
    @SerializedName("id") @Expose var id: String? = null
    /**
     * Filled from the JSON key "contactType", not "type".
     */
    @SerializedName("contactType") @Expose var type: ContactType? = null
    @SerializedName("value") @Expose var value: String? = null
    /**
     * The class has a no-argument constructor, so a JSON body without these keys leaves both flags
     * false.
     */
    @SerializedName("confirmed") @Expose var confirmed: Boolean = false
    @SerializedName("preferred") @Expose var preferred: Boolean = false
}
