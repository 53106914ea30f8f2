/*
 * Collects the four inputs of a median-salary lookup from a CV or a vacancy, carries them between
 * Android components as a Parcelable, and turns them into a network request once all four are set.
 * Fields are written and read in one fixed order, with the nullable number and enum behind an int
 * presence flag.
 */
package com.melrazo.core.domain.models.median_salary

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.request.median_salary.MedianSalaryRequest
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.extension.getWorkExperienceYears

data class MedianSalaryParams(
    val stateRegionCode: String? = null,
    val typicalPositionId: String? = null,
    val requiredExperience: Long? = null,
    val scheduleType: ScheduleType? = null
): Parcelable {

    /**
     * Experience comes from getWorkExperienceYears() with no safe call, so this constructor always
     * fills requiredExperience, while region and position stay null when the CV lacks them.
     */
    constructor(params: CvParams): this(
        stateRegionCode = params.region?.code,
        typicalPositionId = params.typicalPosition?.id,
        requiredExperience = params.getWorkExperienceYears().toLong(),
        scheduleType = params.scheduleType
    )

    constructor(params: VacancyParams): this(
        stateRegionCode = params.region?.code,
        typicalPositionId = params.typicalPosition?.id,
        requiredExperience = params.requiredExperience?.toLong(),
        scheduleType = params.scheduleType
    )

    fun toMedianSalaryRequest(): MedianSalaryRequest {
        // Each require throws IllegalArgumentException with its message on a null field, and also
        // smart-casts that field to non-null for the constructor call below.
        require(stateRegionCode != null) { "stateRegionCode can't be null" }
        require(typicalPositionId != null) { "typicalPositionId can't be null" }
        require(requiredExperience != null) { "requiredExperience can't be null" }
        require(scheduleType != null) { "scheduleType can't be null" }

        // The single schedule type is wrapped in a one-element list.
        return MedianSalaryRequest(
            stateRegionCode = stateRegionCode,
            typicalPositionId = typicalPositionId,
            requiredExperience = requiredExperience,
            scheduleType = listOf(scheduleType)
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in Creator.createFromParcel exactly: a parcel
     * is an untyped stream, so any mismatch shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(stateRegionCode)
        dest.writeString(typicalPositionId)

        // Nullable values are prefixed with a presence flag (0 = null, 1 = value follows)
        if (requiredExperience == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(requiredExperience)
        }
        if (scheduleType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name, so renaming a ScheduleType constant makes valueOf throw
            // when an older parcel is read back.
            dest.writeString(scheduleType.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MedianSalaryParams> = Creator()

        fun testInstance(): MedianSalaryParams = MedianSalaryParams()
    }

    class Creator : Parcelable.Creator<MedianSalaryParams> {

        override fun createFromParcel(parcel: Parcel): MedianSalaryParams {
            return MedianSalaryParams(
                stateRegionCode = parcel.readString(),
                typicalPositionId = parcel.readString(),
                requiredExperience = if (parcel.readInt() == 0) null else parcel.readLong(),
                scheduleType = if (parcel.readInt() != 0) ScheduleType.valueOf(parcel.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<MedianSalaryParams?> {
            return arrayOfNulls(size)
        }
    }
}
