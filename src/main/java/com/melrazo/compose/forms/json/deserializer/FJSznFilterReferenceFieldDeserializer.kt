/*
 * Turns a JSON object into an FJSznFilterReferenceField in two passes over the same object. First
 * the context fills FJSznFilterReferenceFieldBuilder, then formDataFields is read by hand, and
 * both are merged into the result.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField
import java.lang.reflect.Type

class FJSznFilterReferenceFieldDeserializer : JsonDeserializer<FJSznFilterReferenceField> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): FJSznFilterReferenceField? {
        // A missing or JSON-null element yields null instead of a field.
        if (json == null || json.isJsonNull) return null

        // Gson's asJsonObject throws if the element is an array or a primitive, so only objects
        // get past this point.
        val jsonObject = json.asJsonObject
        // The context applies the same Gson configuration to the builder's nested values, such as
        // dataField.
        val builder = context.deserialize<FJSznFilterReferenceFieldBuilder>(
            jsonObject,
            FJSznFilterReferenceFieldBuilder::class.java
        )

        // formDataFields is not part of the builder; any primitive value is taken as a string
        val formDataFields = jsonObject.get("formDataFields")
            ?.takeIf { it.isJsonPrimitive }
            ?.asString

        // Every value except formDataFields is copied unchanged from the builder. For example,
        // "formDataFields": 12 becomes "12", while an object or array leaves it null.
        return FJSznFilterReferenceField(
            name = builder.name,
            type = builder.type,
            label = builder.label,
            readOnly = builder.readOnly,
            required = builder.required,
            hidden = builder.hidden,
            dataField = builder.dataField,
            regionFieldName = builder.regionFieldName,
            additionalData = builder.additionalData,
            formDataFields = formDataFields
        )
    }
}
