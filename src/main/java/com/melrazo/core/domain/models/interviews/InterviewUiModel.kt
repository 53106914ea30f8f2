/*
 * Builds a display-ready interview record from either of two network responses and carries it
 * between Android components as a Parcelable. Its title, time ranges, rescheduled-slot texts and
 * visibility flags are computed once, when the object is built. The secondary constructors map the
 * raw responses and leave the full vacancy and CV empty. withVacancy and withCv attach those later
 * through copy, which reruns every derived property. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must be edited together.
 */
package com.melrazo.core.domain.models.interviews

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.melrazo.core.data.network.enums.InterviewStatus
import com.melrazo.core.data.network.enums.InterviewType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.response.interviews.InterviewEmployerResponse
import com.melrazo.core.data.network.response.interviews.InterviewResponse
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.extension.orDash
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate
import java.util.Date

/**
 * Every val in the class body is computed from constructor values at creation, and copy calls this
 * primary constructor, so derived texts always match the current fields. Private parameters still
 * take part in equals, hashCode and copy, because they belong to the primary constructor.
 */
data class InterviewUiModel(
    val id: String,
    val responseId: String,
    override val date: Date,
    override val startDate: Date,
    override val endDate: Date,
    val newManagerDate: Date? = null,
    val newManagerStartDate: Date? = null,
    val newManagerEndDate: Date? = null,
    val newCandidateDate: Date? = null,
    val newCandidateStartDate: Date? = null,
    val newCandidateEndDate: Date? = null,
    val type: InterviewType?,
    override val status: InterviewStatus,
    val place: String,
    val companyId: String,
    val companyName: String?,
    val vacancyId: String,
    val vacancyName: String?,
    private val vacancyFull: VacancyModel? = null,
    val cvId: String,
    val candidateId: String,
    private val cvFull: CvModel? = null,
    val positionName: String?,
    private val fio: String?,
    private val lastName: String?,
    private val firstName: String?,
    private val middleName: String?,
    val email: String?,
    val link: String?,
    val description: String?
) : InterviewModel, Parcelable {

    /**
     * The company name wins when present; otherwise the full person name is used, with orDash
     * covering the case where it is null.
     */
    override val title = companyName ?: fio.orDash()

    override val subtitle
        get() = startToEndTimeText

    override val needMerge = true

    /**
     * Both times use the HH:mm pattern, so a start at 10:15 and an end at 11:30 give
     * startToEndTimeText "10:15-11:30", which is also the subtitle.
     */
    val startTimeText = startDate.print("HH:mm")
    val endTimeText = endDate.print("HH:mm")
    val startToEndTimeText = "$startTimeText-$endTimeText"
    /**
     * Joins the full day, month and year of the start with the start and end times, separated by a
     * fixed word.
     */
    val dateTimeText = "${startDate.print("dd MMMM yyyy")}, $startTimeText до $endTimeText"

    /**
     * This is null unless the manager proposed a new day. The start and end times are appended
     * only when present, so all three give the day followed by ", 10:15-11:30", and a missing end
     * leaves just the day and the start. If formatting the day yields null, the whole text is
     * null.
     */
    val newManagerDateTimeText = newManagerDate?.run {
        print("dd MMMM")?.let {
            it + newManagerStartDate?.print(", HH:mm").orEmpty() + newManagerEndDate?.print("-HH:mm").orEmpty()
        }
    }
    val newCandidateDateTimeText = newCandidateDate?.run {
        print("dd MMMM")?.let {
            it + newCandidateStartDate?.print(", HH:mm").orEmpty() + newCandidateEndDate?.print("-HH:mm").orEmpty()
        }
    }

    /**
     * Both flags need the attached model, so they stay false until withVacancy or withCv supplies
     * one. The CV counts only when its visibility is VISIBLE_TO_ALL.
     */
    val isVacancyVisible = vacancyFull != null && vacancyFull.isVisible
    val isCvVisible = cvFull != null && cvFull.visibility == VisibilityType.VISIBLE_TO_ALL

    // Last name followed by the initials of the first and middle names
    val contactPerson: String = run {
        // Missing parts become empty strings and trim removes the gap they leave. For example,
        // lastName "Smith", firstName "Anna" and middleName null give "Smith A.", and all three
        // null give an empty string.
        val lastPart = lastName ?: ""
        val firstPart = firstName?.run { first() + "." } ?: ""
        val middlePart = middleName?.run { first() + "." }
        "$lastPart $firstPart${middlePart ?: ""}".trim()
    }

    /**
     * Maps a candidate-side response. A null status throws IllegalStateException through error, so
     * a response without a status never becomes a model. When fio is missing, it is assembled from
     * the last, first and middle names separated by spaces.
     */
    constructor(response: InterviewResponse) : this(
        id = response.id,
        responseId = response.responseId,
        date = response.date.toDate(),
        startDate = response.timeBegin.toDate(),
        endDate = response.timeEnd.toDate(),
        newManagerDate = response.newManagerDate?.toDate(),
        newManagerStartDate = response.newManagerTimeBegin?.toDate(),
        newManagerEndDate = response.newManagerTimeEnd?.toDate(),
        newCandidateDate = response.newCandidateDate?.toDate(),
        newCandidateStartDate = response.newCandidateTimeBegin?.toDate(),
        newCandidateEndDate = response.newCandidateTimeEnd?.toDate(),
        type = response.type,
        status = response.status ?: error("Статус собеседования не может быть null"),
        place = response.place.orEmpty(),
        companyId = response.companyCode.orEmpty(),
        companyName = response.companyName,
        vacancyId = response.vacancyId,
        vacancyName = response.vacancyName,
        vacancyFull = null,
        cvId = response.cvId.orEmpty(),
        candidateId = response.candidateId.orEmpty(),
        cvFull = null,
        positionName = response.positionName,
        fio = response.fio ?: "${response.lastName} ${response.firstName} ${response.middleName}",
        lastName = response.lastName,
        firstName = response.firstName,
        middleName = response.middleName,
        email = response.email,
        link = response.link,
        description = response.description
    )

    /**
     * Differs from the other mapping in two ways. The status arrives as an object whose key must
     * equal an InterviewStatus constant name, otherwise valueOf throws IllegalArgumentException.
     * fio is taken as is, with no fallback.
     */
    constructor(response: InterviewEmployerResponse) : this(
        id = response.id,
        responseId = response.responseId,
        date = response.date.toDate(),
        startDate = response.timeBegin.toDate(),
        endDate = response.timeEnd.toDate(),
        newManagerDate = response.newManagerDate?.toDate(),
        newManagerStartDate = response.newManagerTimeBegin?.toDate(),
        newManagerEndDate = response.newManagerTimeEnd?.toDate(),
        newCandidateDate = response.newCandidateDate?.toDate(),
        newCandidateStartDate = response.newCandidateTimeBegin?.toDate(),
        newCandidateEndDate = response.newCandidateTimeEnd?.toDate(),
        type = response.type,
        status = InterviewStatus.valueOf(response.status?.key ?: error("Статус собеседования не может быть null")),
        place = response.place.orEmpty(),
        companyId = response.companyCode.orEmpty(),
        companyName = response.companyName,
        vacancyId = response.vacancyId,
        vacancyName = response.vacancyName,
        vacancyFull = null,
        cvId = response.cvId.orEmpty(),
        candidateId = response.candidateId,
        cvFull = null,
        positionName = response.positionName,
        fio = response.fio,
        lastName = response.lastName,
        firstName = response.firstName,
        middleName = response.middleName,
        email = response.email,
        link = response.link,
        description = response.description
    )

    /**
     * Returns a new instance and leaves the receiver unchanged; the copy recomputes
     * isVacancyVisible from the attached vacancy.
     */
    fun withVacancy(vacancy: VacancyModel) = copy(
        vacancyFull = vacancy
    )

    /**
     * Like withVacancy, this produces a fresh copy, so isCvVisible is recomputed from the new CV.
     */
    fun withCv(cv: CvModel) = copy(
        cvFull = cv
    )

    /**
     * Reads fields in the same order writeToParcel writes them. Non-null strings are asserted with
     * !!, so a parcel whose slots are out of step fails with NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        responseId = parcel.readString()!!,
        date = parcel.readSerializable() as Date,
        startDate = parcel.readSerializable() as Date,
        endDate = parcel.readSerializable() as Date,
        newManagerDate = parcel.readSerializable() as Date?,
        newManagerStartDate = parcel.readSerializable() as Date?,
        newManagerEndDate = parcel.readSerializable() as Date?,
        newCandidateDate = parcel.readSerializable() as Date?,
        newCandidateStartDate = parcel.readSerializable() as Date?,
        newCandidateEndDate = parcel.readSerializable() as Date?,
        type = parcel.readInt().let {
            // A 0 marker means no type was stored and no name string follows; any other value
            // means the enum name comes next.
            if (it == 0) null
            else InterviewType.valueOf(parcel.readString()!!)
        },
        status = InterviewStatus.valueOf(parcel.readString()!!),
        place = parcel.readString()!!,
        companyId = parcel.readString()!!,
        companyName = parcel.readString(),
        vacancyId = parcel.readString()!!,
        vacancyName = parcel.readString(),
        vacancyFull = parcel.readInt().let {
            // Uses the same presence marker. The nested vacancy is read inline by its own CREATOR
            // from the bytes its writeToParcel put there.
            if (it == 0) null
            else parcelableCreator<VacancyModel>().createFromParcel(parcel)
        },
        cvId = parcel.readString()!!,
        candidateId = parcel.readString()!!,
        cvFull = parcel.readInt().let {
            // A 0 marker leaves cvFull null; any other value is followed by the CV written inline
            // by its own writeToParcel.
            if (it == 0) null
            else CvModel.CREATOR.createFromParcel(parcel)
        },
        positionName = parcel.readString(),
        fio = parcel.readString(),
        lastName = parcel.readString(),
        firstName = parcel.readString(),
        middleName = parcel.readString(),
        email = parcel.readString(),
        link = parcel.readString(),
        description = parcel.readString()
    )

    /**
     * Nullable dates go through writeSerializable, which can record null, so they need no marker.
     * The nullable type and the nested models get a 0 or 1 int prefix instead.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(responseId)
        dest.writeSerializable(date)
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeSerializable(newManagerDate)
        dest.writeSerializable(newManagerStartDate)
        dest.writeSerializable(newManagerEndDate)
        dest.writeSerializable(newCandidateDate)
        dest.writeSerializable(newCandidateStartDate)
        dest.writeSerializable(newCandidateEndDate)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        // Status is stored by constant name and restored with valueOf, so renaming an
        // InterviewStatus constant changes what the reader accepts.
        dest.writeString(status.name)
        dest.writeString(place)
        dest.writeString(companyId)
        dest.writeString(companyName)
        dest.writeString(vacancyId)
        dest.writeString(vacancyName)
        if (vacancyFull == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The vacancy is written straight into this parcel right after its marker, which is
            // why the reader must consume it before reading cvId.
            vacancyFull.writeToParcel(dest, flags)
        }
        dest.writeString(cvId)
        dest.writeString(candidateId)
        if (cvFull == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cvFull.writeToParcel(dest, flags)
        }
        dest.writeString(positionName)
        dest.writeString(fio)
        dest.writeString(lastName)
        dest.writeString(firstName)
        dest.writeString(middleName)
        dest.writeString(email)
        dest.writeString(link)
        dest.writeString(description)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<InterviewUiModel> {
            override fun createFromParcel(parcel: Parcel): InterviewUiModel {
                return InterviewUiModel(parcel)
            }

            override fun newArray(size: Int): Array<InterviewUiModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds fixed sample data. Each date falls back to the current time if parsing returns
         * null.
         */
        fun testInstance() = InterviewUiModel(
            id = "test",
            responseId = "test",
            date = "2023-08-01T00:00:00.000Z".toDate() ?: Date(),
            startDate = "2023-08-01T10:15:00.000Z".toDate() ?: Date(),
            endDate = "2023-08-01T11:30:00.000Z".toDate() ?: Date(),
            newManagerDate = null,
            newManagerStartDate = null,
            newManagerEndDate = null,
            newCandidateDate = null,
            newCandidateStartDate = null,
            newCandidateEndDate = null,
            type = InterviewType.REAL_TIME,
            status = InterviewStatus.ACCEPTED,
            place = "Москва",
            companyId = "test",
            companyName = "Тинькофф",
            vacancyId = "test",
            vacancyName = "Senior Java разработчик",
            vacancyFull = null,
            cvId = "test",
            candidateId = "test",
            cvFull = null,
            positionName = "Лаборант",
            fio = "Петров Иван Сергеевич",
            lastName = "Петров",
            firstName = "Иван",
            middleName = "Сергеевич",
            email = "ivan@mail.example",
            link = null,
            description = null
        )
    }
}
