/*
 * Holds one news item in domain form, either built from a NewsResponse or read back from a Parcel.
 * The NewsResponse path turns its date strings into Date values and null tags into an empty list.
 * writeToParcel and the CREATOR walk the eight fields in one fixed order, so the two must be
 * changed together.
 */
package com.melrazo.core.domain.models.news

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.response.NewsResponse
import com.melrazo.core.extension.toDate
import java.util.Date

data class NewsModel(
    val id: String? = null,
    val name: String? = null,
    val created: Date? = null,
    val modified: Date? = null,
    val cover: String? = null,
    val text: String? = null,
    val publishDate: Date? = null,
    val tags: List<String> = listOf(),
) : Parcelable {
    /**
     * Each date is converted only when the response value is non-null, so a null stays null and
     * never reaches toDate.
     */
    constructor(response: NewsResponse) : this(
        id = response.id,
        name = response.name,
        created = response.created?.toDate(),
        modified = response.modified?.toDate(),
        cover = response.cover,
        text = response.text,
        publishDate = response.publishDate?.toDate(),
        tags = response.tags.orEmpty(),
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsModel> = object : Parcelable.Creator<NewsModel> {
            override fun createFromParcel(parcel: Parcel) = NewsModel(
                id = parcel.readString(),
                name = parcel.readString(),
                created = parcel.readSerializable() as Date?,
                modified = parcel.readSerializable() as Date?,
                cover = parcel.readString(),
                text = parcel.readString(),
                publishDate = parcel.readSerializable() as Date?,
                tags = parcel.createStringArrayList().orEmpty(),
            )

            override fun newArray(size: Int): Array<NewsModel?> = arrayOfNulls(size)
        }

        // Fixed sample with current timestamps, where publishDate stays null and tags stay empty.
        fun testInstance() = NewsModel(
            id = "1",
            name = "testName",
            created = Date(),
            modified = Date(),
            cover = "testCover",
            text = "testText",
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Dates go through writeSerializable, so a null Date is written and read back as null. Tags
     * are written as a string list and read back with createStringArrayList.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeSerializable(created)
            writeSerializable(modified)
            writeString(cover)
            writeString(text)
            writeSerializable(publishDate)
            writeStringList(tags)
        }
    }
}
