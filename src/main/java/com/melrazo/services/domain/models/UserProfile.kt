/*
 * Gson model holding only the user's stateRegion dictionary item, which may be null.
 */
package com.melrazo.services.domain.models

import com.google.gson.annotations.SerializedName
import com.melrazo.dictionary.FJDictionaryItem

data class UserProfile(
    @SerializedName("stateRegion") val stateRegion: FJDictionaryItem?,
)
