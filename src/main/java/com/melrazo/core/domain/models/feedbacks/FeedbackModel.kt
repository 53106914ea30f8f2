/*
 * Holds one feedback between a CV and a vacancy. It can be built directly or mapped from an
 * InterestLightResponse, and from it the class derives display text, read state and which action
 * buttons the current side of the app may show. The secondary constructor relies on the
 * companion's getDirection and getReadState to set direction and read state relative to the given
 * AppType. withVacancy and withCv attach full models by copying. Instances cross Android component
 * boundaries as Parcelable, so writeToParcel and CREATOR must write and read fields in exactly the
 * same order.
 */
package com.melrazo.core.domain.models.feedbacks

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.Decision
import com.melrazo.core.data.network.enums.FeedbackStatus
import com.melrazo.core.data.network.response.InterestLightResponse
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.extension.print
import java.util.Date

data class FeedbackModel(
    val id: String,
    val appType: AppType,
    val vacancy: VacancyLightModel?,
    val vacancyFull: VacancyModel? = null,
    val cv: CvLightModel?,
    val cvFull: CvModel? = null,
    val dateTime: Date,
    val managerDecision: Decision?,
    val direction: Direction,
    val readState: ReadState,
    val candidateMessage: String?,
    val managerMessage: String?,
    val status: FeedbackStatus,
    val createdByCandidate: Boolean,
    val readByCandidate: Boolean,
    val createdByManager: Boolean,
    val readByManager: Boolean
) : Parcelable {

    /**
     * True only when both cv and vacancy are non-null and flagged visible; a null on either side
     * gives false. Every button flag below requires this, so hiding either side hides all actions.
     */
    val isEditable = cv?.visible == true && vacancy?.visible == true
    val cvFio = cv?.fio
    val cvPosition = cv?.position
    /**
     * Read from cvFull, so it stays null until withCv attaches a full CV; the response constructor
     * always leaves cvFull at its null default.
     */
    val cvEmail = cvFull?.email
    val vacancyName = vacancy?.name

    /**
     * Formatted once at construction with a day.month.year pattern; copies made by withVacancy or
     * withCv recompute it from the same dateTime.
     */
    val dateText = dateTime.print("dd.MM.yyyy")

    /**
     * Maps a network response. vacancyFull and cvFull keep their null defaults, a missing
     * responseStatus becomes NEW, and direction and readState are computed by the companion
     * helpers from the same appType and response.
     */
    constructor(
        appType: AppType,
        response: InterestLightResponse
    ) : this(
        id = response.id,
        appType = appType,
        vacancy = response.vacancy?.let(::VacancyLightModel),
        cv = response.cv?.let(::CvLightModel),
        dateTime = Date(response.creationDate),
        managerDecision = response.managerDecision,
        direction = getDirection(appType, response.creatorRole),
        readState = getReadState(response),
        candidateMessage = response.candidateMessage,
        managerMessage = response.managerMessage,
        status = response.responseStatus ?: FeedbackStatus.NEW,
        createdByCandidate = response.createdByCandidate,
        readByCandidate = response.readByCandidate,
        createdByManager = response.createdByManager,
        readByManager = response.readByManager
    )

    /**
     * Example: in the candidate app, a manager-created feedback with status NEW and both sides
     * visible shows the button; the same feedback with status ACCEPTED, or one created only by the
     * candidate, does not.
     */
    val isCandidateInviteButtonVisible =
        isEditable &&
                appType != AppType.EMPLOYER &&
                createdByManager &&
                status == FeedbackStatus.NEW

    /**
     * Shown on the non-employer side for the listed statuses, including the offer stages; any
     * status not listed, such as EMPLOYMENT or a rejection, hides it.
     */
    val isCandidateRejectButtonVisible =
        isEditable &&
                appType != AppType.EMPLOYER &&
                (
                        status == FeedbackStatus.NEW ||
                                status == FeedbackStatus.ACCEPTED ||
                                status == FeedbackStatus.OFFER ||
                                status == FeedbackStatus.OFFER_ACCEPTED ||
                                status == FeedbackStatus.OFFER_CANCELED_CANDIDATE ||
                                status == FeedbackStatus.OFFER_CANCELED_MANAGER ||
                                status == FeedbackStatus.INTERVIEW ||
                                status == FeedbackStatus.INTERVIEW_NOT_INTERVIEWED ||
                                status == FeedbackStatus.INTERVIEW_NOT_INTERVIEWED_CANDIDATE ||
                                status == FeedbackStatus.INTERVIEW_NOT_INTERVIEWED_MANAGER ||
                                status == FeedbackStatus.INTERVIEW_COMPLETED ||
                                status == FeedbackStatus.INTERVIEW_CANCELED_CANDIDATE ||
                                status == FeedbackStatus.INTERVIEW_CANCELED_MANAGER
                        )


    val isCandidateCancelButtonVisible = false

    /**
     * Unlike the reject flags, this uses an exclusion list: in the employer app any status except
     * EMPLOYMENT and the two rejection statuses shows the button.
     */
    val isEmployerCreateInterviewButtonVisible =
        isEditable &&
                appType == AppType.EMPLOYER &&
                status != FeedbackStatus.EMPLOYMENT &&
                status != FeedbackStatus.REJECTED_CANDIDATE &&
                status != FeedbackStatus.REJECTED_MANAGER

    /**
     * Checks appType != CANDIDATE rather than == EMPLOYER. The status list matches the candidate
     * reject list without the OFFER statuses, so during the offer stage only the candidate side
     * can reject.
     */
    val isEmployerRejectButtonVisible =
        isEditable &&
                appType != AppType.CANDIDATE &&
                (
                        status == FeedbackStatus.NEW ||
                                status == FeedbackStatus.ACCEPTED ||
                                status == FeedbackStatus.INTERVIEW ||
                                status == FeedbackStatus.INTERVIEW_NOT_INTERVIEWED ||
                                status == FeedbackStatus.INTERVIEW_NOT_INTERVIEWED_CANDIDATE ||
                                status == FeedbackStatus.INTERVIEW_NOT_INTERVIEWED_MANAGER ||
                                status == FeedbackStatus.INTERVIEW_COMPLETED ||
                                status == FeedbackStatus.INTERVIEW_CANCELED_CANDIDATE ||
                                status == FeedbackStatus.INTERVIEW_CANCELED_MANAGER
                        )

    /**
     * With only two ReadState values, exactly one of isRead and isUnread is true.
     */
    val isRead = readState == ReadState.READ
    val isUnread = readState == ReadState.UNREAD

    /**
     * copy reruns the primary constructor, so the derived vals are recomputed for the new instance
     * while the receiver is left unchanged.
     */
    fun withVacancy(vacancy: VacancyModel): FeedbackModel = copy(vacancyFull = vacancy)

    /**
     * After this call cvEmail reflects the attached CV's email, since it is derived from cvFull.
     */
    fun withCv(cv: CvModel): FeedbackModel = copy(cvFull = cv)

    enum class Direction {
        INCOMING, OUTGOING
    }

    enum class ReadState {
        UNREAD, READ;

        /**
         * Text color for the item: unread items are drawn black, read ones in the secondary
         * addition color.
         */
        val colorResId: Int get() =
            when (this) {
                UNREAD -> R.color.colorBlack
                READ -> R.color.additionTextColor
            }

        /**
         * Separate color pair for the vacancy line, one shade lighter than getColorResId for each
         * state.
         */
        fun getVacancyColorResId(): Int =
            when (this) {
                UNREAD -> R.color.additionTextColor
                READ -> R.color.secondaryTextColor
            }
    }

    override fun describeContents(): Int = 0

    /**
     * The field order written here is the contract CREATOR reads back; adding, removing or
     * reordering a field must be done in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(appType.name)
        // Each nullable object is preceded by an int flag: 0 means null and nothing else follows,
        // 1 means the object's own parcel data follows. Example: vacancy null and vacancyFull
        // present writes 0, then 1 followed by the VacancyModel data.
        vacancy.let { v ->
            if (v == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                v.writeToParcel(dest, flags)
            }
        }
        vacancyFull.let { v ->
            if (v == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                v.writeToParcel(dest, flags)
            }
        }
        cv.let { c ->
            if (c == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                c.writeToParcel(dest, flags)
            }
        }
        cvFull.let { c ->
            if (c == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                c.writeToParcel(dest, flags)
            }
        }
        // The Date goes through Java serialization, which CREATOR reverses with readSerializable
        // and a cast.
        dest.writeSerializable(dateTime)
        // The decision uses the same presence flag, then its enum name, so decoding depends on the
        // enum constant keeping its name.
        managerDecision.let { d ->
            if (d == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(d.name)
            }
        }
        dest.writeString(direction.name)
        dest.writeString(readState.name)
        // writeString accepts null, which is why the nullable messages need no presence flag.
        dest.writeString(candidateMessage)
        dest.writeString(managerMessage)
        dest.writeString(status.name)
        // Booleans are stored as ints 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if (createdByCandidate) 1 else 0)
        dest.writeInt(if (readByCandidate) 1 else 0)
        dest.writeInt(if (createdByManager) 1 else 0)
        dest.writeInt(if (readByManager) 1 else 0)
    }

    companion object {

        /**
         * readSerializable without a class argument is deprecated on newer Android API levels; the
         * suppression covers that call.
         */
        @Suppress("DEPRECATION")
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackModel> {

            // Reads in the exact writeToParcel order. valueOf throws IllegalArgumentException for
            // an unknown enum name, and !! throws if a non-null string field comes back null.
            override fun createFromParcel(parcel: Parcel) = FeedbackModel(
                id = parcel.readString()!!,
                appType = AppType.valueOf(parcel.readString()!!),
                vacancy =
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<VacancyLightModel>().createFromParcel(parcel),
                vacancyFull =
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<VacancyModel>().createFromParcel(parcel),
                cv =
                    if (parcel.readInt() == 0) null
                    else CvLightModel.CREATOR.createFromParcel(parcel),
                cvFull =
                    if (parcel.readInt() == 0) null
                    else CvModel.CREATOR.createFromParcel(parcel),
                dateTime = parcel.readSerializable() as Date,
                managerDecision =
                    if (parcel.readInt() == 0) null
                    else Decision.valueOf(parcel.readString()!!),
                direction = Direction.valueOf(parcel.readString()!!),
                readState = ReadState.valueOf(parcel.readString()!!),
                candidateMessage = parcel.readString(),
                managerMessage = parcel.readString(),
                status = FeedbackStatus.valueOf(parcel.readString()!!),
                createdByCandidate = parcel.readInt() != 0,
                readByCandidate = parcel.readInt() != 0,
                createdByManager = parcel.readInt() != 0,
                readByManager = parcel.readInt() != 0
            )

            // Used by the framework to size arrays when unparceling lists of feedbacks.
            override fun newArray(size: Int): Array<FeedbackModel?> = arrayOfNulls(size)
        }

        /**
         * Every field is fixed except dateTime, which takes the current time, and readState, which
         * is chosen at random, so two calls can differ in read styling.
         */
        fun testInstance(appType: AppType) = FeedbackModel(
            id = "0",
            appType = appType,
            vacancy = VacancyLightModel.testInstance(),
            vacancyFull = VacancyModel.testInstance(),
            cv = CvLightModel.testInstance(),
            cvFull = CvModel.testInstance(),
            dateTime = Date(),
            managerDecision = null,
            direction = Direction.INCOMING,
            readState = ReadState.entries.random(),
            candidateMessage = null,
            managerMessage = null,
            status = FeedbackStatus.NEW,
            createdByCandidate = true,
            readByCandidate = false,
            createdByManager = false,
            readByManager = false
        )

        /**
         * @param appType              тип приложения текущего пользователя
         * @param creatorRole          роль отправителя
         * @return [Direction.OUTGOING] - если отклик создан стороной текущего пользователя, иначе [Direction.INCOMING]
         */
        fun getDirection(
            appType: AppType,
            creatorRole: InterestLightResponse.CreatorRole
        ): Direction =
            if (appType == AppType.EMPLOYER && creatorRole == InterestLightResponse.CreatorRole.MANAGER ||
                appType == AppType.CANDIDATE && creatorRole == InterestLightResponse.CreatorRole.EMPLOYEE
            ) Direction.OUTGOING
            else Direction.INCOMING

        /**
         * Отклик считается прочитанным, если его прочитал получатель:
         * 1. `CreatedByManager == true && ReadByCandidate == true`
         * 2. `CreatedByCandidate == true && ReadByManager == true`
         */
        fun getReadState(response: InterestLightResponse): ReadState =
            when {
                // Example: created by the candidate and read only by the candidate gives UNREAD,
                // because the second branch needs readByManager; once the manager reads it, the
                // second branch returns READ.
                response.createdByManager && response.readByCandidate -> ReadState.READ
                response.createdByCandidate && response.readByManager -> ReadState.READ
                else -> ReadState.UNREAD
            }
    }
}
