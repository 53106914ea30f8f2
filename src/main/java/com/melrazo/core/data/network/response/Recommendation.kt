/*
 * A recommendation from a person: fio, position and contacts as moderable string attributes, plus
 * an id and a moderated flag that starts false.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.request.StringModerableAttr

class Recommendation {
    @SerializedName("fioAttr")
    var fioAttr: StringModerableAttr? = null

    @SerializedName("positionAttr")
    var positionAttr: StringModerableAttr? = null

    @SerializedName("contactsAttr")
    var contactsAttr: StringModerableAttr? = null

    @SerializedName("moderated")
    var moderated: Boolean = false

    @SerializedName("id")
    var id: String? = null
}
