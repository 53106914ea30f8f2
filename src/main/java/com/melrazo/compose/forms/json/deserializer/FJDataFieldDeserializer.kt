/*
 * Resolves a data field declared as IFJDataField to a concrete class by its dataType value, then
 * lets the context map the rest of the object.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.FJDataType
import com.melrazo.compose.forms.json.entity.form.FJDataField
import com.melrazo.compose.forms.json.entity.form.FJDataFieldReference
import com.melrazo.compose.forms.json.entity.form.FJDataFieldString
import com.melrazo.compose.forms.json.entity.form.IFJDataField

import java.lang.reflect.Type

class FJDataFieldDeserializer:  JsonDeserializer<IFJDataField>{
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): IFJDataField? {
        if (json == null || json.isJsonNull) return null
        // Missing or unknown dataType falls back to a plain field
        val obj = json.asJsonObject.takeIf { it.has("dataType") }
        // When dataType is absent, obj is null and a null element deserializes to null. Gson's
        // enum adapter also yields null for an unrecognized name, so both cases end as FIELD.
        val dataType = context.deserialize<FJDataType?>(obj?.get("dataType"), FJDataType::class.java) ?: FJDataType.FIELD

        // Any other FJDataType constant throws IllegalStateException. The concrete classes are not
        // bound to this adapter, which was registered for the interface only, so the delegated
        // calls do not recurse.
        return when(dataType) {
            FJDataType.STRING -> context.deserialize(json, FJDataFieldString::class.java)
            FJDataType.REFERENCE -> context.deserialize(json, FJDataFieldReference::class.java)
            FJDataType.FIELD -> context.deserialize(json, FJDataField::class.java)
            else -> throw IllegalStateException("dataType=$dataType")
        }
    }
}
