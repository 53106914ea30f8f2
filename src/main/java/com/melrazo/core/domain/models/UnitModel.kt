/*
 * Holds a parcelable unit of measure built from a nullable UnitDTO, where missing text fields
 * become empty strings and a missing visible flag becomes false. A fixed service unit doubles as
 * the test instance, and toUnitDTO writes all four fields back.
 */
package com.melrazo.core.domain.models

import android.os.Parcelable
import com.melrazo.core.domain.models.dto.UnitDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnitModel(
    val code: String = "",
    val name: String = "",
    val fullName: String = "",
    val visible: Boolean = false
) : Parcelable {

    companion object {

        val SERVICE_UNIT = UnitModel(
            code = "-1",
            name = "услуга",
            fullName = "Услуга",
            visible = true
        )

        fun testInstance() = SERVICE_UNIT

        fun testInstances() = listOf(
            testInstance(),
            UnitModel(code = "-2",
                name = "академический час",
                fullName = "Академический час",
                visible = true
            )
        )

        operator fun invoke(response: UnitDTO?) = UnitModel(
            code = response?.code.orEmpty(),
            name = response?.name.orEmpty(),
            fullName = response?.fullName.orEmpty(),
            visible = response?.visible ?: false
        )

        /**
         * This overload takes a non-null list and maps each element through the single-DTO invoke.
         */
        operator fun invoke(list: List<UnitDTO>) = list.map { invoke(it) }

    }

    /**
     * Compares only code, so any unit with code "-1" counts as the service unit whatever its
     * names.
     */
    fun isServiceUnit() = this.code == SERVICE_UNIT.code

    fun toUnitDTO() = UnitDTO().also {
        it.code = code
        it.name = name
        it.fullName = fullName
        it.visible = visible
    }

}
