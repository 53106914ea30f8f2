/*
 * Holds one course entry of a candidate profile as an editable form model, converting between the
 * API transfer object, the core course model and Android parcels. The constructors fill in empty
 * strings and zero for absent values, and toCourseProfileDTO reverses that, so an empty name or a
 * zero year goes back out as null. The derived flags drive the form: organization and graduate
 * year open only once a name is typed, and saving needs a name. Writing to and reading from a
 * parcel use the same field order.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.dto.CourseProfileDTO
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.extension.getYearValue
import org.jetbrains.annotations.TestOnly
import java.util.Date

data class CourseProfileModel(
    val id: String? = null,
    val name: String = "",
    val organization: String = "",
    val graduateYear: Int = 0,
) : Parcelable {

    /**
     * The core course's Int id is not kept, so a model built this way always has a null id.
     */
    constructor(model: CourseModel) : this(
        id = null,
        name = model.name.orEmpty(),
        organization = model.organization.orEmpty(),
        graduateYear = model.graduateYear
    )

    /**
     * A missing year becomes 0, which getGraduateYearText and toCourseProfileDTO both treat as no
     * year.
     */
    constructor(dto: CourseProfileDTO) : this(
        id = dto.id,
        name = dto.name.orEmpty(),
        organization = dto.organization.orEmpty(),
        graduateYear = dto.graduateYear ?: 0
    )

    val isNameEmpty: Boolean
        get() {
            return name.isEmpty()
        }

    val isOrganizationRequired: Boolean
        get() {
            return name.isNotEmpty()
        }

    val isOrganizationEnabled: Boolean
        get() {
            return name.isNotEmpty()
        }

    val isOrganizationEmpty: Boolean
        get() {
            return organization.isEmpty()
        }

    /**
     * True only for one or two characters; an empty organization is reported by
     * isOrganizationEmpty instead, so the two flags never both hold.
     */
    val isOrganizationNotCorrect: Boolean
        get() {
            return organization.length in 1..2
        }

    val isGraduateYearEnabled: Boolean
        get() {
            return name.isNotEmpty()
        }

    /**
     * graduateYearMax is computed once when the companion is initialized, so it does not move if
     * the calendar year changes while the process runs.
     */
    val isGraduateYearBiggerThanCurrent: Boolean
        get() {
            return graduateYear > graduateYearMax
        }

    val isSaveButtonEnabled : Boolean
        get() {
            return !isNameEmpty
        }

    /**
     * Returns null for zero or negative years, so the field shows empty rather than a 0; for
     * example 0 gives null and 2007 gives "2007".
     */
    val graduateYearText: CharSequence? get() =
        graduateYear.toString().takeIf { graduateYear > 0 }

    /**
     * Keeps id, so the cleared entry still refers to the same stored course.
     */
    fun withClearData(): CourseProfileModel = copy(
        name = "",
        organization = "",
        graduateYear = 0
    )

    /**
     * index becomes the core model's index; the String id is not carried over.
     */
    fun toCourseModel(index: Int): CourseModel {
        return CourseModel(
            index = index,
            name = name,
            organization = organization,
            graduateYear = graduateYear
        )
    }

    fun toCourseProfileDTO(): CourseProfileDTO {
        return CourseProfileDTO().also {
            // An empty id string is sent as null, the same as a missing one.
            it.id = id.takeIf { s -> !s.isNullOrEmpty() }
            it.name = name.takeIf { s -> s.isNotEmpty() }
            it.organization = organization.takeIf { s -> s.isNotEmpty() }
            it.graduateYear = graduateYear.takeIf { y -> y > 0 }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel: id, name, organization, then year. name and
     * organization are never null, which is what the reader's !! relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val stringValueToWrite: (String?) -> Unit = { value ->
            value?.let {
                dest.writeString(it)
            } ?: dest.writeString(null)
        }

        stringValueToWrite(id)
        stringValueToWrite(name)
        stringValueToWrite(organization)
        dest.writeInt(graduateYear)
    }

    companion object {
        // Latest accepted graduation year: ten years after the current one.
        val graduateYearMax = Date().getYearValue() + 10

        @TestOnly
        fun testInstance() = CourseProfileModel(
            id = "0",
            name = "Слесарь по ремонту автомобилей",
            organization = "Слесарный вуз",
            graduateYear = 2007
        )

        @TestOnly
        fun testInstances() = listOf(testInstance())

        /**
         * A null list gives an empty list rather than null.
         */
        operator fun invoke(list: List<CourseProfileDTO>?): List<CourseProfileModel> =
            list?.map { CourseProfileModel(it) } ?: emptyList()

        /**
         * JvmName keeps the two list overloads from clashing on the JVM, since both erase to
         * invoke(List).
         */
        @JvmName("invokeFromCourse")
        operator fun invoke(list: List<CourseModel>?): List<CourseProfileModel> =
            list?.map  { CourseProfileModel(it) } ?: emptyList()

        @JvmField
        val CREATOR: Parcelable.Creator<CourseProfileModel> = object : Parcelable.Creator<CourseProfileModel> {
            override fun createFromParcel(source: Parcel): CourseProfileModel {
                return CourseProfileModel(
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<out CourseProfileModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
