/*
 * Employment arrangement values named in JSON by their constant names. getStringResId returns the
 * matching display string resource, and because the when is exhaustive, a new constant needs its
 * own label.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class BusyType {
    @SerializedName("SEASONAL")
    SEASONAL,

    @SerializedName("PROBATION")
    PROBATION,

    @SerializedName("PROJECT")
    PROJECT,

    @SerializedName("REMOTE")
    REMOTE;

    val stringResId: Int get() =
        when(this) {
            BusyType.SEASONAL -> R.string.busy_type_seasonal
            BusyType.PROBATION -> R.string.busy_type_probation
            BusyType.PROJECT -> R.string.busy_type_project
            BusyType.REMOTE -> R.string.busy_type_remote
        }
}
