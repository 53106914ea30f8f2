/*
 * Builds an FJFormConstraint from the string stored under the values key and leaves the parsing of
 * that string to extractFJFormConstraint.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.form.FJFormConstraint
import com.melrazo.compose.forms.json.entity.form.extractFJFormConstraint

import java.lang.reflect.Type

private const val VALUE_KEY = "values"

class FJFormConstraintDeserializer: JsonDeserializer<FJFormConstraint> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): FJFormConstraint? {
        if (json == null || json.isJsonNull) return null
        val obj = json.asJsonObject
        // The member is read with asString, so it must be a JSON primitive. Other members of the
        // object are ignored.
        val values = if (obj.has(VALUE_KEY)) {
            obj.get(VALUE_KEY).asString
        } else null
        // A missing key gives an empty map rather than null.
        val parsedValues =
            values?.extractFJFormConstraint()
                ?: emptyMap()


        return FJFormConstraint(
            values = parsedValues,
        )
    }
}
