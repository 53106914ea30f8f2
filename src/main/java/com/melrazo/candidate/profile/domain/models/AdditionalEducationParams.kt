/*
 * Holds a candidate's additional education for profile editing: the courses the user enters and
 * the completed program courses kept alongside them. Edits never mutate the object; addOrReplace,
 * remove and withObplCourses each return a copy, so callers must keep the returned value. The
 * companion builds instances from a profile DTO or a CV model, and the to* methods convert back to
 * CV models and DTOs. Parceling writes both lists as a count followed by their items, and CREATOR
 * reads them back in the same order.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.CourseProfileDTO
import com.melrazo.core.domain.models.ObplCourseModel
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.dto.ObplCourseDTO

data class AdditionalEducationParams(
    val courses: List<CourseProfileModel> = emptyList(),
    val obplCourses: List<ObplCourseModel> = emptyList()
) : BaseParams, Parcelable {

    /**
     * Counts only whether any course exists, not how many: one course or ten both give 2.5, and no
     * courses give 0.
     */
    val completenessInPercent: Float
        get() = if (courses.isNotEmpty()) 2.5f else 0f

    /**
     * Each id appears at most once, however many courses fail its check, and always in the order
     * name, required, not-correct. For example, one course with an empty name plus another with a
     * required but empty organization gives ["name", "organization@required"].
     */
    override val errorFieldIds: List<String>
        get() = listOfNotNull(
            NAME_REQUIRED_FIELD_ID.takeIf {
                courses.any { course -> course.isNameEmpty }
            },
            ORGANIZATION_REQUIRED_FIELD_ID.takeIf {
                courses.any { course -> course.isOrganizationRequired && course.isOrganizationEmpty }
            },
            ORGANIZATION_NOT_CORRECT_FIELD_ID.takeIf {
                courses.any { course -> course.isOrganizationRequired && course.isOrganizationNotCorrect }
            }
        )

    /**
     * A null id marks a new course, which is appended. A non-null id replaces every course with an
     * equal id; if none matches, the list comes back unchanged and the model is not added.
     */
    fun addOrReplace(model: CourseProfileModel): AdditionalEducationParams {
        return when (model.id) {
            null -> copy(courses = courses + model)
            else -> copy(courses = courses.map { if (it.id == model.id) model else it })
        }
    }

    /**
     * Matches by id only, so removing a model with a null id drops every course whose id is also
     * null.
     */
    fun remove(model: CourseProfileModel): AdditionalEducationParams = copy(
        courses = courses.filter { it.id != model.id }
    )

    fun withObplCourses(obplCourses: List<ObplCourseModel>): AdditionalEducationParams {
        return copy(obplCourses = obplCourses)
    }

    /**
     * Joins the program course names with the default ", " separator, so "A" and "B" give "A, B".
     * When there are no program courses it falls back to the default resource text.
     */
    fun getCompletedEducationProgramText(getString: (resId: Int) -> String): String {
        return obplCourses.takeIf { it.isNotEmpty() }
            ?.let { value -> value.joinToString { it.courseName } }
            ?: getString(R.string.fragment_profile_preview_additional_education_completed_program_default)
    }

    /**
     * The list position becomes each CV course's id, so ids follow the current order rather than
     * the stored course ids.
     */
    fun toCourseModelList(): List<CourseModel> =
        courses.mapIndexed { index, item -> item.toCourseModel(index) }

    /**
     * Returns null rather than an empty list when there are no courses; the next method follows
     * the same rule for program courses.
     */
    fun toCourseProfileDTOList(): List<CourseProfileDTO>? =
        courses.takeIf { it.isNotEmpty() }?.map { it.toCourseProfileDTO() }

    fun toObplCourseProfileDTOList(): List<ObplCourseDTO>? =
        obplCourses.takeIf { it.isNotEmpty() }?.map { it.toObplCourseDTO() }

    companion object {

        const val NAME_REQUIRED_FIELD_ID = "name"
        const val ORGANIZATION_REQUIRED_FIELD_ID = "organization@required"
        const val ORGANIZATION_NOT_CORRECT_FIELD_ID = "organization@notCorrect"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalEducationParams> {
            // Must read in exactly the order writeToParcel writes: course count, courses, program
            // course count, program courses.
            override fun createFromParcel(source: Parcel): AdditionalEducationParams = AdditionalEducationParams(
                courses = mutableListOf<CourseProfileModel>().apply { repeat(source.readInt()) { add(CourseProfileModel.CREATOR.createFromParcel(source)) } },
                obplCourses = mutableListOf<ObplCourseModel>().apply { repeat(source.readInt()) { add(source.readParcelable<ObplCourseModel>(AdditionalEducationParams::class.java.classLoader)!!) } }
            )

            override fun newArray(size: Int): Array<AdditionalEducationParams?> = arrayOfNulls(size)
        }

        fun testInstance(): AdditionalEducationParams =
            AdditionalEducationParams(
                courses = CourseProfileModel.testInstances(),
                obplCourses = ObplCourseModel.testInstances()
            )

        operator fun invoke(dto: CandidateProfileDTO): AdditionalEducationParams =
            AdditionalEducationParams(
                courses = CourseProfileModel(dto.courses),
                obplCourses = ObplCourseModel(dto.obplCourses)
            )

        operator fun invoke(model: CvModel): AdditionalEducationParams =
            AdditionalEducationParams(
                courses = CourseProfileModel(model.courses),
                obplCourses = model.obplCourses.orEmpty()
            )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(courses.size)
        // Courses are written through their own writeToParcel without a class name, matching
        // CourseProfileModel.CREATOR on read. Program courses go through writeParcelable and are
        // read back with readParcelable.
        courses.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(obplCourses.size)
        obplCourses.forEach { dest.writeParcelable(it, flags) }
    }
}
