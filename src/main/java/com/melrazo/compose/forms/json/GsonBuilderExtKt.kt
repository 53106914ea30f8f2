/*
 * Configures a GsonBuilder so that the form, rule and response JSON model types are read through
 * custom deserializers instead of Gson's reflection. Each target type is captured as a reflect
 * Type, then paired with its adapter in one chained registration. Interface types get dispatching
 * deserializers that choose a concrete class and hand the JSON back to the context. Several of
 * those concrete classes have adapters of their own here, so one value can pass through two
 * adapters in turn.
 */
package com.melrazo.compose.forms.json

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.melrazo.compose.forms.api.FJResponseResultError
import com.melrazo.compose.forms.json.deserializer.FJConditionDeserializer
import com.melrazo.compose.forms.json.deserializer.FJDataFieldDeserializer
import com.melrazo.compose.forms.json.deserializer.FJFormConstraintDeserializer
import com.melrazo.compose.forms.json.deserializer.FJFormDeserialization
import com.melrazo.compose.forms.json.deserializer.FJFormNumberFieldDeserializer
import com.melrazo.compose.forms.json.deserializer.FJFormReferenceFieldDeserializer
import com.melrazo.compose.forms.json.deserializer.FJFormTextDeserializer
import com.melrazo.compose.forms.json.deserializer.FJFormUnknowDeserializer
import com.melrazo.compose.forms.json.deserializer.FJObjectDeserializer
import com.melrazo.compose.forms.json.deserializer.FJOperandDeserializer
import com.melrazo.compose.forms.json.deserializer.FJRuleActionObjectDeserialization
import com.melrazo.compose.forms.json.deserializer.FJRuleActionOperandDeserializer
import com.melrazo.compose.forms.json.deserializer.FJSznFilterReferenceFieldDeserializer
import com.melrazo.compose.forms.json.deserializer.JsonEntityResultDeserializer
import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.compose.forms.json.entity.JsonResult
import com.melrazo.compose.forms.json.entity.form.FJFormConstraint
import com.melrazo.compose.forms.json.entity.form.FJFormNumberField
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormUnknown
import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField
import com.melrazo.compose.forms.json.entity.form.IFJDataField
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.entity.rule.IFJRuleActionObject
import com.melrazo.compose.forms.json.entity.rule.IFJRuleActionOperand
import com.melrazo.compose.forms.json.entity.rule.IFJRuleCondition
import com.melrazo.compose.forms.json.entity.rule.IFJRuleOperand
import com.melrazo.compose.forms.json.seralizer.FJMapSerializer

/**
 * Returns the same builder after registering, so it can sit in a longer builder chain before
 * create(). registerTypeAdapter binds each adapter to exactly the given type, not to its subtypes.
 * That is why a dispatcher registered for an interface can call context.deserialize with a
 * concrete class without looping back into itself.
 */
fun GsonBuilder.registerFormTypes(): GsonBuilder {
    // Anonymous TypeToken subclasses keep the full generic type at runtime. For plain classes this
    // equals a class literal, but for the map type below it keeps the String and JsonElement
    // arguments that a class literal would lose.
    val fjOperandType = object : TypeToken<IFJRuleOperand>() {}.type
    val fjRuleActionOperandType = object : TypeToken<IFJRuleActionOperand>() {}.type

    val fjObjectType = object : TypeToken<FJObject>() {}.type

    val fjRuleConditionType = object : TypeToken<IFJRuleCondition>() {}.type

    val fjRuleActionObjectType = object : TypeToken<IFJRuleActionObject>() {}.type

    val fjFormType = object : TypeToken<IFJForm>() {}.type
    val fjFormConstraintType = object : TypeToken<FJFormConstraint>() {}.type

    val fjFormNumberFieldType = object : TypeToken<FJFormNumberField>() {}.type
    val fjFormReferenceFieldType = object : TypeToken<FJFormReferenceField>() {}.type

    val fjResponseResultErrorType = object : TypeToken<FJResponseResultError>() {}.type
    val fjMapType = object : TypeToken<Map<String, JsonElement>>() {}.type
    val fjFormUnknownType = object : TypeToken<FJFormUnknown>() {}.type

    // No type is registered twice, so the order of this chain does not decide which adapter
    // handles a type. For example, JSON declared as IFJForm with a Text type goes first through
    // FJFormDeserialization and then, because FJFormText is registered too, through
    // FJFormTextDeserializer.
    return registerTypeAdapter(fjOperandType, FJOperandDeserializer())
        .registerTypeAdapter(fjRuleActionOperandType, FJRuleActionOperandDeserializer())
        .registerTypeAdapter(fjRuleActionObjectType, FJRuleActionObjectDeserialization())
        .registerTypeAdapter(fjRuleConditionType, FJConditionDeserializer())
        .registerTypeAdapter(IFJDataField::class.java, FJDataFieldDeserializer())
        .registerTypeAdapter(fjFormType, FJFormDeserialization())
        .registerTypeAdapter(fjFormConstraintType, FJFormConstraintDeserializer())
        .registerTypeAdapter(fjObjectType, FJObjectDeserializer())
        .registerTypeAdapter(fjFormNumberFieldType, FJFormNumberFieldDeserializer())
        .registerTypeAdapter(
            FJSznFilterReferenceField::class.java,
            FJSznFilterReferenceFieldDeserializer()
        )
        .registerTypeAdapter(fjMapType, FJMapSerializer())
        .registerTypeAdapter(fjFormReferenceFieldType, FJFormReferenceFieldDeserializer())
        .registerTypeAdapter(fjFormUnknownType, FJFormUnknowDeserializer())
        .registerTypeAdapter(
            FJFormText::class.java,
            FJFormTextDeserializer()
        )
        .registerTypeAdapter(
            TypeToken.getParameterized(JsonResult::class.java, fjResponseResultErrorType).type,
            JsonEntityResultDeserializer<FJResponseResultError>(fjResponseResultErrorType)
        )
}
