/*
 * Holds one photo by its local id and URI and its server URL.
 */
package com.melrazo.core.domain.models.feed

import android.net.Uri

data class PhotoModel (
    val localId: String? = null,
    val localUri: Uri? = null,
    val serverUrl: String? = null
)
