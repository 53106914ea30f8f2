/*
 * One contact entry whose value is held as a StringModerableAttr, together with confirmation and
 * preference flags.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.request.StringModerableAttr

class Contact {
    /**
     * Gson builds this class through its no-argument constructor, so confirmed and preferred stay
     * false when their keys are missing.
     */
    @SerializedName("confirmed")
    var confirmed: Boolean = false

    @SerializedName("id")
    var id: String? = null

    @SerializedName("preferred")
    var preferred: Boolean = false

    @SerializedName("contactType")
    var type: ContactType? = null

    @SerializedName("valueAttr")
    var valueAttr: StringModerableAttr? = null
}
