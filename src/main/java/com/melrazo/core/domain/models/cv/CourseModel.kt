/*
 * Holds one course entry of a CV while it is edited, validated and moved between the network
 * Course type and Android parcels. The secondary constructor and the companion invoke map
 * responses in, and toCourse maps back out. The enable, required, error and validity checks all
 * derive from the name's length and whether the organization is empty. Parcel write and read order
 * must match field for field.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.melrazo.core.data.network.request.toStringModerableAttr
import com.melrazo.core.data.network.response.Course
import com.melrazo.core.data.network.response.name
import com.melrazo.core.data.network.response.organization
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.extension.getYearValue
import com.melrazo.core.extension.orEmpty
import java.util.Calendar
import java.util.Date

data class CourseModel(
    // -1 means the item has no position yet
    @Expose(serialize = false, deserialize = false)
    override var index: Int = -1,
    val id: String? = null,
    val name: String? = null,
    val organization: String? = null,
    val graduateYear: Int = Date().getYearValue()
) : Parcelable, BaseItemModel {

    /**
     * Builds a model from a response, with the index supplied by the caller; invoke passes each
     * course's list position.
     */
    constructor(index: Int, response: Course): this(
        index = index,
        id = response.id,
        name = response.name,
        organization = response.organization,
        graduateYear = response.graduateYear
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * every later field.
     */
    private constructor(parcel: Parcel) : this(
        index = parcel.readInt(),
        id = parcel.readString(),
        name = parcel.readString(),
        organization = parcel.readString(),
        graduateYear = parcel.readInt()
    )

    fun isNameEmpty(): Boolean {
        return name.isNullOrEmpty()
    }

    // The organization field unlocks once the name has at least 3 characters
    fun isOrganizationEnabled(): Boolean {
        return !this.isNameEmpty() && name.orEmpty().length >= 3
    }

    fun isOrganizationEmpty(): Boolean {
        return organization.isNullOrEmpty()
    }

    /**
     * Both the required flag and graduate-year enablement follow the same 3-character name rule.
     */
    fun isOrganizationRequired(): Boolean {
        return isOrganizationEnabled()
    }

    fun isGraduateYearEnabled(): Boolean {
        return isOrganizationEnabled()
    }

    fun getGraduateYearText(): CharSequence {
        return graduateYear.toString()
    }

    /**
     * Starts from the current moment and replaces only the year, so month, day and time stay as
     * they are now; for 2017 on a March 5 the result is March 5, 2017.
     */
    val graduateYearDate: Date get() {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, graduateYear)
        return calendar.time
    }

    /**
     * graduateYear is not checked; a name "ab" fails whatever the organization.
     */
    override fun isValid(): Boolean {
        return !isNameEmpty()
                && name.orEmpty().length >= 3
                && !isOrganizationEmpty()
    }

    /**
     * The name id appears only for an empty name, and the organization id only after the name
     * reaches 3 characters, so name "ab" gives an empty list.
     */
    val errorFieldIds: List<String> get() {
        return listOfNotNull(
            NAME_REQUIRED_FIELD_ID.takeIf { isNameEmpty() },
            ORGANIZATION_REQUIRED_FIELD_ID.takeIf { isOrganizationRequired() && isOrganizationEmpty() }
        )
    }

    /**
     * An empty id becomes null, and a null name or organization leaves its attribute null instead
     * of wrapping it.
     */
    fun toCourse(): Course {
        return Course().apply {
            id = this@CourseModel.id?.takeIf { it.isNotEmpty() }
            graduateYear = this@CourseModel.graduateYear

            nameAttr = this@CourseModel.name?.toStringModerableAttr()
            orgAttr = this@CourseModel.organization?.toStringModerableAttr()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(organization)
        parcel.writeInt(graduateYear)
    }

    companion object {

        const val NAME_REQUIRED_FIELD_ID: String = "name"
        const val ORGANIZATION_REQUIRED_FIELD_ID: String = "organization"

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CourseModel> = object : Parcelable.Creator<CourseModel> {
            override fun createFromParcel(parcel: Parcel): CourseModel {
                return CourseModel(parcel)
            }

            override fun newArray(size: Int): Array<CourseModel?> {
                return arrayOfNulls(size)
            }
        }

        fun testInstance(): CourseModel {
            return CourseModel(
                index = 0,
                name = "Дизайн мобильных приложений",
                organization = "Нетология",
                graduateYear = 2017
            )
        }

        /**
         * Returns null for a null list; the first course gets index 0.
         */
        operator fun invoke(courses: List<Course>?): List<CourseModel>? {
            return courses?.mapIndexed { index, course ->
                CourseModel(index, course)
            }
        }
    }
}
