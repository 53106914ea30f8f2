/*
 * Defines the sort orders offered for a listing, which Gson carries under their SerializedName
 * strings. Each order is paired with the string resource used as its label.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

/**
 * Тип отображения.
 *
 * @property RELEVANCE_DESC По соответствию.
 * @property PUBLISH_DATE_DESC По дате публикации.
 * @property SALARY_DESC По заработной плате.
 * @property LOCATION_DESC По location.
 */
enum class ShowType {

    @SerializedName("PUBLISH_DATE_DESC")
    RELEVANCE_DESC,

    @SerializedName("PUBLISH_DATE_DESC")
    PUBLISH_DATE_DESC,

    @SerializedName("SALARY_DESC")
    SALARY_DESC,

    @SerializedName("LOCATION_DESC")
    LOCATION_DESC
    ;

    @get:StringRes
    val stringResId: Int get() {
        // Each constant maps to its own label resource, and there is no else branch, so a new
        // order must be added here before the code compiles.
        return when (this) {
            RELEVANCE_DESC -> R.string.show_type_relevance
            PUBLISH_DATE_DESC -> R.string.show_type_date
            SALARY_DESC -> R.string.show_type_salary
            LOCATION_DESC -> R.string.show_type_location_desc
        }
    }

}
