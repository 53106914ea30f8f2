/*
 * Builds FJFormReferenceField from a JSON object. Most properties, including dataConstraint, are
 * bound in one pass through the private FJFormReferenceFieldTemp class. The enableAlternative
 * entry is read separately and typed as FJAlternativeDataField only when it is an object. A
 * missing or JSON-null element yields null.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.form.FJAlternativeDataField
import com.melrazo.compose.forms.json.entity.form.FJDataFieldReference
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceFieldConstraint
import com.melrazo.compose.forms.json.entity.form.FJFormType
import java.lang.reflect.Type

internal class FJFormReferenceFieldDeserializer : JsonDeserializer<FJFormReferenceField> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ): FJFormReferenceField? {
        return if (json != null && !json.isJsonNull) {
            // The temp class is bound from the raw element before asJsonObject is called, so the
            // fields come from the same object that is inspected below.
            val fieldTemp = context.deserialize<FJFormReferenceFieldTemp>(json, FJFormReferenceFieldTemp::class.java)
            // asJsonObject throws for arrays and primitives, so only an object reaches the
            // alternative lookup.
            val rootObject = json.asJsonObject
            var enableAlternative: FJAlternativeDataField? = null
            if (rootObject.has(ALTERNATIVE_KEY)) {
                val jsonElement = rootObject.get(ALTERNATIVE_KEY)
                // A JSON null, primitive or array under enableAlternative is ignored instead of
                // failing, and the result keeps null. For example, "enableAlternative": true gives
                // null.
                if (jsonElement.isJsonObject) {
                    enableAlternative = context.deserialize<FJAlternativeDataField>(jsonElement, FJAlternativeDataField::class.java)
                }
            }
            // Each temp value is passed through unchanged, so whatever the binding produced,
            // including nulls, reaches the entity as is.
            FJFormReferenceField(
                name = fieldTemp.name,
                type = fieldTemp.type,
                label = fieldTemp.label,
                readOnly = fieldTemp.readOnly,
                required = fieldTemp.required,
                hidden = fieldTemp.hidden,
                displayField = fieldTemp.displayField,
                fetchFields = fieldTemp.fetchFields,
                dataField = fieldTemp.dataField,
                dataConstraint = fieldTemp.dataConstraint,
                mdmFull = fieldTemp.mdmFull,
                enableAlternative = enableAlternative,
            )
        } else {
            null
        }
    }

    companion object {
        /**
         * This is the single key that is looked up by hand, which keeps the has and get calls
         * above on the same name.
         */
        private const val ALTERNATIVE_KEY = "enableAlternative"
    }
}

/**
 * This class mirrors the reference field's JSON keys except enableAlternative, so that key is
 * never bound here and only the deserializer's object check sets it.
 */
private data class FJFormReferenceFieldTemp(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: FJFormType? = FJFormType.ReferenceField,
    @SerializedName("label")
    val label: String?,
    @SerializedName("readOnly")
    val readOnly: Boolean? = null,
    @SerializedName("required")
    val required: Boolean? = null,
    @SerializedName("hidden")
    val hidden: Boolean?,
    @SerializedName("displayField")
    val displayField: String? = null,
    @SerializedName("fetchFields")
    val fetchFields: String? = null,
    @SerializedName("dataField")
    val dataField: FJDataFieldReference,
    @SerializedName("dataConstraint")
    val dataConstraint: FJFormReferenceFieldConstraint?,
    @SerializedName("mdmFull")
    val mdmFull: Boolean?,
)
