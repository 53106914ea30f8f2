/*
 * Gson deserializer for a form object that reads its "formType" field first and uses it to pick
 * the concrete class. PersonPlan builds a PersonPlanForm, and every other value builds a
 * ConfigurableForm.
 */
package com.melrazo.core.domain.models.services.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DynamicFormDTOSerializer : JsonDeserializer<DynamicFormDTO?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): DynamicFormDTO? {
        // A JSON null gives a null form instead of an exception.
        if (json == null || json.isJsonNull) return null

        val formTypeElem = json.asJsonObject.get("formType")
        val formType = context.deserialize<DynamicFormType>(formTypeElem, DynamicFormType::class.java)
        return when (formType) {
            DynamicFormType.PersonPlan -> context.deserialize(
                json,
                PersonPlanForm::class.java
            )
            else -> context.deserialize(json, ConfigurableForm::class.java)
        }
    }
}
