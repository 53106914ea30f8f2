/*
 * Lists location levels that Gson reads from and writes to JSON, each constant bound by
 * @SerializedName to an identical string, so renaming a constant keeps the wire value. With Gson's
 * standard enum handling, a string with no matching constant becomes null, not UNKNOWN.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName

enum class LevelType {
    @SerializedName("COUNTRY")
    COUNTRY,

    @SerializedName("STATE")
    STATE,

    @SerializedName("COUNTY")
    COUNTY,

    @SerializedName("CITY")
    CITY,

    @SerializedName("SETTLEMENT")
    SETTLEMENT,

    @SerializedName("STREET")
    STREET,

    @SerializedName("DISTRICT")
    DISTRICT,

    @SerializedName("DISTRICT_MUN")
    DISTRICT_MUN,

    @SerializedName("LOCATION")
    LOCATION,

    @SerializedName("STRUCTURE")
    STRUCTURE,

    @SerializedName("PLOT")
    PLOT,

    @SerializedName("BUILDING")
    BUILDING,

    @SerializedName("PREMISE")
    PREMISE,

    @SerializedName("ADDITIONAL")
    ADDITIONAL,

    @SerializedName("SUBORDINATE")
    SUBORDINATE,

    @SerializedName("UNKNOWN")
    UNKNOWN,
}
