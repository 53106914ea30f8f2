/*
 * Holds one history entry built from a HistoryResponse, with its nested events, and makes it
 * Parcelable through hand-written parcel code. The secondary constructor copies the response field
 * by field and converts each event to a HistoryEventUiModel. writeToParcel and
 * Creator.createFromParcel must read and write the same fields in the same order, because a parcel
 * holds only a flat stream of values. Events are written inline after their count, so this layout
 * depends on the HistoryEventUiModel parcel layout.
 */
package com.melrazo.core.domain.models.feedbacks

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.response.responses.HistoryResponse

data class HistoryUiModel(
    val id: String,
    val cvPositionName: String,
    val cvId: String,
    val vacancyName: String,
    val vacancyId: String,
    val companyName: String,
    val companyId: String,
    val lastName: String,
    val firstName: String,
    val middleName: String?,
    val events: List<HistoryEventUiModel>,
    val rejectAvailable: Boolean,
    val responseLetter: String,
    val key: String
) : Parcelable {

    /**
     * Null parts are dropped before joining, so a null middleName gives "testLastName
     * testFirstName" with no trailing space. fio is declared in the body, so it stays out of
     * equals, copy and the parcel and is recomputed whenever an instance is built.
     */
    val fio: String = listOfNotNull(lastName, firstName, middleName)
        .joinToString(" ")

    /**
     * Events are converted eagerly with map, so the model owns its own list of HistoryEventUiModel
     * values.
     */
    constructor(response: HistoryResponse) : this(
        id = response.id,
        cvPositionName = response.cvPositionName,
        cvId = response.cvId,
        vacancyName = response.vacancyName,
        vacancyId = response.vacancyId,
        companyName = response.companyName,
        companyId = response.companyId,
        lastName = response.lastName,
        firstName = response.firstName,
        middleName = response.middleName,
        events = response.events.map { HistoryEventUiModel(it) },
        rejectAvailable = response.rejectAvailable,
        responseLetter = response.responseLetter,
        key = response.key
    )

    override fun describeContents(): Int = 0

    /**
     * Any change here must be matched in Creator.createFromParcel, or later fields are read from
     * the wrong positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(cvPositionName)
            writeString(cvId)
            writeString(vacancyName)
            writeString(vacancyId)
            writeString(companyName)
            writeString(companyId)
            writeString(lastName)
            writeString(firstName)
            // This is the only nullable field, and writeString stores the null so it comes back as
            // null on reading.
            writeString(middleName)
            // The count goes first so the reader knows how many event records follow.
            writeInt(events.size)
            events.forEach { event -> event.writeToParcel(dest, flags) }
            // Parcel has no boolean writer used here, so true is stored as 1 and false as 0.
            writeInt(if (rejectAvailable) TRUE_INT else FALSE_INT)
            writeString(responseLetter)
            writeString(key)
        }
    }

    companion object {

        private const val FALSE_INT = 0
        private const val TRUE_INT = 1

        @JvmField
        val CREATOR: Parcelable.Creator<HistoryUiModel> = Creator()

        /**
         * Gives a fixed instance with empty events, so fio here is "testLastName testFirstName
         * testMiddleName".
         */
        fun testInstance(): HistoryUiModel {
            return HistoryUiModel(
                id = "1",
                cvPositionName = "testCvPositionName",
                cvId = "1",
                vacancyName = "testVacancyName",
                vacancyId = "1",
                companyName = "testCompanyName",
                companyId = "1",
                lastName = "testLastName",
                firstName = "testFirstName",
                middleName = "testMiddleName",
                events = emptyList(),
                rejectAvailable = false,
                responseLetter = "testResponseLetter",
                key = "1"
            )
        }
    }

    class Creator : Parcelable.Creator<HistoryUiModel> {

        /**
         * The non-null assertions throw NullPointerException if a required string was written as
         * null or the parcel was read out of order.
         */
        override fun createFromParcel(parcel: Parcel): HistoryUiModel {
            val id = parcel.readString()!!
            val cvPositionName = parcel.readString()!!
            val cvId = parcel.readString()!!
            val vacancyName = parcel.readString()!!
            val vacancyId = parcel.readString()!!
            val companyName = parcel.readString()!!
            val companyId = parcel.readString()!!
            val lastName = parcel.readString()!!
            val firstName = parcel.readString()!!
            val middleName = parcel.readString()
            val size = parcel.readInt()
            // The list is given the stored count as its initial capacity, then it is filled by
            // reading that many events in turn.
            val events = ArrayList<HistoryEventUiModel>(size)
            repeat(size) {
                events += HistoryEventUiModel.CREATOR.createFromParcel(parcel)
            }
            // Any value other than 0 reads as true, so both 1 and a stray 2 become true.
            val rejectAvailable = parcel.readInt() != FALSE_INT
            val responseLetter = parcel.readString()!!
            val key = parcel.readString()!!
            return HistoryUiModel(
                id = id,
                cvPositionName = cvPositionName,
                cvId = cvId,
                vacancyName = vacancyName,
                vacancyId = vacancyId,
                companyName = companyName,
                companyId = companyId,
                lastName = lastName,
                firstName = firstName,
                middleName = middleName,
                events = events,
                rejectAvailable = rejectAvailable,
                responseLetter = responseLetter,
                key = key
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<HistoryUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
