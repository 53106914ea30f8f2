/*
 * Maps the two V1 marital statuses onto MaritalStatusType; UNMARRIED becomes NOT_MARRIED, the only
 * value whose name changes.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.MaritalStatusType

enum class MaritalStatusTypeV1 {
    @SerializedName("UNMARRIED") UNMARRIED,
    @SerializedName("MARRIED") MARRIED;

    fun toMaritalStatusType(): MaritalStatusType {
        return when (this) {
            UNMARRIED -> MaritalStatusType.NOT_MARRIED
            MARRIED -> MaritalStatusType.MARRIED
        }
    }
}
