/*
 * Parcelable code-and-name model mapped from OksoDTO. Null DTO fields are read as empty strings
 * and written back unchanged.
 */
package com.melrazo.core.domain.models

import android.os.Parcelable
import com.melrazo.core.domain.models.dto.OksoDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class OksoModel(
    val code: String = "",
    val name: String = ""
) : Parcelable {

    constructor(dto: OksoDTO) : this(dto.code.orEmpty(), dto.name.orEmpty())

    companion object {

        operator fun invoke(list: List<OksoDTO>?) = list?.map { OksoModel(it) }.orEmpty()

        // Unlike the list form, a null DTO gives null rather than an empty model.
        operator fun invoke(dto: OksoDTO?) = dto?.let { OksoModel(it) }

        fun testInstance() =
            OksoModel(code = "0", name = "Материаловедение и технология новых материалов")

        fun testInstances() = listOf(testInstance())
    }

    fun isCodeEmpty() = code.isEmpty()

    /**
     * Empty strings are sent as they are, not turned into null as ObplCourseModel does.
     */
    fun toOksoDTO() = OksoDTO().apply {
        code = this@OksoModel.code
        name = this@OksoModel.name
    }
}
