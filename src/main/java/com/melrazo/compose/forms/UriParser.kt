/*
 * Reads Android Uri values for form actions: one function recognises file-download links, another
 * builds an FJBffRequest from query parameters, and both turn any thrown error into false or null.
 */
package com.melrazo.compose.forms

import android.net.Uri

import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
internal fun Uri.isDownloadFileUri(): Boolean {
    return try {
        // A last segment that is not a UUID makes Uuid.parse throw, and the catch returns false.
        // For example, /x/file/<uuid>?urlMethod=GET passes with three segments.
        val fileId = pathSegments.lastOrNull()?.let(Uuid::parse)

        return pathSegments.run {
            size > 2
                    && fileId != null
                    && pathSegments[size - 2] == "file"
                    && !getQueryParameter("urlMethod").isNullOrBlank()
        }
    } catch (_: Throwable) {
        false
    }
}

internal fun Uri.getAppFormUrlBffTDO(): FJBffRequest? {
    // A missing parameter makes the !! throw, and a urlMethod that names no FJUrlMethod constant
    // makes valueOf throw; either way the result is null.
    return try {
        FJBffRequest(
            url = getQueryParameter("url")!!,
            urlMethod = FJUrlMethod.valueOf(
                getQueryParameter("urlMethod")!!
            ),
            targetSystem = getQueryParameter("targetSystem")!!,
        )
    } catch (_: Throwable) {
        null
    }
}
