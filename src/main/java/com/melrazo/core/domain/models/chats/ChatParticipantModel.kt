/*
 * Parcelable chat participant, built from a UserSocialResponse or rebuilt from a Parcel through
 * CREATOR.
 */
package com.melrazo.core.domain.models.chats

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.data.network.response.UserSocialResponse

data class ChatParticipantModel(
  val id: String,
  val name: String,
  val lastExperience: String? = null,
  val photoUrl: String? = null) : Parcelable {

  /**
   * A missing name becomes an empty string, and only the position of the last experience is kept.
   */
  constructor(response: UserSocialResponse): this(
    id = response.id,
    name = response.name ?: "",
    lastExperience = response.lastExperience?.position,
    photoUrl = response.photoUrl
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(lastExperience)
    dest.writeString(photoUrl)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChatParticipantModel> = object : Parcelable.Creator<ChatParticipantModel> {
      // Reads the fields in the exact order writeToParcel writes them; id and name are always
      // written non-null, so the !! assertions hold for parcels this class wrote.
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        ChatParticipantModel(readString()!!,
          readString()!!,
          readString(),
          readString())
      }

      override fun newArray(size: Int) = arrayOfNulls<ChatParticipantModel>(size)
    }

    fun testInstance() = ChatParticipantModel(
      id = "1",
      name = "testName"
    )
  }
}
