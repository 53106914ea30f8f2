/*
 * Stores a Uri as its string form so it can be parceled, reparsing it on toUri.
 */
package com.melrazo.core.domain.models

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UriWrapper(val data: String) : Parcelable {
    constructor(uri: Uri) : this(uri.toString())
    fun toUri(): Uri = Uri.parse(data)
}
