/*
 * Holds boolean flags that Gson reads from JSON. The no-argument constructor sets each flag to
 * false, so a flag stays false when its key is missing.
 */
package com.melrazo.core.data.network.response.chats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HiddenFields {

    /**
     * The JSON key is "username" while the property is userName, so changing either name breaks
     * the mapping.
     */
    @SerializedName("username")
    @Expose
    var userName: Boolean = false

    @SerializedName("phoneNumber")
    @Expose
    var phoneNumber: Boolean = false

    @SerializedName("dateOfBirth")
    @Expose
    var dateOfBirth: Boolean = false

    @SerializedName("relationshipStatus")
    @Expose
    var relationshipStatus: Boolean = false


}
