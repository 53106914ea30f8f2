/*
 * Holds one recommendation entry of a CV as plain strings and converts it both ways with the
 * network Recommendation, whose fields are moderable attributes. Parcelling is hand-written, so
 * writeToParcel and Creator must use the same field order. The companion maps a whole response
 * list, and the list extension checks every entry.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.data.network.request.toStringModerableAttr
import com.melrazo.core.data.network.response.Recommendation
import com.melrazo.core.domain.models.base.BaseItemModel

data class RecommendationModel(
    override var index: Int = -1,
    val fio: String? = null,
    val position: String? = null,
    val contacts: String? = null
): Parcelable, BaseItemModel {

    /**
     * Joins the non-null parts with a comma: fio "A" and position "B" give "A, B", fio alone gives
     * "A", and both null give an empty string, which becomes null.
     */
    val text: String? get() = listOfNotNull(fio, position).joinToString(", ").ifEmpty { null }

    /**
     * Only fio is required; position and contacts may be absent.
     */
    override fun isValid(): Boolean = !fio.isNullOrEmpty()

    fun toRecommendation(): Recommendation = Recommendation().apply {
        fioAttr = fio?.toStringModerableAttr()
        positionAttr = position?.toStringModerableAttr()
        contactsAttr = contacts?.toStringModerableAttr()
    }

    /**
     * Missing attributes become empty strings rather than null, so all three fields are non-null
     * and the model is invalid when fio is empty.
     */
    constructor(response: Recommendation): this(
        fio = response.fioAttr?.toStringOrNull().orEmpty(),
        position = response.positionAttr?.toStringOrNull().orEmpty(),
        contacts = response.contactsAttr?.toStringOrNull().orEmpty()
    )

    override fun describeContents(): Int = 0

    /**
     * The order is index, fio, position, contacts, and createFromParcel must read it back the same
     * way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(index)
        writeString(fio)
        writeString(position)
        writeString(contacts)
    }

    class Creator: Parcelable.Creator<RecommendationModel> {

        override fun createFromParcel(parcel: Parcel): RecommendationModel = parcel.run {
            RecommendationModel(index = readInt(), fio = readString(), position = readString(), contacts = readString())
        }

        override fun newArray(size: Int): Array<RecommendationModel?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationModel> = Creator()

        /**
         * Null input yields null rather than an empty list.
         */
        operator fun invoke(recommendations: List<Recommendation>?): List<RecommendationModel>? =
            recommendations?.map { RecommendationModel(it) }

        fun testInstance(): RecommendationModel = RecommendationModel(
            index = 0,
            fio = "Петров Иван Сергеевич",
            position = "арт-директор",
            contacts = "ivan.petrov@mail.example"
        )
    }
}

/**
 * An empty list counts as valid, since all returns true when there are no elements.
 */
val List<RecommendationModel>.isValid: Boolean get() = all { it.isValid() }
