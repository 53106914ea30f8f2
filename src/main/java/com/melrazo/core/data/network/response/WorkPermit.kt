/*
 * Holds one work-permit dictionary entry for Gson: code and name, with active, deleted and
 * sortOrder alongside.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Тип - Разрешение на работу.
class WorkPermit {

    @SerializedName("className")
    var className: String = "com.bft.rusjob.backend.rest.model.dict.WorkPermit"

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("active")
    var active: Boolean? = null

    @Expose
    @SerializedName("deleted")
    var deleted: Boolean? = null

    @Expose
    @SerializedName("sortOrder")
    var sortOrder: Long? = null

}
