/*
 * Carries the filter and paging settings for the responses and invitations lists. It turns them
 * into either the employer request or the candidate request. It also checks whether any filter is
 * set, and round-trips itself through a Parcel. writeToParcel and Creator.createFromParcel share a
 * fixed field order. Each nullable field is preceded by an int flag, 1 when present and 0 when
 * null, so the two methods must change together.
 */
package com.melrazo.core.domain.models.feedbacks

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.melrazo.core.data.network.enums.InvitationFilterStatus
import com.melrazo.core.data.network.enums.ResponsesFilterStatus
import com.melrazo.core.data.network.enums.ResponsesFilterType
import com.melrazo.core.data.network.request.CandidateResponsesRequest
import com.melrazo.core.data.network.request.EmployerResponsesRequest
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel

data class FeedbackFilterParams(
    val currentPage: Int = 0,
    val pageSize: Int = 30,
    val userId: String? = null,
    val onlyNew: Boolean? = null,
    val showOnlyActive: Boolean = true,
    val showOnlyType: ResponsesFilterType? = null,
    val showOnlyUnprocessedResponses: Boolean? = null,
    val responseStatus: List<ResponsesFilterStatus>? = null,
    val invitationStatus: List<InvitationFilterStatus>? = null,
    val region: RegionModel? = null,
    val vacancy: VacancyLightModel? = null,
    val cv: CvModel? = null
) : Parcelable {

    /**
     * Paging and filters are nested inside Filter, while userId stays outside it. Region and
     * vacancy are reduced to region code and vacancy id, and cv is not sent.
     */
    fun toEmployerResponsesRequest(): EmployerResponsesRequest {
        return EmployerResponsesRequest(
            managerId = userId,
            filter = EmployerResponsesRequest.Filter(
                currentPage = currentPage,
                pageSize = pageSize,
                showOnlyActive = showOnlyActive,
                onlyNew = onlyNew,
                showOnlyType = showOnlyType,
                showOnlyUnprocessedResponses = showOnlyUnprocessedResponses,
                responseStatus = responseStatus,
                invitationStatus = invitationStatus,
                regionCode = region?.code,
                vacancyId = vacancy?.id
            )
        )
    }

    /**
     * Unlike the employer request, everything is flat here. Only the cv id is taken from the
     * models, and region and vacancy are dropped.
     */
    fun toCandidateResponsesRequest(): CandidateResponsesRequest {
        return CandidateResponsesRequest(
            currentPage = currentPage,
            pageSize = pageSize,
            candidateId = userId,
            onlyNew = onlyNew,
            showOnlyActive = showOnlyActive,
            showOnlyType = showOnlyType,
            showOnlyUnprocessedResponses = showOnlyUnprocessedResponses,
            responseStatus = responseStatus,
            invitationStatus = invitationStatus,
            cvId = cv?.id
        )
    }

    /**
     * Paging is ignored, so FeedbackFilterParams(currentPage = 3).isEmpty() is true.
     * showOnlyActive counts as unset only at its default true, so showOnlyActive = false makes
     * this false.
     */
    fun isEmpty(): Boolean {
        return userId == null && onlyNew == null && showOnlyActive && showOnlyType == null &&
                showOnlyUnprocessedResponses == null && responseStatus == null &&
                invitationStatus == null && region == null && vacancy == null && cv == null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        parcel.writeInt(pageSize)
        parcel.writeString(userId)

        // A present Boolean takes two ints and a null takes one. For example, onlyNew = false
        // writes 1, 0, while onlyNew = null writes just 0.
        onlyNew?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeInt(if (showOnlyActive) 1 else 0)

        showOnlyType?.let {
            parcel.writeInt(1)
            // The enum goes by name and is read back with valueOf, so a name with no matching
            // constant on the reading side throws IllegalArgumentException.
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        showOnlyUnprocessedResponses?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        // A list is written as flag, size and then each name. An empty list writes 1, 0 and a null
        // writes 0, so the round trip keeps empty distinct from null.
        responseStatus?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { status -> parcel.writeString(status.name) }
        } ?: parcel.writeInt(0)

        invitationStatus?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { status -> parcel.writeString(status.name) }
        } ?: parcel.writeInt(0)

        region?.let {
            parcel.writeInt(1)
            // The nested model appends its own fields here, and createFromParcel reads them with
            // that type's CREATOR at the same position.
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        vacancy?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        cv?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Reads in exactly the order writeToParcel writes, and a mismatch shifts every later field.
     */
    class Creator : Parcelable.Creator<FeedbackFilterParams> {
        override fun createFromParcel(parcel: Parcel): FeedbackFilterParams {
            val currentPage = parcel.readInt()
            val pageSize = parcel.readInt()
            val userId = parcel.readString()

            // The condition's readInt consumes the presence flag before the second readInt reads
            // the value, so the two calls cannot be swapped.
            val onlyNew = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val showOnlyActive = parcel.readInt() != 0

            val showOnlyType = if (parcel.readInt() != 0) {
                ResponsesFilterType.valueOf(parcel.readString()!!)
            } else null

            val showOnlyUnprocessedResponses =
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null

            val responseStatus = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The list is sized from the written count and filled by reading that many names
                // in order.
                ArrayList<ResponsesFilterStatus>(size).apply {
                    repeat(size) {
                        add(ResponsesFilterStatus.valueOf(parcel.readString()!!))
                    }
                }
            } else null

            val invitationStatus = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<InvitationFilterStatus>(size).apply {
                    repeat(size) {
                        add(InvitationFilterStatus.valueOf(parcel.readString()!!))
                    }
                }
            } else null

            val region = if (parcel.readInt() != 0) {
                RegionModel.CREATOR.createFromParcel(parcel)
            } else null

            val vacancy = if (parcel.readInt() != 0) {
                parcelableCreator<VacancyLightModel>().createFromParcel(parcel)
            } else null

            val cv = if (parcel.readInt() != 0) {
                CvModel.CREATOR.createFromParcel(parcel)
            } else null

            return FeedbackFilterParams(
                currentPage = currentPage,
                pageSize = pageSize,
                userId = userId,
                onlyNew = onlyNew,
                showOnlyActive = showOnlyActive,
                showOnlyType = showOnlyType,
                showOnlyUnprocessedResponses = showOnlyUnprocessedResponses,
                responseStatus = responseStatus,
                invitationStatus = invitationStatus,
                region = region,
                vacancy = vacancy,
                cv = cv
            )
        }

        override fun newArray(size: Int): Array<FeedbackFilterParams?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackFilterParams> = Creator()
    }
}
