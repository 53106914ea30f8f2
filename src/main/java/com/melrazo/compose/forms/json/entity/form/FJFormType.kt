/*
 * Lists the element kinds a form JSON may declare in its type key; Gson maps each string to the
 * constant whose SerializedName matches it, and the form classes store the result in their
 * nullable type properties.
 */
package com.melrazo.compose.forms.json.entity.form

import com.google.gson.annotations.SerializedName

enum class FJFormType {
    /**
     * Each annotation spells the JSON value the same as the constant, so renaming a constant
     * without its annotation keeps existing JSON readable, while changing an annotation breaks it.
     */
    @SerializedName("Text")
    Text,

    @SerializedName("TextField")
    TextField,

    @SerializedName("EmailField")
    EmailField,

    @SerializedName("NumberField")
    NumberField,

    @SerializedName("EnumField")
    EnumField,

    @SerializedName("MultipleSelectField")
    MultipleSelectField,

    @SerializedName("DateField")
    DateField,

    @SerializedName("TimestampField")
    TimestampField,

    @SerializedName("TimeField")
    TimeField,

    @SerializedName("ReferenceField")
    ReferenceField,

    @SerializedName("CheckboxField")
    CheckboxField,

    @SerializedName("RadioButtonsField")
    RadioButtonsField,

    @SerializedName("FieldGroup")
    FieldGroup,

    @SerializedName("Step")
    Step,

    @SerializedName("TableField")
    TableField,

    @SerializedName("TableRefsField")
    TableRefsField,

    @SerializedName("Tabs")
    Tabs,

    @SerializedName("Tab")
    Tab,

    @SerializedName("AttachField")
    AttachField,

    @SerializedName("SznFilterReferenceField")
    SznFilterReferenceField,

    @SerializedName("Row")
    Row,

    @SerializedName("Col")
    Col,

    @SerializedName("PrrReferenceField")
    PrrReferenceField,

    @SerializedName("SignatureField")
    SignatureField,

    /**
     * Gson's enum adapter reads a type string that matches none of these annotations as null.
     */
    @SerializedName("ProfilingReference")
    ProfilingReference
}
