/*
 * Builds an FJObject in two passes: the breadcrumbs, rules and "form" entries are pulled out and
 * decoded by the cut helpers, then the rest of the object goes through Gson into FJObjectBuilder
 * and the pieces are merged. Each helper takes either a real JSON array or a string holding JSON
 * text, so both {"rules":[...]} and {"rules":"[...]"} give the same list. A missing or JSON-null
 * entry makes a helper return null; any other shape, such as an object, throws
 * IllegalStateException.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melrazo.compose.forms.json.entity.FJBreadcrumb
import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.entity.rule.FJRule
import java.lang.reflect.Type

internal class FJObjectDeserializer : JsonDeserializer<FJObject> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): FJObject? {
        json ?: return null
        if (json.isJsonNull) return null
        val jsonObject = json.asJsonObject

        /* breadcrumbs, rules et forms sont deserialises a part,
        le json peut les donner en tableau ou en texte json
         */
        val breadcrumbs = cutBreadcrumbs(jsonObject,context)
        val rules = cutRules(jsonObject,context)
        val forms = cutForms(jsonObject,context)
        /* lance la deserialisation du reste de l'object
         */
        val obj = context.deserialize(json,FJObjectBuilder::class.java) as FJObjectBuilder


        // Forms always end up as a list, empty when the "form" key is absent, while rules and
        // breadcrumbs stay null in that case.
        return FJObject(
            obj.userId,
            obj.ownerId,
            obj.serviceCode,
            obj.formFormatVersion,
            forms?.toList() ?: emptyList(),
            obj.dataValues,
            obj.actions,
            rules?.toList(),
            breadcrumbs?.toList(),
            obj.name,
            obj.breadcrumbUrl
        )
    }

    private fun cutBreadcrumbs(jsonObject: JsonObject, context: JsonDeserializationContext): Array<FJBreadcrumb>? {
        val breadcrumbJson: JsonElement = jsonObject["breadcrumbs"] ?: return null
        if (breadcrumbJson.isJsonNull) return null

        var gsonToDecrypt : JsonElement? = null


        // A string value is parsed as JSON text first, so "[{...}]" becomes the same array the
        // other branch would give.
        if (breadcrumbJson.isJsonArray) gsonToDecrypt = breadcrumbJson.asJsonArray

        else if (breadcrumbJson.isJsonPrimitive) gsonToDecrypt = JsonParser.parseString(breadcrumbJson.asString)

        else throw IllegalStateException("Unknown breadcrumbs $breadcrumbJson")

        return context.deserialize(gsonToDecrypt, Array<FJBreadcrumb>::class.java)

    }

    private fun cutRules(jsonObject: JsonObject,context: JsonDeserializationContext): Array<FJRule>? {
        val rulesJson: JsonElement = jsonObject["rules"] ?: return null
        if (rulesJson.isJsonNull) return null

        var gsonToDecrypt : JsonElement? = null


        if (rulesJson.isJsonArray) gsonToDecrypt = rulesJson.asJsonArray

        else if (rulesJson.isJsonPrimitive) gsonToDecrypt = JsonParser.parseString(rulesJson.asString)

        else throw IllegalStateException("Unknown rules $rulesJson")

        return context.deserialize(gsonToDecrypt, Array<FJRule>::class.java)

    }

    private fun cutForms(jsonObject: JsonObject,context: JsonDeserializationContext): Array<IFJForm>? {
        // The forms are read from the key "form", singular.
        val formsJson: JsonElement = jsonObject["form"] ?: return null
        if (formsJson.isJsonNull) return null

        var gsonToDecrypt : JsonElement? = null


        if (formsJson.isJsonArray) gsonToDecrypt = formsJson.asJsonArray

        else if (formsJson.isJsonPrimitive) gsonToDecrypt = JsonParser.parseString(formsJson.asString)

        else throw IllegalStateException("Unknown forms $formsJson")

        return context.deserialize(gsonToDecrypt, Array<IFJForm>::class.java)

    }


}
