/*
 * Holds the user's course filter choices and turns them into three forms: display text for each
 * list filter, a request DTO that carries only codes, and a Parcel. isEmpty tells whether any
 * filter differs from its default. Writing and reading the Parcel are hand-coded: writeToParcel
 * sets the byte order, and Creator.createFromParcel must read the fields in exactly that order.
 */
package com.melrazo.core.domain.models.services

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.domain.models.DictionaryModel
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.services.dto.EkpCourseFilterDTO

/**
 * Фильтры курсов
 * @param updated Период публикации
 * @param stateRegion Регион
 * @param cityRegion Город
 * @param professionalSpheres Профессиональная сфера
 * @param highRating Выше среднего
 */
data class EkpCourseFilterParams(
    val maxResults: Int = 1_000_000_000,
    val currentPage: Int = 0,
    val pageSize: Int = 1_000,
    val updated: TypeModel = defaultPublishType,
    val stateRegion: RegionModel? = null,
    val cityRegion: RegionModel? = null,
    val educationForms: List<DictionaryModel> = emptyList(),
    val requiredEducation: List<DictionaryModel> = emptyList(),
    val categories: List<DictionaryModel> = emptyList(),
    val professionalSpheres: List<DictionaryModel> = emptyList(),
    val highRating: Boolean = false
) : Parcelable {

    /**
     * Compares updated by key only, so a TypeModel keyed "EXP_MAX" with any name still counts as
     * the default. The paging fields are ignored, so params with currentPage = 3 and nothing else
     * chosen still return true.
     */
    fun isEmpty(): Boolean {
        return updated.key == defaultPublishType.key
                && stateRegion == null
                && cityRegion == null
                && educationForms.isEmpty()
                && requiredEducation.isEmpty()
                && categories.isEmpty()
                && professionalSpheres.isEmpty()
                && !highRating
    }

    /**
     * The caller passes the string lookup, so this class needs no Context. joinToString uses its
     * default ", " separator, so forms named "A" and "B" give "A, B". An empty list falls back to
     * R.string.any.
     */
    fun getEducationFormsText(getString: (Int) -> String): String {
        return educationForms.takeIf { it.isNotEmpty() }
            ?.joinToString { it.name }
            ?: getString(R.string.any)
    }

    /**
     * Uses the same pattern as the other text getters, but an empty list falls back to
     * R.string.anyone, not R.string.any.
     */
    fun getEducationLevelsText(getString: (Int) -> String): String {
        return requiredEducation.takeIf { it.isNotEmpty() }
            ?.joinToString { it.name }
            ?: getString(R.string.anyone)
    }

    fun getCategoriesText(getString: (Int) -> String): String {
        return categories.takeIf { it.isNotEmpty() }
            ?.joinToString { it.name }
            ?: getString(R.string.any)
    }

    fun getProfessionalSpheresText(getString: (Int) -> String): String {
        return professionalSpheres.takeIf { it.isNotEmpty() }
            ?.joinToString { it.name }
            ?: getString(R.string.any)
    }

    /**
     * Fills a fresh DTO by setting its fields. Regions and dictionary items are reduced to their
     * codes, and their names are dropped. A null region gives a null code.
     */
    fun toEkpCourseFilterDTO(): EkpCourseFilterDTO {
        return EkpCourseFilterDTO().also {
            it.maxResults = maxResults
            it.currentPage = currentPage
            it.pageSize = pageSize
            it.updated = updated.key
            it.stateRegionCode = stateRegion?.code
            it.cityRegionCode = cityRegion?.code
            it.educationForms = educationForms.map { it.code }
            it.requiredEducation = requiredEducation.map { it.code }
            it.categories = categories.map { it.code }
            // professionalSpheres is sent under the DTO field professionalSphereCode, as a list of
            // codes.
            it.professionalSphereCode = professionalSpheres.map { it.code }
            it.highRating = highRating
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is: the three paging ints, then updated, then a marker plus state region, a
     * marker plus city region, then each list as its size followed by its items, and finally
     * highRating as 0 or 1. Changing this order without changing createFromParcel shifts every
     * later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxResults)
        dest.writeInt(currentPage)
        dest.writeInt(pageSize)

        updated.writeToParcel(dest, flags)

        // A 0 or 1 marker comes before each nullable region, so the reader knows whether a
        // RegionModel follows.
        if (stateRegion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stateRegion.writeToParcel(dest, flags)
        }

        if (cityRegion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cityRegion.writeToParcel(dest, flags)
        }

        // The size prefix tells the reader how many items to read. An empty list writes only 0.
        dest.writeInt(educationForms.size)
        educationForms.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(requiredEducation.size)
        requiredEducation.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(professionalSpheres.size)
        professionalSpheres.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(if (highRating) 1 else 0)
    }

    /**
     * Rebuilds params by reading the Parcel in the same order that writeToParcel wrote it.
     */
    class Creator : Parcelable.Creator<EkpCourseFilterParams> {

        override fun createFromParcel(parcel: Parcel): EkpCourseFilterParams {
            val maxResults = parcel.readInt()
            val currentPage = parcel.readInt()
            val pageSize = parcel.readInt()

            val updated = parcelableCreator<TypeModel>().createFromParcel(parcel)

            // Any nonzero marker means a region follows, which matches the 1 written for a present
            // region.
            val stateRegion = if (parcel.readInt() == 0) {
                null
            } else {
                RegionModel.CREATOR.createFromParcel(parcel)
            }

            val cityRegion = if (parcel.readInt() == 0) {
                null
            } else {
                RegionModel.CREATOR.createFromParcel(parcel)
            }

            val educationFormsSize = parcel.readInt()
            // The list is created with the read size as its initial capacity, and the loop then
            // reads exactly that many items.
            val educationForms = ArrayList<DictionaryModel>(educationFormsSize)
            for (i in 0 until educationFormsSize) {
                educationForms.add(DictionaryModel.CREATOR.createFromParcel(parcel))
            }

            val requiredEducationSize = parcel.readInt()
            val requiredEducations = ArrayList<DictionaryModel>(requiredEducationSize)
            for (i in 0 until requiredEducationSize) {
                requiredEducations.add(DictionaryModel.CREATOR.createFromParcel(parcel))
            }

            val categoriesSize = parcel.readInt()
            val categories = ArrayList<DictionaryModel>(categoriesSize)
            for (i in 0 until categoriesSize) {
                categories.add(DictionaryModel.CREATOR.createFromParcel(parcel))
            }

            val professionalSpheresSize = parcel.readInt()
            val specializations = ArrayList<DictionaryModel>(professionalSpheresSize)
            for (i in 0 until professionalSpheresSize) {
                specializations.add(DictionaryModel.CREATOR.createFromParcel(parcel))
            }

            // Any nonzero int becomes true, which matches the 1 written for highRating.
            val highRating = parcel.readInt() != 0

            return EkpCourseFilterParams(
                maxResults = maxResults,
                currentPage = currentPage,
                pageSize = pageSize,
                updated = updated,
                stateRegion = stateRegion,
                cityRegion = cityRegion,
                educationForms = educationForms,
                requiredEducation = requiredEducations,
                categories = categories,
                professionalSpheres = specializations,
                highRating = highRating
            )
        }

        override fun newArray(size: Int): Array<EkpCourseFilterParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EkpCourseFilterParams> = Creator()

        /**
         * Serves as the default for updated and as the reference key that isEmpty compares
         * against.
         */
        val defaultPublishType = TypeModel(
            key = "EXP_MAX",
            text = "За все время"
        )

        /**
         * Returns params with every default, for which isEmpty() is true.
         */
        fun testInstance(): EkpCourseFilterParams = EkpCourseFilterParams()
    }
}
