/*
 * Converts between nullable TypeDTO objects and a parcelable key/text pair, turning DTO lists into
 * models and single models back into DTOs with toTypeDTO.
 */
package com.melrazo.core.domain.models

import android.os.Parcelable
import com.melrazo.core.domain.models.dto.TypeDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class TypeModel(
    val key: String,
    val text: String
) : Parcelable {

    companion object {

        fun testInstance() = TypeModel(
            key = "OTHER",
            text = "Другое"
        )

        fun testInstances() = listOf(testInstance())

        operator fun invoke(list: List<TypeDTO>?): List<TypeModel> {
            // A null list yields an empty list, and null DTO fields become empty strings through
            // the secondary constructor.
            return list?.map { TypeModel(it) }.orEmpty()
        }

    }

    constructor(dto: TypeDTO) : this(
        key = dto.key.orEmpty(),
        text = dto.text.orEmpty()
    )

    fun toTypeDTO(): TypeDTO {
        return TypeDTO().also {
            it.key = key
            it.text = text
        }
    }

}
