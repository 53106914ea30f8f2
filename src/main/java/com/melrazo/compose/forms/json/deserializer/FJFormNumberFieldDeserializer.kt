/*
 * Builds FJFormNumberField from a JSON object in two passes. The shared properties are read into
 * FJFormNumberFieldBuilder. The optional dataConstraint object is then read as the int or decimal
 * constraint class that matches builder.dataField.dataType, and both are joined into the result. A
 * missing or JSON-null element yields null instead of a field.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.FJDataType
import com.melrazo.compose.forms.json.entity.form.FJFormNumberDataConstraintDecimal
import com.melrazo.compose.forms.json.entity.form.FJFormNumberDataConstraintInt
import com.melrazo.compose.forms.json.entity.form.FJFormNumberField
import com.melrazo.compose.forms.json.entity.form.IFJFormNumberDataConstraint
import java.lang.reflect.Type

internal class FJFormNumberFieldDeserializer : JsonDeserializer<FJFormNumberField> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ): FJFormNumberField? {
        if (json != null && !json.isJsonNull) {
            // asJsonObject throws for arrays and primitives, so only object input continues past
            // this point.
            val rootObject = json.asJsonObject
            // The builder is read first because its dataField decides below how the constraint is
            // parsed.
            val builder = context.deserialize<FJFormNumberFieldBuilder>(json, FJFormNumberFieldBuilder::class.java)
            val dataConstraintJson = if (rootObject.has("dataConstraint")) {
                rootObject.get("dataConstraint")
            } else {
                null
            }
            var dataConstraint: IFJFormNumberDataConstraint? = null
            // A missing key, a JSON null or a non-object value such as "dataConstraint": 5 all
            // leave the constraint null. The dataType is only checked when a constraint object is
            // present, so an unsupported dataType with no constraint still parses.
            if (dataConstraintJson != null && dataConstraintJson.isJsonObject) {
                // The constraint's concrete type follows the data field's number type
                dataConstraint = when (builder.dataField.dataType) {
                    FJDataType.INT -> {
                        context.deserialize<FJFormNumberDataConstraintInt>(dataConstraintJson, FJFormNumberDataConstraintInt::class.java)
                    }
                    FJDataType.DECIMAL -> {
                        context.deserialize<FJFormNumberDataConstraintDecimal>(dataConstraintJson, FJFormNumberDataConstraintDecimal::class.java)
                    }
                    else -> {
                        // Reached only for a constraint object paired with a dataType that is
                        // neither INT nor DECIMAL; the exception ends the whole parse.
                        throw IllegalStateException("Illegal datatype=${builder.dataField.dataType}")
                    }
                }
            }

            // All builder values are copied unchanged; only dataConstraint comes from the branch
            // above.
            return FJFormNumberField(
                name = builder.name,
                type = builder.type,
                label = builder.label,
                readOnly = builder.readOnly,
                required = builder.required,
                placeholder = builder.placeholder,
                isPrefillExpected = builder.isPrefillExpected,
                dataField = builder.dataField,
                dataConstraint = dataConstraint,
            )
        }
        return null
    }
}
