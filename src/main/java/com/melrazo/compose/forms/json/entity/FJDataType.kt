/*
 * Lists the data kinds a form field can hold. Each kind is matched to the identical upper-case
 * JSON string, and for an unmatched string Gson yields null instead of an enum constant.
 */
package com.melrazo.compose.forms.json.entity

import com.google.gson.annotations.SerializedName

enum class FJDataType {
    @SerializedName("INT")
    INT,
    @SerializedName("DECIMAL")
    DECIMAL,
    @SerializedName("DATE")
    DATE,
    @SerializedName("TIMESTAMP")
    TIMESTAMP,
    @SerializedName("TIME")
    TIME,
    @SerializedName("STRING")
    STRING,
    @SerializedName("BOOLEAN")
    BOOLEAN,
    @SerializedName("LIST")
    LIST,
    @SerializedName("REFERENCE")
    REFERENCE,
    @SerializedName("FIELD")
    FIELD,
    @SerializedName("PRRREFERENCE")
    PRRREFERENCE,
    @SerializedName("ATTACH")
    ATTACH
}
