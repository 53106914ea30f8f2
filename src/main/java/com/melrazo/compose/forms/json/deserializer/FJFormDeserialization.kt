/*
 * Chooses the concrete form-element class for JSON declared as IFJForm by reading its type member,
 * then hands the whole object back to the deserialization context under that class. Containers,
 * fields and layout elements all pass through this one dispatcher. Types without a branch, and
 * objects whose type is missing or unrecognized, become FJFormUnknown instead of failing, so
 * unknown element kinds still load.
 */
package com.melrazo.compose.forms.json.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxField
import com.melrazo.compose.forms.json.entity.form.FJFormCol
import com.melrazo.compose.forms.json.entity.form.FJFormDateField
import com.melrazo.compose.forms.json.entity.form.FJFormEmailField
import com.melrazo.compose.forms.json.entity.form.FJFormEnumField
import com.melrazo.compose.forms.json.entity.form.FJFormMultipleSelectField
import com.melrazo.compose.forms.json.entity.form.FJFormNumberField
import com.melrazo.compose.forms.json.entity.form.FJFormPrrReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormRadioButtonsField
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormRow
import com.melrazo.compose.forms.json.entity.form.FJFormSignatureField
import com.melrazo.compose.forms.json.entity.form.FJFormSingleTab
import com.melrazo.compose.forms.json.entity.form.FJFormStep
import com.melrazo.compose.forms.json.entity.form.FJFormTableField
import com.melrazo.compose.forms.json.entity.form.FJFormTabs
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormTextField
import com.melrazo.compose.forms.json.entity.form.FJFormTimeField
import com.melrazo.compose.forms.json.entity.form.FJFormTimestampField
import com.melrazo.compose.forms.json.entity.form.FJFormType
import com.melrazo.compose.forms.json.entity.form.FJFormUnknown
import com.melrazo.compose.forms.json.entity.form.FJProfilingReference
import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField
import com.melrazo.compose.forms.json.entity.form.IFJForm

import java.lang.reflect.Type

/**
 * Registered for the IFJForm interface only, so delegating with a concrete class reaches either
 * reflective mapping or that class's own adapter, and never this method again.
 */
class FJFormDeserialization: JsonDeserializer<IFJForm?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): IFJForm? {
        // JSON null yields a null element. Any other input must be an object, because asJsonObject
        // throws otherwise.
        if (json == null || json.isJsonNull) return null

        // A missing type member gives a null element, which deserializes to null. Gson's enum
        // adapter also returns null for a name that matches no constant, and in both cases the
        // when falls through to else.
        val fjType = context.deserialize<FJFormType?>(json.asJsonObject.get("type"), FJFormType::class.java)

        // Because of the else branch, adding a constant to FJFormType without a branch here routes
        // it to FJFormUnknown instead of causing a compile error.
        return when (fjType) {
            // FJFormText, FJFormNumberField, FJFormReferenceField, FJSznFilterReferenceField and
            // FJFormUnknown have their own adapters in registerFormTypes, so those branches run a
            // second custom deserializer. The other classes are mapped reflectively.
            FJFormType.Text -> context.deserialize(json, FJFormText::class.java)
            FJFormType.TextField -> context.deserialize(json, FJFormTextField::class.java)
            FJFormType.EmailField -> context.deserialize(json, FJFormEmailField::class.java)
            FJFormType.NumberField -> context.deserialize(json, FJFormNumberField::class.java)
            FJFormType.DateField -> context.deserialize(json, FJFormDateField::class.java)
            FJFormType.TimestampField -> context.deserialize(
                json,
                FJFormTimestampField::class.java
            )
            FJFormType.TimeField -> context.deserialize(json, FJFormTimeField::class.java)
            FJFormType.EnumField -> context.deserialize(json, FJFormEnumField::class.java)
            FJFormType.MultipleSelectField -> {
                context.deserialize(
                    json,
                    FJFormMultipleSelectField::class.java
                )
            }
            FJFormType.ReferenceField -> context.deserialize(
                json,
                FJFormReferenceField::class.java
            )
            FJFormType.PrrReferenceField -> {
                context.deserialize(
                    json,
                    FJFormPrrReferenceField::class.java
                )
            }
            FJFormType.CheckboxField -> context.deserialize(
                json,
                FJFormCheckboxField::class.java
            )
            FJFormType.RadioButtonsField -> {
                context.deserialize(
                    json,
                    FJFormRadioButtonsField::class.java
                )
            }
            FJFormType.FieldGroup -> context.deserialize(
                json,
                FJFieldGroup::class.java
            )
            FJFormType.Step -> context.deserialize(
                json,
                FJFormStep::class.java
            )
            FJFormType.Tabs -> context.deserialize(
                json,
                FJFormTabs::class.java
            )
            // Tab maps to FJFormSingleTab while Tabs maps to FJFormTabs. The constant names differ
            // by one letter, so keep each pair aligned when editing.
            FJFormType.Tab -> context.deserialize(
                json,
                FJFormSingleTab::class.java
            )
            FJFormType.TableField -> context.deserialize(
                json,
                FJFormTableField::class.java
            )
            // TableRefsField reuses the TableField class, so both kinds produce FJFormTableField
            // instances.
            FJFormType.TableRefsField -> context.deserialize(
                json,
                FJFormTableField::class.java
            )
            FJFormType.AttachField -> context.deserialize(
                json,
                FJFormAttachField::class.java
            )
            FJFormType.SignatureField -> context.deserialize(
                json,
                FJFormSignatureField::class.java
            )
            FJFormType.SznFilterReferenceField -> {
                context.deserialize(
                    json,
                    FJSznFilterReferenceField::class.java
                )
            }
            FJFormType.Row -> context.deserialize(
                json,
                FJFormRow::class.java
            )
            FJFormType.Col -> context.deserialize(
                json,
                FJFormCol::class.java
            )
            FJFormType.ProfilingReference -> context.deserialize(
                json,
                FJProfilingReference::class.java
            )
            else -> context.deserialize(
                json,
                FJFormUnknown::class.java
            )
        }
    }
}
