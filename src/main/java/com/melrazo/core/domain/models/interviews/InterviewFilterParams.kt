/*
 * Holds paging values and a date window for interview lists. The network request builders use only
 * the page number and page size; the date window stays with the object, for example when it is put
 * in a parcel. Pages start at 0 with 30 items by default.
 */
package com.melrazo.core.domain.models.interviews

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.request.interviews.InterviewsCandidateRequest
import com.melrazo.core.data.network.request.interviews.InterviewsEmployerRequest
import com.melrazo.core.extension.getEndOfDay
import com.melrazo.core.extension.getStartOfDay
import java.util.Date

data class InterviewFilterParams(
    val currentPage: Int = 0,
    val pageSize: Int = 30,
    val dateFrom: Date,
    val dateTo: Date,
) : Parcelable {

    //=== INIT ============================================================================

    @Suppress("CheckResult")
    constructor(date: Date) : this(
        dateFrom = date.getStartOfDay(),
        dateTo = date.getEndOfDay()
    )

    //=== PUBLIC ==========================================================================

    fun toInterviewsCandidateRequest() = InterviewsCandidateRequest(currentPage, pageSize)
    /**
     * Like the candidate builder, this sends only currentPage and pageSize; dateFrom and dateTo
     * are not part of the request.
     */
    fun toInterviewsEmployerRequest() = InterviewsEmployerRequest(currentPage, pageSize)

    //region Parcelable
    override fun describeContents(): Int = 0

    /**
     * The order is page, size, dateFrom, dateTo, and createFromParcel reads in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentPage)
        dest.writeInt(pageSize)
        dest.writeSerializable(dateFrom)
        dest.writeSerializable(dateTo)
    }

    companion object CREATOR : Parcelable.Creator<InterviewFilterParams> {
        override fun createFromParcel(source: Parcel) = InterviewFilterParams(
            currentPage = source.readInt(),
            pageSize = source.readInt(),
            dateFrom = source.readSerializable() as Date,
            dateTo = source.readSerializable() as Date,
        )

        override fun newArray(size: Int): Array<InterviewFilterParams?> {
            return arrayOfNulls(size)
        }
    }
    //endregion

}
