/*
 * Links each working-condition class to a fixed UUID string and a label resource. It converts
 * between the enum and WorkingConditionDTO using only that id.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.melrazo.core.R
import com.melrazo.core.domain.models.dto.WorkingConditionDTO

/**
 * Тип условий труда.
 *
 * @property id UUID типа.
 */
enum class WorkingConditionType(val id: String) {
    HARMFUL("050e5970-765c-11ef-90a2-fb95eb34581d"),
    ACCEPTABLE("d5464b30-765b-11ef-90a2-fb95eb34581d"),
    DANGEROUS("19e71c60-765c-11ef-90a2-fb95eb34581d"),
    OPTIMAL("7e019870-765b-11ef-90a2-fb95eb34581d");

    /**
     * Получить id строки согласно типу.
     */
    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            HARMFUL -> R.string.working_condition_type_harmful
            ACCEPTABLE -> R.string.working_condition_type_acceptable
            DANGEROUS -> R.string.working_condition_type_dangerous
            OPTIMAL -> R.string.working_condition_type_optimal
        }
    }

    /**
     * Преобразование типа в DTO.
     */
    fun toWorkingConditionDTO(): WorkingConditionDTO {
        // Only id is set on the new DTO, so every other field keeps the value the
        // WorkingConditionDTO constructor gives it.
        return WorkingConditionDTO().also { it.id = id }
    }

    companion object {
        /**
         * Создание типа из DTO.
         *
         * @param dto - DTO условий труда.
         * @return WorkingConditionType?
         */
        operator fun invoke(dto: WorkingConditionDTO?): WorkingConditionType? {
            // Matches by id string equality and returns null for a null DTO, a null id or an
            // unknown id. For example, a DTO carrying OPTIMAL's id yields OPTIMAL.
            return WorkingConditionType.entries.find { it.id == dto?.id }
        }
    }
}
