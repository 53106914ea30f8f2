/*
 * Gson model of one service a candidate offers in a short-term CV: its name, price and the unit
 * the price is given for.
 */
package com.melrazo.core.domain.models.cv.dto

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.request.StringModerableAttr
import com.melrazo.core.domain.models.dto.UnitDTO

class CvShortJobServiceDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("nameAttr")
    var nameAttr: StringModerableAttr? = null

    @SerializedName("price")
    var price: Int = 0

    @SerializedName("unit")
    var unit: UnitDTO? = null
}
