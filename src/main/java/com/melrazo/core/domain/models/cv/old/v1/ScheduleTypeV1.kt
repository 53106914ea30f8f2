/*
 * Maps each V1 schedule to the ScheduleType constant of the same name, one to one, and each
 * SerializedName value equals its constant's name.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ScheduleType

enum class ScheduleTypeV1 {
    @SerializedName("FULL") FULL,
    @SerializedName("PART_TIME") PART_TIME,
    @SerializedName("FLOAT") FLOAT,
    @SerializedName("TURN") TURN,
    @SerializedName("WATCH") WATCH,
    @SerializedName("IRREGULAR") IRREGULAR;

    fun toScheduleType(): ScheduleType {
        // There is no else branch, so a new V1 constant must be mapped here before this compiles.
        return when (this) {
            FULL -> ScheduleType.FULL
            PART_TIME -> ScheduleType.PART_TIME
            FLOAT -> ScheduleType.FLOAT
            TURN -> ScheduleType.TURN
            WATCH -> ScheduleType.WATCH
            IRREGULAR -> ScheduleType.IRREGULAR
        }
    }
}
