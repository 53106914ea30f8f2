/*
 * Maps typical positions between TypicalPositionDTO and an immutable parcelable model with an id
 * and a name. The nullable-DTO invoke replaces missing fields with empty strings and returns null
 * unless isValid passes, while the other conversions copy values without any check.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcelable
import androidx.annotation.Keep
import com.melrazo.core.domain.models.dto.TypicalPositionDTO
import kotlinx.parcelize.Parcelize

/**
 * Типовая позиция
 */
@Keep
@Parcelize
data class TypicalPositionModel(
    val id: String,
    val name: String,
):Parcelable{

    constructor(response: TypicalPositionDTO):this(
        id = response.id,
        name = response.name,
    )

    fun toTypicalPosition(): TypicalPositionDTO{
        val response = TypicalPositionDTO()
        response.id = this.id
        response.name = this.name

        return response
    }

    fun isValid(): Boolean =
        id.isNotEmpty() && name.isNotEmpty()

    companion object{

        // Keeps every element, even ones with empty fields, because no isValid check runs here.
        operator fun invoke(list: List<TypicalPositionDTO>): List<TypicalPositionModel> =
            list.map { TypicalPositionModel(it) }

        fun testInstance(): TypicalPositionModel =
            TypicalPositionModel(
                id = "1",
                name = "Менеджер",
            )

        fun testInstances(): List<TypicalPositionModel> =
            listOf(testInstance())

        // Example: a DTO with id "5" and a null name gives name "", so null is returned.
        operator fun invoke(dto: TypicalPositionDTO?): TypicalPositionModel? =
            TypicalPositionModel(
                id = dto?.id.orEmpty(),
                name = dto?.name.orEmpty(),
            ).let { if (it.isValid()) it else null }
    }
}
