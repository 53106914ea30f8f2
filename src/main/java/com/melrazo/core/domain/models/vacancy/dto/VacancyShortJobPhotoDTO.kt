/*
 * Gson model of one photo of a short-term vacancy: its id, the address it is served from and the
 * moderated file attribute that names the stored file.
 */
package com.melrazo.core.domain.models.vacancy.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.request.FileModerableAttr

class VacancyShortJobPhotoDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("photoAttr")
    var photoAttr: FileModerableAttr? = null
}
