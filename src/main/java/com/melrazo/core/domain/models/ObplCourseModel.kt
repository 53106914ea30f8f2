/*
 * Parcelable course model mapped to and from ObplCourseDTO. On the way in, null DTO strings become
 * empty strings; on the way out, they go back to null.
 */
package com.melrazo.core.domain.models

import android.os.Parcelable
import com.melrazo.core.domain.models.dto.ObplCourseDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObplCourseModel(
    val id: String? = null,
    val courseName: String = "",
    val graduateYear: Int? = null,
    val organization: String = ""
) : Parcelable {

    /**
     * Null DTO text fields become empty strings, while id and graduateYear stay nullable.
     */
    constructor(dto: ObplCourseDTO) : this(
        dto.id,
        dto.courseName.orEmpty(),
        dto.graduateYear,
        dto.organization.orEmpty()
    )

    companion object {

        // A null list yields an empty list rather than null.
        operator fun invoke(list: List<ObplCourseDTO>?) = list?.map { ObplCourseModel(it) }.orEmpty()

        fun testInstance() = ObplCourseModel("0", "Программа 1", 2000, "ООО «Образовательная программа»")

        fun testInstances() = listOf(testInstance())
    }

    // Empty strings and non-positive years are sent as null
    fun toObplCourseDTO() = ObplCourseDTO().apply {
        this.id = this@ObplCourseModel.id?.takeIf { it.isNotEmpty() }
        this.courseName = this@ObplCourseModel.courseName.takeIf { it.isNotEmpty() }
        // Zero and negative years both become null, so 0 gives null and 2000 stays 2000.
        this.graduateYear = this@ObplCourseModel.graduateYear?.takeIf { it > 0 }
        this.organization = this@ObplCourseModel.organization.takeIf { it.isNotEmpty() }
    }
}
