/*
 * Holds an interview's calendar date and its start and end times of day, and gives them as display
 * text. The invoke factory takes nullable times and turns a null into midnight, so the model
 * always holds real times. Parcel support writes the three values as Serializable objects, and the
 * creator reads them back in the same order.
 */
package com.melrazo.core.domain.models.interviews

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.extension.print
import java.util.Date
import java.sql.Time as SqlTime

data class InterviewDateTimeUiModel(
    val date: Date,
    val startTime: SqlTime = DEFAULT_TIME,
    val endTime: SqlTime = DEFAULT_TIME,
) : Parcelable {
    /**
     * These getters format again on every access instead of caching; the date uses zero-padded
     * day.month.year, and the times use 24-hour hours and minutes.
     */
    val dateText: String get() = date.print(DATE_FORMAT)
    val startTimeText: String get() = startTime.print(TIME_FORMAT)
    val endTimeText: String get() = endTime.print(TIME_FORMAT)

    //region Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
    }

    companion object {
        /**
         * When a time argument is nullable, only this factory fits the call, since the primary
         * constructor needs non-null times; each null becomes DEFAULT_TIME, which is midnight.
         */
        operator fun invoke(
            date: Date,
            startTime: SqlTime?,
            endTime: SqlTime?,
        ): InterviewDateTimeUiModel = InterviewDateTimeUiModel(
            date = date,
            startTime = startTime ?: DEFAULT_TIME,
            endTime = endTime ?: DEFAULT_TIME,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<InterviewDateTimeUiModel> =
            object : Parcelable.Creator<InterviewDateTimeUiModel> {
                override fun createFromParcel(source: Parcel) = InterviewDateTimeUiModel(
                    date = (source.readSerializable() as Date),
                    startTime = (source.readSerializable() as SqlTime),
                    endTime = (source.readSerializable() as SqlTime),
                )

                override fun newArray(size: Int): Array<InterviewDateTimeUiModel?> {
                    return arrayOfNulls(size)
                }
            }

        private const val DATE_FORMAT: String = "dd.MM.yyyy"
        private const val TIME_FORMAT: String = "HH:mm"
        /**
         * This midnight value is both the default and the null fallback, so midnight cannot be
         * told apart from a time that was not chosen.
         */
        val DEFAULT_TIME: SqlTime = SqlTime.valueOf("00:00:00")
    }
    //endregion

}
