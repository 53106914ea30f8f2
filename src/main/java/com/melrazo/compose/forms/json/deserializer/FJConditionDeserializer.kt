/*
 * Reads a rule condition declared by its interface type, picks one of two concrete condition
 * classes from the object's keys, and leaves the field mapping to the deserialization context.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.rule.FJRuleCondition
import com.melrazo.compose.forms.json.entity.rule.FJRuleConditionWrap
import com.melrazo.compose.forms.json.entity.rule.IFJRuleCondition

import java.lang.reflect.Type

class FJConditionDeserializer: JsonDeserializer<IFJRuleCondition> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): IFJRuleCondition? {
        if (json == null || json.isJsonNull) return null

        // A nested "condition" key marks a wrapped condition
        val objJson = json.asJsonObject
        // The get returns null only when the key is absent, so a key present with a JSON null
        // value still selects the wrapped class. Input that is not an object throws from
        // asJsonObject above.
        return if (objJson["condition"] != null) {
            context.deserialize<FJRuleConditionWrap?>(json, FJRuleConditionWrap::class.java)
        } else {
            context.deserialize<FJRuleCondition?>(json, FJRuleCondition::class.java)
        }
    }
}
