/*
 * Carries a page index and page size for news queries, turns them into a NewsRequest, and
 * round-trips both ints through a Parcel, reading them back in the order they are written.
 */
package com.melrazo.core.domain.models.news

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.request.NewsRequest

data class NewsFilterParams(
    val currentPage: Int = 0,
    val pageSize: Int = 1,
) : Parcelable {
    fun toNewsRequest() = NewsRequest(currentPage, pageSize)

    companion object CREATOR : Parcelable.Creator<NewsFilterParams> {
        override fun createFromParcel(parcel: Parcel) = NewsFilterParams(
            currentPage = parcel.readInt(),
            pageSize = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<NewsFilterParams?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: currentPage first, then pageSize.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(currentPage)
            writeInt(pageSize)
        }
    }
}
