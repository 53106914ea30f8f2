/*
 * Holds the participant search text, which is empty by default.
 */
package com.melrazo.core.domain.models.chats

data class ParticipantsFilterParams(
  val search: String = ""
)
