/*
 * Maps an author response into a Parcelable model. A nullable nickname and photo URL sit beside a
 * required id and name. writeToParcel and Creator must read and write the same five values in the
 * same order.
 */
package com.melrazo.core.domain.models.feed

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.response.AuthorResponse

data class AuthorModel(
    val id: String,
    val name: String,
    val authorityLevel: Int,
    val nickname: String?,
    val photoUrl: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Nullable strings can be written directly, because readString returns them as null on the
     * read side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(authorityLevel)
        dest.writeString(nickname)
        dest.writeString(photoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorModel> = Creator()
    }

    class Creator : Parcelable.Creator<AuthorModel> {
        override fun createFromParcel(parcel: Parcel): AuthorModel {
            // Only id and name are forced non-null, matching their non-null types; a null there
            // throws on read.
            return AuthorModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthorModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Copies every response field one to one with no defaults.
     */
    constructor(response: AuthorResponse) : this(
        id = response.id,
        name = response.name,
        authorityLevel = response.authorityLevel,
        nickname = response.nickname,
        photoUrl = response.photoUrl
    )
}
