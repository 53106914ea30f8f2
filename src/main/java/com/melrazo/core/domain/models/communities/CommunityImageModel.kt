/*
 * Pairs a file id and URL for a community image, built directly or copied from a group image
 * response.
 */
package com.melrazo.core.domain.models.communities

import com.melrazo.core.data.network.response.GroupImageResponse

data class CommunityImageModel(

  val fileId: String,
  val fileUrl: String

  ) {
  constructor(response: GroupImageResponse) : this(
      response.fileId, response.fileUrl
    )

  companion object {

    fun testInstance() = CommunityImageModel(

      "testFileId", "testFileUrl"

    )
  }
}
