/*
 * Holds one history event for display and passes it between Android components as a Parcelable.
 * The primary fields come from a network event response. The time text, the event enum and the
 * optional interview or offer objects are derived from them during construction, by parsing the
 * JSON in objectData. Only the primary fields go into a parcel, so the derived values are rebuilt
 * when the creator reconstructs the object.
 */
package com.melrazo.core.domain.models.feedbacks

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.melrazo.core.data.network.enums.HistoryEventType
import com.melrazo.core.data.network.enums.HistoryPublisherType
import com.melrazo.core.data.network.response.interviews.InterviewResponse
import com.melrazo.core.data.network.response.responses.HistoryEventResponse
import com.melrazo.core.data.network.response.responses.HistoryOfferResponse
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate

import java.util.Date

data class HistoryEventUiModel(
    val id: String,
    val createDateTime: Date,
    val type: String,
    val publisherType: HistoryPublisherType,
    val comment: String?,
    val objectId: String?,
    val objectData: String?,
    val key: String,
): Parcelable {
    /**
     * Formatted once at construction and never written to the parcel.
     */
    val createTimeText: String = createDateTime.print("HH:mm")

    /**
     * Null when the type string is not recognized, which leaves both interview and offer null.
     */
    val enumType: HistoryEventType? = HistoryEventType.get(type)

    // Parsed from objectData only when the event type matches
    val interview: InterviewUiModel? = objectData?.let { data ->
        enumType?.let { type ->
            if(type.isInterview){
                // A malformed payload is logged and yields null instead of throwing out of the
                // constructor.
                runCatching { gson.fromJson(data, InterviewResponse::class.java) }
                    .onFailure { it.printStackTrace() }
                    .getOrNull()
                    ?.let { InterviewUiModel(it) }
            } else null
        }
    }

    /**
     * Follows the same pattern as interview, but keeps the parsed response type as it is.
     */
    val offer: HistoryOfferResponse? = objectData?.let { data ->
        enumType?.let { type ->
            if(type.isOffer){
                runCatching { gson.fromJson(data, HistoryOfferResponse::class.java) }
                    .onFailure { it.printStackTrace() }
                    .getOrNull()
            } else null
        }
    }

    constructor(response: HistoryEventResponse): this(
        id = response.id,
        createDateTime = response.createDateTime.toDate(),
        type = response.type,
        publisherType = response.publisherType,
        comment = response.comment,
        objectId = response.objectId,
        objectData = response.objectData,
        key = response.key,
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel exactly; the enum is written by
     * name and the date as a Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(createDateTime)
        dest.writeString(type)
        dest.writeString(publisherType.name)
        dest.writeString(comment)
        dest.writeString(objectId)
        dest.writeString(objectData)
        dest.writeString(key)
    }

    companion object {
        /**
         * Shared by every instance for parsing objectData.
         */
        private val gson = Gson()

        @JvmField
        val CREATOR = object : Parcelable.Creator<HistoryEventUiModel> {
            // Reads in write order. id, type and key must be non-null, and valueOf throws if the
            // written publisher name is not a constant of HistoryPublisherType.
            override fun createFromParcel(source: Parcel) =
                HistoryEventUiModel(
                    id = source.readString()!!,
                    createDateTime = source.readSerializable() as Date,
                    type = source.readString()!!,
                    publisherType = HistoryPublisherType.valueOf(source.readString()!!),
                    comment = source.readString(),
                    objectId = source.readString(),
                    objectData = source.readString(),
                    key = source.readString()!!,
                )

            override fun newArray(size: Int): Array<HistoryEventUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
