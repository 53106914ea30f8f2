/*
 * Carries an activity type's id and name between network responses, requests and Android parcels:
 * it builds from a response or a bare id, maps back to a request, and round-trips through Parcel.
 */
package com.melrazo.core.domain.models.communities

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.request.ActivityTypeRequest
import com.melrazo.core.data.network.response.ActivityTypeResponse

data class ActivityTypeModel(
    val id: String,
    val name: String
  ) : Parcelable {

  constructor(response: ActivityTypeResponse) : this(response.id, response.name)
  constructor(id: String) : this(id, "")

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
  }

  override fun describeContents(): Int = 0

  fun toActivityTypeRequest() = ActivityTypeRequest(
    id,
    name
  )

  companion object {

    fun testInstance() = ActivityTypeModel("1", "testName")

    @JvmField
    val CREATOR = object : Parcelable.Creator<ActivityTypeModel> {
      override fun createFromParcel(parcel: Parcel): ActivityTypeModel {
        // Reads the strings in the order writeToParcel wrote them, id then name, so both sides
        // must change together.
        return ActivityTypeModel(parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<ActivityTypeModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
