/*
 * Reads the "type" field of a rule-action operand and deserializes the same JSON again as the
 * matching concrete class, so Gson reads each variant's own fields. Every FJRuleActionOperandType
 * value, REF included, maps to a class.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandField
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandFunction
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandNull
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandRef
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandRefField
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandType
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandValue
import com.melrazo.compose.forms.json.entity.rule.IFJRuleActionOperand
import java.lang.reflect.Type

internal class FJRuleActionOperandDeserializer : JsonDeserializer<IFJRuleActionOperand> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ): IFJRuleActionOperand? {
        // Only a missing or JSON-null element gives null; an operand whose type is NULL still
        // becomes an FJRuleActionOperandNull, so callers can tell an explicit null operand from an
        // absent one.
        json ?: return null
        if (json.isJsonNull) return null
        val jsonObject = json.asJsonObject

        val typeOperand = context.deserialize<FJRuleActionOperandType>(
            jsonObject["type"],
            FJRuleActionOperandType::class.java
        )

        // The when has no else, so a new FJRuleActionOperandType value stops this from compiling
        // until it gets a branch.
        return when (typeOperand) {
            FJRuleActionOperandType.NULL -> context.deserialize(json,FJRuleActionOperandNull::class.java)
            FJRuleActionOperandType.VALUE -> context.deserialize(json,FJRuleActionOperandValue::class.java)
            FJRuleActionOperandType.FIELD -> context.deserialize(json,FJRuleActionOperandField::class.java)
            FJRuleActionOperandType.REF_FIELD -> context.deserialize(json,FJRuleActionOperandRefField::class.java)
            FJRuleActionOperandType.REF -> context.deserialize(json,FJRuleActionOperandRef::class.java)
            FJRuleActionOperandType.FUNCTION -> context.deserialize(json,FJRuleActionOperandFunction::class.java)
        }

    }

}
