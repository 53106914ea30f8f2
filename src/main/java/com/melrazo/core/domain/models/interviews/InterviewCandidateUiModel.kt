/*
 * Builds a read-only interview entry for a candidate's calendar from a network response. It keeps
 * the day the interview falls on, its start and end, and its status. It derives time labels and an
 * accepted flag from these once, when the object is built. It fills the InterviewModel display
 * fields with a fixed title and the time range as subtitle, and it never asks for merging. Parcel
 * support writes only the five constructor fields and rebuilds the derived labels on read.
 */
package com.melrazo.core.domain.models.interviews

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.enums.InterviewStatus
import com.melrazo.core.data.network.response.interviews.InterviewCandidateCalendarResponse
import com.melrazo.core.extension.getStartOfDay
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate
import java.util.Date

data class InterviewCandidateUiModel(
    val id: String,
    override val date: Date,
    override val startDate: Date,
    override val endDate: Date,
    override val status: InterviewStatus,
) : InterviewModel, Parcelable {

    //=== INIT ============================================================================

    @Suppress("ConvertSecondaryConstructorToPrimary")
    constructor(response: InterviewCandidateCalendarResponse) :
            this(
                id = response.id,
                date = response.dateStart.toDate().getStartOfDay(),
                startDate = response.dateStart.toDate(),
                endDate = response.dateEnd.toDate(),
                status = response.eventStatus ?: response.eventStatusCode,
            )

    //=== PUBLIC ==========================================================================

    override val needMerge: Boolean = false
    /**
     * Both labels come from the stored dates when the object is built, so copy() with new dates
     * gives fresh labels; a start of 9:05 and an end of 10:30 give the text 09:05-10:30.
     */
    val startTimeText = startDate.print("HH:mm")
    val endTimeText = endDate.print("HH:mm")
    val startToEndTimeText = "$startTimeText-$endTimeText"
    /**
     * This is true only for ACCEPTED; every other status, including any added later to the enum,
     * gives false.
     */
    val isStatusAccepted = status == InterviewStatus.ACCEPTED
    /**
     * The title is the same fixed text for every candidate interview, whatever its status; only
     * the subtitle changes between entries.
     */
    override val title: String = "Занято"
    override val subtitle: String = startToEndTimeText

    //region Parcelable
    override fun describeContents(): Int = 0

    /**
     * The write order is id, date, startDate, endDate, status, and createFromParcel must read in
     * this exact order. Status goes as its enum name, so renaming a constant breaks parcels that
     * are already saved.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(date)
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewCandidateUiModel> =
            object : Parcelable.Creator<InterviewCandidateUiModel> {
                // Reading uses !! and casts, so a parcel with a missing id or a wrong type throws;
                // valueOf throws IllegalArgumentException for a name that is not an
                // InterviewStatus constant.
                override fun createFromParcel(source: Parcel) = InterviewCandidateUiModel(
                    id = source.readString()!!,
                    date = source.readSerializable() as Date,
                    startDate = source.readSerializable() as Date,
                    endDate = source.readSerializable() as Date,
                    status = InterviewStatus.valueOf(source.readString()!!)
                )

                override fun newArray(size: Int): Array<InterviewCandidateUiModel?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * All three dates are the current moment, so start and end times are equal and date is not
         * cut to the start of the day as it is in the response constructor.
         */
        fun testInstance(): InterviewCandidateUiModel = InterviewCandidateUiModel(
            id = "1",
            date = Date(),
            startDate = Date(),
            endDate = Date(),
            status = InterviewStatus.ACCEPTED
        )
    }
    //endregion

}
