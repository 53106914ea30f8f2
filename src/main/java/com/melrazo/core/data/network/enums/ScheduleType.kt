/*
 * Lists work schedule kinds, each with two flags that decide which form offers it. The companion
 * filters entries by those flags. Each constant also maps to a label resource and can be wrapped
 * into a WorkScheduleTypeDTO.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R
import com.melrazo.core.domain.models.dto.WorkScheduleTypeDTO

enum class ScheduleType(val onVacancyForm: Boolean, val onCvForm: Boolean) {
    @SerializedName("WATCH")
    WATCH(onVacancyForm = true, onCvForm = true),

    @SerializedName("FLOAT")
    FLOAT(onVacancyForm = true, onCvForm = true),

    @SerializedName("ANY")
    ANY(onVacancyForm = false, onCvForm = true),

    @SerializedName("TURN")
    TURN(onVacancyForm = true, onCvForm = true),

    @SerializedName("IRREGULAR")
    IRREGULAR(onVacancyForm = true, onCvForm = false),

    @SerializedName("PART_TIME")
    PART_TIME(onVacancyForm = true, onCvForm = true),

    @SerializedName("FULL")
    FULL(onVacancyForm = true, onCvForm = true);

    fun isScheduleTypeCommentVisible(): Boolean {
        return this == FLOAT || this == WATCH
    }

    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            WATCH -> R.string.schedule_type_watch
            FLOAT -> R.string.schedule_type_float
            ANY -> R.string.schedule_type_any
            TURN -> R.string.schedule_type_turn
            IRREGULAR -> R.string.schedule_type_irregular
            PART_TIME -> R.string.schedule_type_part_time
            FULL -> R.string.schedule_type_full
        }
    }

    /**
     * Unlike the TypeDTO converters in the other enums, this stores the enum itself in code, not
     * its name.
     */
    fun toWorkScheduleTypeDTO(): WorkScheduleTypeDTO {
        return WorkScheduleTypeDTO().apply { code = this@ScheduleType }
    }

    companion object {
        /**
         * Recomputed as a fresh list on every read. It leaves out ANY, giving 6 of the 7 entries
         * in declaration order.
         */
        val vacancyFormTypes: List<ScheduleType>
            get() = entries.filter { it.onVacancyForm }

        /**
         * Also a fresh list on every read. It leaves out IRREGULAR instead, again giving 6
         * entries.
         */
        val cvFormTypes: List<ScheduleType>
            get() = entries.filter { it.onCvForm }
    }
}
