/*
 * Holds one business-activity entry of a form. The UI reads its derived text, visibility and
 * enablement properties, and validation checks isValid or errorFieldIds. The entry is converted to
 * and from the BusinessActivity network object. The business type decides the branch throughout:
 * OTHER uses the free-text description, and any other type, including null, uses the professional
 * sphere. Instances travel as a Parcelable, so the write order in writeToParcel and the read order
 * in the private constructor must stay identical.
 */
package com.melrazo.core.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.melrazo.core.data.network.enums.BusinessType
import com.melrazo.core.data.network.request.toStringModerableAttr
import com.melrazo.core.data.network.response.BusinessActivity
import com.melrazo.core.data.network.response.businessDescription
import com.melrazo.core.data.network.response.getBusinessEndDate
import com.melrazo.core.data.network.response.businessStartDate
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.extension.getNumberOfMonthsBetween
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.extension.fromHtml
import com.melrazo.core.presentation.util.TextHelper
import java.util.Date

/**
 * index defaults to -1 and is excluded from Gson in both directions when Expose annotations are
 * honoured, but it is still written to the parcel.
 */
data class BusinessActivityModel(
    @Expose(deserialize = false, serialize = false)
    override var index: Int = -1,
    val id: String? = null,
    val businessType: BusinessType? = null,
    val professionalSphere: ProfessionalSphereModel? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val isUntilNow: Boolean = false,
    val description: String? = null,
    val duration: String? = null,
    val key: String? = null
) : Parcelable, BaseItemModel {

    val isProfessionalSphereVisible: Boolean get() = businessType != BusinessType.OTHER
    val professionalSphereText: String? get() = professionalSphere?.name
    val isDescriptionVisible: Boolean get() = businessType == BusinessType.OTHER
    val descriptionText: CharSequence? get() = description?.fromHtml()
    val startDateText: String? get() = startDate?.print("LLLL yyyy")
    /**
     * The end date can be edited only once a start exists and the entry is not ongoing; for
     * example, a set startDate with isUntilNow true gives false.
     */
    val isEndDateEnabled: Boolean get() = startDate != null && !isContinueToWork
    val endDateText: String? get() = endDate?.print("LLLL yyyy")
    val isContinueToWorkSwitchEnabled: Boolean get() = startDate != null
    val isContinueToWork: Boolean get() = isUntilNow

    /**
     * For OTHER the title is the description rendered from HTML, otherwise the sphere name; either
     * may be null.
     */
    val delegateTitleText: CharSequence?
        get() = if (businessType == BusinessType.OTHER) {
            descriptionText
        } else {
            professionalSphere?.name
        }

    val delegateSubtitleText: CharSequence
        get() {
            // A null startDate yields a dash. A missing endDate means ongoing and formats
            // startDate with START_DATE_FORMAT alone. Otherwise both dates go into
            // START_TO_END_DATE_FORMAT as month and year.
            return when {
                startDate == null -> "–"
                endDate == null -> startDate.print(START_DATE_FORMAT)
                else -> START_TO_END_DATE_FORMAT.format(startDate.print("LLLL yyyy"), endDate.print("LLLL yyyy"))
            }
        }

    val experienceText: CharSequence?
        get() {
            // Counts months from startDate to endDate, or to the current time when endDate is
            // null; a missing startDate returns null.
            val months = startDate?.getNumberOfMonthsBetween(endDate ?: Date()) ?: return null
            // Zero or negative spans, such as an end before the start, produce no experience text.
            if (months <= 0) return null

            return TextHelper.formatMonthsToYearsAndMonths(months)
        }

    /**
     * joinToString uses its default comma-space separator, so with experience the result is the
     * subtitle, a comma, a space, a newline and the experience; without it only the subtitle
     * remains.
     */
    val delegateSubtitleWithExperienceText: CharSequence
        get() = arrayOf(delegateSubtitleText, experienceText?.let { "\n$it" })
            .filterNotNull()
            .joinToString()

    /**
     * A null businessType is not OTHER, so it requires a professional sphere; errorFieldIds
     * applies the same split through the visibility flags.
     */
    override fun isValid(): Boolean {
        return if (businessType == BusinessType.OTHER) {
            !description.isNullOrEmpty()
        } else {
            professionalSphere != null
        }
    }

    /**
     * Returns the companion IDs of required fields still empty, sphere before description; the
     * list is empty exactly when isValid is true.
     */
    val errorFieldIds: List<String> get() {
        val isProfessionalSphereInvalid = isProfessionalSphereVisible && professionalSphere == null
        val professionalSphereFieldId = if (isProfessionalSphereInvalid) {
            PROFESSIONAL_SPHERE_REQUIRED_FIELD_ID
        } else {
            null
        }

        val isDescriptionInvalid = isDescriptionVisible && description.isNullOrEmpty()
        val descriptionFieldId = if (isDescriptionInvalid) {
            DESCRIPTION_REQUIRED_FIELD_ID
        } else {
            null
        }

        return listOfNotNull(
            professionalSphereFieldId,
            descriptionFieldId
        )
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a leading int 0 before businessType or
     * professionalSphere means null, and businessType is restored by enum name.
     */
    private constructor(parcel: Parcel) : this(
        index = parcel.readInt(),
        id = parcel.readString(),
        businessType = if (parcel.readInt() == 0) null else BusinessType.valueOf(parcel.readString()!!),
        professionalSphere = if (parcel.readInt() != 0) ProfessionalSphereModel.CREATOR.createFromParcel(parcel) else null,
        startDate = parcel.readSerializable() as Date?,
        endDate = parcel.readSerializable() as Date?,
        isUntilNow = parcel.readInt() != 0,
        description = parcel.readString(),
        duration = parcel.readString(),
        key = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(index)
            writeString(id)
            // Nullable objects are preceded by a 0 or 1 flag so the reader knows whether a value
            // follows.
            if (businessType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(businessType.name)
            }
            if (professionalSphere == null) {
                writeInt(0)
            } else {
                writeInt(1)
                professionalSphere.writeToParcel(dest, flags)
            }
            writeSerializable(startDate)
            writeSerializable(endDate)
            writeInt(if (isUntilNow) 1 else 0)
            writeString(description)
            writeString(duration)
            writeString(key)
        }
    }

    fun toBusinessActivity(): BusinessActivity {
        return BusinessActivity().apply {
            // An empty id is sent as null.
            id = this@BusinessActivityModel.id?.takeIf { it.isNotEmpty() }
            businessType = this@BusinessActivityModel.businessType
            businessField = this@BusinessActivityModel.professionalSphere?.toProfessionalSphere()
            businessStartDateLong = this@BusinessActivityModel.startDate?.time
            // The end date is only sent together with a start date
            businessEndDateLong = if (this@BusinessActivityModel.startDate == null) {
                null
            } else {
                this@BusinessActivityModel.endDate?.time
            }
            businessUntilNow = this@BusinessActivityModel.isUntilNow
            businessDescriptionAttr = this@BusinessActivityModel.description?.toStringModerableAttr()
            duration = this@BusinessActivityModel.duration
            key = this@BusinessActivityModel.key
        }
    }

    companion object {
        const val PROFESSIONAL_SPHERE_REQUIRED_FIELD_ID = "professionalSphere"
        const val DESCRIPTION_REQUIRED_FIELD_ID = "description"

        private const val START_TO_END_DATE_FORMAT = "%s — %s"
        private const val START_DATE_FORMAT = "LLLL yyyy — по настоящее время"

        @JvmField
        val CREATOR = object : Parcelable.Creator<BusinessActivityModel> {
            override fun createFromParcel(parcel: Parcel) = BusinessActivityModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BusinessActivityModel>(size)
        }

        /**
         * Fixed sample with a BUSINESSMAN type and a sphere, so it is valid and ongoing with no
         * dates.
         */
        fun testInstance() = BusinessActivityModel(
            index = 0,
            id = "0",
            businessType = BusinessType.BUSINESSMAN,
            professionalSphere = ProfessionalSphereModel.testInstance(),
            isUntilNow = true
        )

        fun testInstances() = listOf(testInstance())

        operator fun invoke(response: BusinessActivity): BusinessActivityModel {
            return BusinessActivityModel(
                id = response.id,
                businessType = response.businessType,
                professionalSphere = ProfessionalSphereModel(response.businessField),
                startDate = response.businessStartDate,
                endDate = if (response.getBusinessEndDate() != null && response.businessUntilNow == false) {
                    response.getBusinessEndDate()
                } else {
                    null
                },
                isUntilNow = response.businessUntilNow == true,
                description = response.businessDescription,
                duration = response.duration,
                key = response.key
            )
        }

        /**
         * Maps each response entry; a null list stays null rather than becoming empty.
         */
        operator fun invoke(response: List<BusinessActivity>?): List<BusinessActivityModel>? {
            return response?.map { invoke(it) }
        }
    }
}
