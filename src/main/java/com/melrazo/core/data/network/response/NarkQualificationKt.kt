/*
 * Adds derived properties to NarkQualification: dates built from its Long fields and string views
 * over its moderable attributes; JvmName fixes the Java-facing class name.
 */
@file:JvmName("NarkQualificationKt")

package com.melrazo.core.data.network.response

import com.melrazo.core.data.network.request.toStringModerableAttr
import java.util.Date

/**
 * Recomputed on every read, so each access returns a new Date and later changes to issueDateLong
 * show through.
 */
val NarkQualification.issueDate: Date
get() = Date(issueDateLong)

val NarkQualification.certificateExpiryDate: Date
get() = Date(certificateExpiryDateLong)

var NarkQualification.certifyingOrganization: String?
    get() = certifyingOrganizationAttr?.toStringOrNull()
    set(value) {
        // Setting null clears the attribute instead of storing an empty one.
        certifyingOrganizationAttr = value?.toStringModerableAttr()
    }

var NarkQualification.documentName: String?
    get() = documentNameAttr?.toStringOrNull()
    set(value) {
        documentNameAttr = value?.toStringModerableAttr()
    }
