/*
 * Picks the concrete rule operand class from the object's "type" field and hands the same JSON
 * back to the context with that class, so Gson reads the fields of the chosen subtype. Asking for
 * the concrete class rather than IFJRuleOperand keeps the call from coming back here.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.FJOperandType
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandField
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandFunction
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandParam
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandRefField
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandValue
import com.melrazo.compose.forms.json.entity.rule.IFJRuleOperand
import java.lang.reflect.Type

class FJOperandDeserializer: JsonDeserializer<IFJRuleOperand> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext,
    ): IFJRuleOperand? {

        json ?: return null
        if (json.isJsonNull) return null
        val jsonObject = json.asJsonObject

        // The type goes through the context, so its mapping to FJOperandType follows however Gson
        // reads that enum.
        val typeOperand = context.deserialize<FJOperandType>(jsonObject["type"], FJOperandType::class.java)

        return when (typeOperand) {
            // A NULL type yields no operand at all, unlike FJRuleActionOperandDeserializer, which
            // builds an object for it.
            FJOperandType.NULL -> null
            FJOperandType.VALUE -> context.deserialize(json,FJRuleOperandValue::class.java)
            FJOperandType.FIELD -> context.deserialize(json,FJRuleOperandField::class.java)
            FJOperandType.REF_FIELD -> context.deserialize(json,FJRuleOperandRefField::class.java)
            FJOperandType.PARAM -> context.deserialize(json,FJRuleOperandParam::class.java)
            FJOperandType.REF -> throw NotImplementedError()
            FJOperandType.FUNCTION -> context.deserialize(json,FJRuleOperandFunction::class.java)
        }


    }

}
