/*
 * Certificate kinds exchanged as JSON under their constant names. getStringResId maps each to a
 * label, and because the when is exhaustive, the code fails to compile if a constant lacks one.
 */
package com.melrazo.core.data.network.enums

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class CertificateType {
    @SerializedName("CERTIFICATE")
    CERTIFICATE,

    @SerializedName("CERTIFICATE_OF_INDEPENDENT_ASSESSMENT")
    CERTIFICATE_OF_INDEPENDENT_ASSESSMENT;

    fun getStringResId() =
        when(this) {
            CERTIFICATE -> R.string.certificate_type_certificate
            CERTIFICATE_OF_INDEPENDENT_ASSESSMENT -> R.string.certificate_type_certificate_of_independent_assessment
        }
}
