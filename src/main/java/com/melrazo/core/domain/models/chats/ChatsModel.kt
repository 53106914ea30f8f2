/*
 * Models one chat list entry, built from a network ChatsResponse or from raw message text through
 * fromJson, and passed between Android components as a Parcelable. The secondary constructors
 * replace null response fields with defaults. writeToParcel and CREATOR must write and read fields
 * in exactly the same order. Each nested Participant is written and read through its own
 * writeToParcel and CREATOR. The getParticipant helpers pick the first participant whose id and/or
 * name differs from the given values.
 */
package com.melrazo.core.domain.models.chats

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.network.response.ChatsResponse
import com.melrazo.core.presentation.util.DateTimeUtil
import timber.log.Timber
import java.util.Date

data class  ChatsModel (
  val id: String,
  var message: String,
  val dateTime: Date,
  var counter: Int,
  val isMeBlocked: Boolean,
  val isUserBlocked: Boolean,
  val isSupport: Boolean,
  var participants: List<Participant>? = null,
  val hideFromUsers: List<String>? = null
): Parcelable {

  class Participant(
    val id: String,
    val roles: List<Int>,
    val name: String,
    val photoUrl: String
  ): Parcelable {
    constructor(response: ChatsResponse.Participant): this(
      response.id ?: "",
      response.roles ?: emptyList(),
      response.name ?: "",
      (response.photoUrl ?: "").replace("wss://", "https://").replace("\\/", "/")
    )

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      // Roles are written as a count followed by each value, which createFromParcel reads back
      // with repeat in the same order.
      parcel.writeInt(this.roles.count())
      for (role in this.roles) {
        parcel.writeInt(role)
      }
      parcel.writeString(name)
      parcel.writeString(photoUrl)
    }

    companion object {

      @JvmField
      val CREATOR: Creator<Participant> = object : Creator<Participant> {
        override fun createFromParcel(parcel: Parcel): Participant {
          return Participant(
            id = parcel.readString()!!,
            roles = mutableListOf<Int>().apply {
              repeat(parcel.readInt()) {
                add(parcel.readInt())
              }
            },
            name = parcel.readString()!!,
            photoUrl = parcel.readString()!!
          )
        }

        override fun newArray(size: Int): Array<Participant?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * A missing id or message becomes an empty string and missing flags become false; participants
   * stay null when the response has none, so the getParticipant helpers then return null.
   */
  constructor(response: ChatsResponse): this(
    response.id ?: "",
    response.lastMessage?.body ?: "",
    DateTimeUtil.parseDateFromIsoString(response.lastMessageDate),
    response.unreadMessagesCounter,
    response.isMeBlocked ?: false,
    response.isUserBlocked ?: false,
    response.isSupport ?: false,
    response.participants?.map { it -> Participant(it) },
    response.hideFromUsers
  )

  /**
   * When both values are given, a participant must differ in both id and name: for (1,"A") and
   * (2,"B"), excluding id 1 and name "B" returns null.
   */
  fun getParticipant(excludeUserId: String, excludeUserName: String): Participant? {
    return if (excludeUserId.isBlank() && excludeUserName.isBlank()) participants?.firstOrNull()
    else if (excludeUserId.isBlank()) getParticipantExcludeName(excludeUserName)
    else if (excludeUserName.isBlank()) getParticipantExcludeId(excludeUserId)
    else participants?.firstOrNull { it.id != excludeUserId && it.name != excludeUserName }
  }

  /**
   * A blank id falls back to the first participant, or null when the list is null or empty.
   */
  fun getParticipantExcludeId(excludeUserId: String): Participant? {
    return if (excludeUserId.isBlank()) participants?.firstOrNull()
    else participants?.firstOrNull { it.id != excludeUserId }
  }

  /**
   * A blank name falls back to the first participant, or null when the list is null or empty.
   */
  fun getParticipantExcludeName(excludeUserName: String): Participant? {
    return if (excludeUserName.isBlank()) participants?.firstOrNull()
    else participants?.firstOrNull { it.name != excludeUserName }
  }

  fun isChatBlocked(): Boolean {
    return isMeBlocked || isUserBlocked
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(message)
    // The Date is written as a Serializable, and CREATOR casts readSerializable back to Date.
    parcel.writeSerializable(dateTime)
    parcel.writeInt(counter)
    // Booleans are stored as 1 or 0 and read back as true when nonzero.
    parcel.writeInt(if (isMeBlocked) 1 else 0)
    parcel.writeInt(if (isUserBlocked) 1 else 0)
    parcel.writeInt(if (isSupport) 1 else 0)
    // A 0/1 flag comes before the list, so a null participants list is rebuilt as null rather than
    // as an empty list.
    if (participants == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(participants?.size ?: 0)
      for (participant in participants ?: emptyList()) {
        participant.writeToParcel(parcel, flags)
      }
    }
    parcel.writeStringList(hideFromUsers)
  }

  companion object {

    @JvmField
    val CREATOR: Creator<ChatsModel> = object : Creator<ChatsModel> {
      // Reads mirror writeToParcel field by field, so adding a field means changing both methods
      // in the same order.
      override fun createFromParcel(parcel: Parcel): ChatsModel {
        return ChatsModel(
          id = parcel.readString()!!,
          message = parcel.readString()!!,
          dateTime = parcel.readSerializable() as Date,
          counter = parcel.readInt(),
          isMeBlocked = parcel.readInt() != 0,
          isUserBlocked = parcel.readInt() != 0,
          isSupport = parcel.readInt() != 0,
          participants = if (parcel.readInt() != 0) {
            mutableListOf<Participant>().apply {
              repeat(parcel.readInt()) {
                // Each participant is read at the current parcel position, matching the nested
                // writeToParcel calls.
                add(Participant.CREATOR.createFromParcel(parcel))
              }
            }
          } else null,
          hideFromUsers = parcel.createStringArrayList()
        )
      }

      override fun newArray(size: Int): Array<ChatsModel?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Fixed sample with one unread message, no blocks and no participants.
     */
    fun testInstance(): ChatsModel {
      return ChatsModel("1", "Привет", Date(), 1, false, false, false)
    }

    /**
     * Returns null for empty text, for text without a braced object, for JSON whose path is not
     * "/api/chats", or when parsing throws.
     */
    fun fromJson(json: String): ChatsModel? {
      if (json.isEmpty()) return null
      try {
        // Extracts the JSON object enclosed in the raw message text
        Regex("[^{]?(\\{.*\\})[^}]?").find(json)?.let { mr ->
          if (mr.groups.size > 1) {
            // The greedy group runs from the first "{" to the last "}" on the line, so
            // "42{"a":{}}" yields {"a":{}}.
            mr.groups[1]?.let { mg ->
              mg.value.takeIf { it.isNotEmpty() }?.let { goodJson ->
                return JsonParser().parse(goodJson).asJsonObject.takeIf { it.isJsonObject }
                  ?.let {
                    // Only the body under "result" is deserialized, and only for this path; any
                    // other path returns null.
                    if (it.get("path")?.asString == "/api/chats") {
                      val response = Gson().fromJson<ChatsResponse>(
                        it.get("result")?.asJsonObject?.get("body"),
                        object : TypeToken<ChatsResponse>() {}.type
                      )
                      // A null response throws here, and the catch below turns that into a null
                      // result.
                      return ChatsModel(response!!)
                    }
                    return null
                  }
              }
            }
          }
        }
      } catch (error: Throwable) {
        // Failures are logged at debug level and not rethrown.
        Timber.d(error)
      }
      return null
    }
  }
}
