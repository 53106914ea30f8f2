/*
 * One entry of a signature field's signatureMethods list, naming a signature type.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

data class FJFormSignatureFieldMethods(
    @SerializedName("signatureType") val signatureType: String,
)
