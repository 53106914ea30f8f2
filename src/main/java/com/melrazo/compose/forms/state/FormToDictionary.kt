/*
 * Works out, for any form element, the dictionary it reads options from and the name of the data
 * field it binds to. getDictionaryInfo picks a default dictionary type and optional params for
 * each form kind, then delegates to the data field's own getDictionaryInfo, which may override
 * that type. getDataFieldName only reads the bound field's name. Both are exhaustive whens over
 * IFJForm with no else branch, so every new form subtype must be added to each. Layout containers
 * such as tabs, rows, columns, groups and steps return null from both.
 */
package com.melrazo.compose.forms.state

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
import com.melrazo.compose.forms.json.entity.form.FJFormUnknown
import com.melrazo.compose.forms.json.entity.form.FJProfilingReference
import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.dictionary.FJDictionaryInfo
import com.melrazo.dictionary.FJDictionaryType

/**
 * Determine the dictionary info for the given [IFJForm], or null if it has no dictionary
 *
 * @param serviceCode service code of the dictionary
 */
fun IFJForm.getDictionaryInfo(serviceCode: String?): FJDictionaryInfo? {
    // Only reference, enum, multiple-select, filter-reference and PRR-reference forms can have a
    // dictionary. Every other kind returns null without looking at its data field.
    return when(this) {
        is FJFormReferenceField -> {
            // Unlike the other branches, this one reads the data field without a null check, so on
            // this form kind it is non-null. The DEFAULT passed in becomes MDM_FULL when the data
            // field is a reference and mdmFull is true.
            dataField.getDictionaryInfo(this,  FJDictionaryType.DEFAULT, null, serviceCode)
        }
        is FJFormEnumField -> {
            // A missing data field gives null. The passed type is only a default: a list data
            // field still resolves to DEFAULT, and a PRR reference to PRR.
            dataField?.getDictionaryInfo(this, FJDictionaryType.DEFAULT, null,  serviceCode)
        }
        is FJFormNumberField -> {
            null
        }
        is FJFormTextField -> {
            null
        }
        is FJFormDateField -> {
            null
        }
        is FJFormTimestampField -> {
            null
        }
        is FJFormTimeField -> {
            null
        }
        is FJFormEmailField -> {
            null
        }
        is FJFormCheckboxField -> {
            null
        }
        is FJFormRadioButtonsField -> {
            null
        }
        is FJFormMultipleSelectField -> {
            dataField?.getDictionaryInfo(this, FJDictionaryType.DEFAULT, null, serviceCode)
        }
        is FJFormTableField -> {
            null
        }
        is FJFormText -> {
            null
        }
        is FJFormAttachField -> {
            null
        }
        is FJSznFilterReferenceField -> {
            // This is the only branch that passes dictionary params, taken from additionalData,
            // and the only one that defaults to CZN. A plain reference data field keeps CZN
            // because this form is not an FJFormReferenceField.
            dataField?.getDictionaryInfo(this, FJDictionaryType.CZN, this.additionalData, serviceCode)
        }
        is FJProfilingReference -> {
            null
        }
        is FJFormPrrReferenceField -> {
            // PRR is only the default here; a list data field under this form still resolves to
            // DEFAULT.
            dataField?.getDictionaryInfo(this, FJDictionaryType.PRR, null, serviceCode)
        }
        is FJFormSingleTab -> {
            null
        }
        is FJFormTabs -> {
            null
        }
        is FJFormRow -> {
            null
        }
        is FJFormCol -> {
            null
        }
        is FJFieldGroup -> {
            null
        }
        is FJFormStep -> {
            null
        }
        is FJFormSignatureField -> {
            null
        }
        is FJFormUnknown -> {
            null
        }
    }
}

/**
 * Returns the name of the data field this element binds its value to. It returns null when the
 * element has no data field or when its kind returns null unconditionally.
 */
fun IFJForm.getDataFieldName(): String? {
    return when(this) {
        is FJFormReferenceField -> {
            // Accessed directly, as in getDictionaryInfo, because this kind's data field is
            // non-null.
            dataField.name
        }
        is FJFormEnumField -> {
            dataField?.name
        }
        is FJFormNumberField -> {
            dataField?.name
        }
        is FJFormTextField -> {
            dataField?.name
        }
        is FJFormDateField -> {
            dataField?.name
        }
        is FJFormTimestampField -> {
            dataField?.name
        }
        is FJFormTimeField -> {
            dataField?.name
        }
        is FJFormEmailField -> {
            dataField?.name
        }
        is FJFormCheckboxField -> {
            // Checkbox fields return null without reading any data field, as do table, text and
            // the container kinds below.
            null
        }
        is FJFormRadioButtonsField -> {
            dataField?.name
        }
        is FJFormMultipleSelectField -> {
            dataField?.name
        }
        is FJFormTableField -> {
            null
        }
        is FJFormText -> {
            null
        }
        is FJFormAttachField -> {
            dataField?.name
        }
        is FJSznFilterReferenceField -> {
            dataField?.name
        }
        is FJProfilingReference -> {
            // Profiling references and signatures report a name here, although getDictionaryInfo
            // gives them no dictionary. A non-null name therefore does not imply a dictionary.
            dataField?.name
        }
        is FJFormSingleTab -> {
            null
        }
        is FJFormTabs -> {
            null
        }
        is FJFormRow -> {
            null
        }
        is FJFormCol -> {
            null
        }
        is FJFieldGroup -> {
            null
        }
        is FJFormStep -> {
            null
        }
        is FJFormSignatureField -> {
            dataField?.name
        }
        is FJFormUnknown -> {
            null
        }
        is FJFormPrrReferenceField -> {
            dataField?.name
        }
    }
}
