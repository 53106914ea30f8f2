/*
 * Holds one feed post ready for display. It is built either from a network response or from a
 * Parcel. The response constructor turns missing counts, flags and lists into zero, false or empty
 * values, parses the description as markdown and formats the creation time. writeToParcel and the
 * private Parcel constructor must write and read the fields in the same order and encoding.
 * Android rebuilds instances through the CREATOR field.
 */
package com.melrazo.core.domain.models.feed

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.melrazo.core.data.network.response.FeedPostResponse
import com.melrazo.core.presentation.formatter.DateTimeFormatter
import com.melrazo.core.presentation.util.MarkdownParser

data class FeedPostModel(
    val id: String,
    val author: AuthorModel? = null,
    val repostCount: Int = 0,
    val commentsCount: Int = 0,
    val externalUrls: List<String> = emptyList(),
    val hashtags: List<String> = emptyList(),
    val isGlobal: Boolean = false,
    val complaintsCount: Int = 0,
    val likedUsersCount: Int = 0,
    val subscribersCount: Int = 0,
    val markdownDescription: CharSequence = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val isPinned: Boolean = false,
    val isPostSubscription: Boolean = false,
    val isLiked: Boolean = false,
    val photoFileUrl: String? = null,
) : Parcelable {
    /**
     * Nullable counts and flags from the response fall back to 0 or false. A null description
     * becomes an empty string before it is parsed. createdAt is formatted with the context, but
     * updatedAt is copied raw, so the two strings can differ in format. Only the url of file0
     * becomes photoFileUrl.
     */
    constructor(
        response: FeedPostResponse,
        context: Context,
        markdownParser: MarkdownParser
    ) : this(
        id = response.id,
        author = response.author?.let {
            AuthorModel(it)
        },
        repostCount = response.repostCount ?: 0,
        commentsCount = response.commentsCount ?: 0,
        externalUrls = response.externalUrls ?: emptyList(),
        hashtags = response.hashtags ?: emptyList(),
        isGlobal = response.isGlobal ?: false,
        complaintsCount = response.complaintsCount ?: 0,
        likedUsersCount = response.likedUsersCount ?: 0,
        subscribersCount = response.subscribersCount ?: 0,
        markdownDescription = response.description.orEmpty().let {
            markdownParser.toMarkdown(it)
        },
        createdAt = DateTimeFormatter.getFormattedFeedPostString(response.createdAt, context),
        updatedAt = response.updatedAt,
        isPinned = response.isPinned,
        isPostSubscription = response.isPostSubscription,
        isLiked = response.isLiked ?: false,
        photoFileUrl = response.filesUrls?.file0?.url
    )

    /**
     * Reads the values positionally, in exactly the order writeToParcel writes them, so adding or
     * reordering a field means changing both. The !! reads assume that id, both lists, createdAt
     * and updatedAt were written non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            AuthorModel.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The presence marker has to come before the author's data so the reader knows whether
        // that data follows.
        when (author) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                author.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(repostCount)
        parcel.writeInt(commentsCount)
        parcel.writeStringList(externalUrls)
        parcel.writeStringList(hashtags)
        parcel.writeInt(if (isGlobal) 1 else 0)
        parcel.writeInt(complaintsCount)
        parcel.writeInt(likedUsersCount)
        parcel.writeInt(subscribersCount)
        // Writing through TextUtils keeps the parcelable styling spans of the parsed markdown, not
        // just its plain text.
        TextUtils.writeToParcel(markdownDescription, parcel, flags)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(if (isPinned) 1 else 0)
        parcel.writeInt(if (isPostSubscription) 1 else 0)
        parcel.writeInt(if (isLiked) 1 else 0)
        parcel.writeString(photoFileUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeedPostModel> {
        override fun createFromParcel(parcel: Parcel): FeedPostModel {
            return FeedPostModel(parcel)
        }

        override fun newArray(size: Int): Array<FeedPostModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedPostModel> = Creator()

        /**
         * Builds a fixed sample with id "1", no author, zero counts and short time strings; the
         * fields not listed keep their constructor defaults.
         */
        fun testInstance() = FeedPostModel(
            id = "1",
            author = null,
            repostCount = 0,
            commentsCount = 0,
            isGlobal = false,
            complaintsCount = 0,
            likedUsersCount = 0,
            subscribersCount = 0,
            createdAt = "12:00",
            updatedAt = "12:00",
            isPinned = false,
            isPostSubscription = false,
            isLiked = false,
        )
    }
}
