/*
 * Chooses the rule-action target class from "objectType", either a field or a form component, and
 * lets Gson read the JSON into that concrete class.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionObjectField
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionObjectForm
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionObjectType
import com.melrazo.compose.forms.json.entity.rule.IFJRuleActionObject
import java.lang.reflect.Type

internal class FJRuleActionObjectDeserialization: JsonDeserializer<IFJRuleActionObject> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ): IFJRuleActionObject? {

        json ?: return null
        if (json.isJsonNull) return null
        val jsonObject = json.asJsonObject

        // Unlike the operand deserializers, the key read here is "objectType", not "type".
        val typeObject = context.deserialize<FJRuleActionObjectType>(jsonObject["objectType"],FJRuleActionObjectType::class.java)

        // Only FIELD and FORM_COMPONENT produce an object; every other type value returns null, so
        // callers get no action object rather than an exception.
        return when(typeObject){

            FJRuleActionObjectType.FIELD -> context.deserialize(json,FJRuleActionObjectField::class.java)
            FJRuleActionObjectType.FORM_COMPONENT -> context.deserialize(json,FJRuleActionObjectForm::class.java)
            else -> null
        }

    }

}
