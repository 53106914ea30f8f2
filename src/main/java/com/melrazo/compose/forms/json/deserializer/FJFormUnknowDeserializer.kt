/*
 * Turns a form object of unrecognised kind into an FJFormUnknown, keeping its type, name and full
 * JSON text so it can be carried along. A bad type or name never stops the read; it just becomes
 * null.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.form.FJFormType
import com.melrazo.compose.forms.json.entity.form.FJFormUnknown
import java.lang.reflect.Type

// On garde le name, le type et le texte json de l'object que l'on n'a pas su decrypter

internal class FJFormUnknowDeserializer: JsonDeserializer<FJFormUnknown> {
    private val gson = GsonBuilder().create()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): FJFormUnknown? {
        json ?: return null
        if (json.isJsonNull) return null
        val jsonObject = json.asJsonObject

        // A "type" that FJFormType can't read gives null instead of failing the whole form list.
        val type = runCatching { context.deserialize<FJFormType>(jsonObject["type"], FJFormType::class.java) }.getOrNull()
        val name = runCatching { jsonObject["name"]?.asString }.getOrNull()
        val jsonString = gson.toJson(json)


        return FJFormUnknown(name,type,jsonString)
    }
}
