/*
 * Holds the requirement fields of a vacancy position form. It is built from VacancyParams and
 * merged back into a VacancyParams copy by updateParams. Computed properties decide which buttons
 * and hints are shown and whether the form passes validation. The type is parceled by hand, so
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order, with
 * the same presence flags.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel

data class PositionRequirementsModel(
    val isShortJob: Boolean = false,
    val typicalPosition: TypicalPositionModel? = null,
    val recommendedSkills: String? = null,
    val qualification: String? = null,
    val hardSkills: List<HardSkillModel> = emptyList(),
    val skillCategories: SkillCategoriesUiModel? = null,
    val experience: VacancyExperienceType = VacancyExperienceType.EXP_0,
    val otherWorkExperience: Int? = null,
    val education: EducationLevelModel? = null,
    val educationSpeciality: String? = null,
    val academicDegree: AcademicDegreeType? = null,
    val languages: List<LanguageLevelModel> = emptyList(),
    val requirements: String? = null,
) : Parcelable {

    /**
     * Copies every field from params in declared order; recommendedSkills is not taken from params
     * and is passed separately, defaulting to null.
     */
    constructor(params: VacancyParams, recommendedSkills: String? = null) : this(
        params.isShortJob,
        params.typicalPosition,
        recommendedSkills,
        params.qualification,
        params.hardSkills,
        params.skillCategories,
        params.experience,
        params.otherWorkExperience,
        params.education,
        params.educationSpeciality,
        params.academicDegree,
        params.languages,
        params.requirements
    )

    fun isQualificationEmpty(): Boolean = qualification.isNullOrEmpty()

    val isHardSkillsInfoVisible: Boolean
        get() = hardSkills.isNotEmpty()

    /**
     * The add and edit skill buttons are mutually exclusive: a null or empty skillCategories shows
     * add, anything else shows edit.
     */
    val isAddSkillsButtonVisible: Boolean
        get() = skillCategories == null || skillCategories.isEmpty

    val isEditSkillsButtonVisible: Boolean
        get() = skillCategories != null && !skillCategories.isEmpty

    val isWorkExperienceOtherVisible: Boolean
        get() = experience == VacancyExperienceType.EXP_4

    /**
     * This is true only when EXP_4 is selected and no number was entered; with any other
     * experience type a null otherWorkExperience does not count as missing.
     */
    fun isWorkExperienceOtherEmpty(): Boolean =
        isWorkExperienceOtherVisible && otherWorkExperience == null

    val otherWorkExperienceText: CharSequence?
        get() = otherWorkExperience?.toString()

    fun isEducationNull(): Boolean =
        education == null

    /**
     * Needs an education level to be chosen first, then defers to that level's own
     * isAcademicDegreeVisible flag.
     */
    val isAcademicDegreeVisible: Boolean
        get() = education != null && education.isAcademicDegreeVisible

    fun isRequirementsEmpty(): Boolean =
        requirements.isNullOrEmpty()

    val isRecommendedSkillsVisible: Boolean
        get() = recommendedSkills != null && recommendedSkills.isNotEmpty()

    /**
     * Example: qualification "Engineer", education set and requirements filled, but experience
     * EXP_4 with otherWorkExperience null gives isWorkExperienceOtherEmpty true, so the form is
     * invalid.
     */
    val isValid: Boolean
        get() = !isQualificationEmpty() &&
            !isWorkExperienceOtherEmpty() &&
            !isEducationNull() &&
            !isRequirementsEmpty()

    /**
     * A null errorFieldId is never in the list, so it yields false.
     */
    fun hasErrorFields(errorFieldId: String?): Boolean = errorFieldId in REQUIRED_FIELD_IDS

    /**
     * Resource lookup is passed in as getString, so this method needs no Context. Check
     * isRecommendedSkillsVisible first, because a null recommendedSkills is passed to the format
     * unchanged.
     */
    fun getRecommendedSkillsText(getString: (Int) -> String): String =
        String.format(
            getString(R.string.fragment_vacancy_detail_recommended_skills_format),
            recommendedSkills
        )

    // A missing "other" experience value falls back to EXP_0
    fun updateParams(params: VacancyParams): VacancyParams =
        params.copy(
            qualification = qualification,
            hardSkills = hardSkills,
            skillCategories = skillCategories,
            education = education,
            educationSpeciality = educationSpeciality,
            academicDegree = academicDegree,
            languages = languages,
            requirements = requirements
        ).withExperience(
            type = experience.takeIf { !isWorkExperienceOtherEmpty() } ?: VacancyExperienceType.EXP_0,
            otherWorkExperience = otherWorkExperience.takeIf { isWorkExperienceOtherVisible }
        )

    override fun describeContents(): Int = 0

    /**
     * Each nullable object or enum is preceded by a 0/1 presence flag, and each list by its size,
     * so the reader knows how much to consume.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(if (isShortJob) 1 else 0)
        if (typicalPosition == null) {
            writeInt(0)
        } else {
            writeInt(1)
            typicalPosition.writeToParcel(this, flags)
        }
        writeString(recommendedSkills)
        writeString(qualification)
        writeInt(hardSkills.size)
        hardSkills.forEach { it.writeToParcel(this, flags) }
        if (skillCategories == null) {
            writeInt(0)
        } else {
            writeInt(1)
            skillCategories.writeToParcel(this, flags)
        }
        // Enums are stored by name; valueOf on read throws if the name no longer matches a
        // constant.
        writeString(experience.name)
        if (otherWorkExperience == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The flag and the value are two separate ints, so a null is never confused with a
            // stored 0.
            writeInt(otherWorkExperience)
        }
        if (education == null) {
            writeInt(0)
        } else {
            writeInt(1)
            education.writeToParcel(this, flags)
        }
        writeString(educationSpeciality)
        if (academicDegree == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(academicDegree.name)
        }
        writeInt(languages.size)
        languages.forEach { it.writeToParcel(this, flags) }
        writeString(requirements)
    }

    class Creator : Parcelable.Creator<PositionRequirementsModel> {
        /**
         * Reads must follow the exact write order; moving one read shifts every later field onto
         * the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): PositionRequirementsModel =
            parcel.run {
                PositionRequirementsModel(
                    isShortJob = readInt() != 0,
                    typicalPosition = if (readInt() == 0) null else parcelableCreator<TypicalPositionModel>().createFromParcel(this),
                    recommendedSkills = readString(),
                    qualification = readString(),
                    hardSkills = mutableListOf<HardSkillModel>().apply {
                        val size = readInt()
                        // Inside apply, this is the list, so this@run is needed to pass the
                        // Parcel.
                        repeat(size) { add(HardSkillModel.CREATOR.createFromParcel(this@run)) }
                    },
                    skillCategories = if (readInt() == 0) null else parcelableCreator<SkillCategoriesUiModel>().createFromParcel(
                        this
                    ),
                    experience = VacancyExperienceType.valueOf(readString()!!),
                    otherWorkExperience = if (readInt() == 0) null else readInt(),
                    education = if (readInt() == 0) null else EducationLevelModel.CREATOR.createFromParcel(this),
                    educationSpeciality = readString(),
                    academicDegree = if (readInt() == 0) null else AcademicDegreeType.valueOf(readString()!!),
                    languages = mutableListOf<LanguageLevelModel>().apply {
                        val size = readInt()
                        // Same pattern as hardSkills: the size read first controls how many items
                        // are created.
                        repeat(size) { add(parcelableCreator<LanguageLevelModel>().createFromParcel(this@run)) }
                    },
                    requirements = readString()
                )
            }

        override fun newArray(size: Int): Array<PositionRequirementsModel?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PositionRequirementsModel> = Creator()

        /**
         * These ids correspond one-to-one with the four checks in isValid and are matched by
         * hasErrorFields.
         */
        val REQUIRED_FIELD_IDS = listOf(
            "qualification",
            "experienceOther",
            "education",
            "requirements"
        )
    }
}
