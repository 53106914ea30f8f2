/*
 * Wraps one page of news results with its total and page counts, built either from a
 * NewsPageResponse by mapping each item to NewsModel or restored from a Parcel. Items are
 * parcelled inline by handing off to NewsModel's own writer and CREATOR rather than as a typed
 * list.
 */
package com.melrazo.core.domain.models.news

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.response.NewsPageResponse

data class NewsPageModel(
    val total: Long = 0,
    val pages: Long = 0,
    val result: List<NewsModel> = listOf(),
) : Parcelable {
    constructor(response: NewsPageResponse) : this(
        total = response.total,
        pages = response.pages,
        result = response.result.map { NewsModel(it) },
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsPageModel> = object : Parcelable.Creator<NewsPageModel> {
            override fun createFromParcel(parcel: Parcel) = NewsPageModel(
                total = parcel.readLong(),
                pages = parcel.readLong(),
                // Item count precedes the parcelled items
                result = mutableListOf<NewsModel>().apply {
                    // The count read here sets how many NewsModel records are consumed. For two
                    // items, the stream holds total, pages, the int 2, and then two NewsModel
                    // field blocks.
                    repeat(parcel.readInt()) {
                        add(NewsModel.CREATOR.createFromParcel(parcel))
                    }
                },
            )

            override fun newArray(size: Int): Array<NewsPageModel?> = arrayOfNulls(size)
        }

        fun testInstance() = NewsPageModel(
            total = 1,
            pages = 1,
            result = listOf(NewsModel.testInstance())
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(total)
            writeLong(pages)
            writeInt(result.size)
            result.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
