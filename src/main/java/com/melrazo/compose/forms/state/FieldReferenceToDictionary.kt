/*
 * Maps a form data field to the dictionary it is loaded from, choosing the dictionary type from
 * the kind of data field and, for plain references, from the owning form.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJDataField
import com.melrazo.compose.forms.json.entity.form.FJDataFieldBoolean
import com.melrazo.compose.forms.json.entity.form.FJDataFieldList
import com.melrazo.compose.forms.json.entity.form.FJDataFieldPrrReference
import com.melrazo.compose.forms.json.entity.form.FJDataFieldReference
import com.melrazo.compose.forms.json.entity.form.FJDataFieldString
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceField
import com.melrazo.compose.forms.json.entity.form.IFJDataField
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.dictionary.FJDictionaryInfo
import com.melrazo.dictionary.FJDictionaryType

/**
 * Determine the dictionary info for a [IFJDataField]
 *
 * @param form form which contains this data field. Needed because the determination of the dictionary info can depend on the form field
 * @param type default type of the dictionary
 * @param params params of the dictionary
 * @param serviceCode service code of the dictionary
 */
fun IFJDataField.getDictionaryInfo(form: IFJForm, type: FJDictionaryType, params: Map<String, String>?, serviceCode: String?): FJDictionaryInfo? {
    // This when covers IFJDataField exhaustively with no else, so a new kind of data field needs a
    // branch here. Kinds with nothing to look up return null.
    return when(this) {
        is FJDataFieldReference -> {
            // Null means the form is not a reference field, so the caller's type is kept. An
            // absent mdmFull counts as false.
            val isMdmFull = when (form) {
                is FJFormReferenceField -> form.mdmFull == true
                else -> null
            }
            // Example: an FJFormReferenceField with mdmFull = true gets MDM_FULL even though its
            // caller passes DEFAULT. An FJSznFilterReferenceField takes the null branch and keeps
            // the CZN it passed in.
            val finalType = when(isMdmFull) {
                null -> type
                true -> FJDictionaryType.MDM_FULL
                else -> FJDictionaryType.DEFAULT
            }
            val reference = this.reference
            if (reference != null) {
                FJDictionaryInfo(finalType, reference, null, serviceCode = serviceCode, params = params)
            } else {
                null
            }
        }
        is FJDataFieldList -> {
            val childDataField = this.childDataField
            if (childDataField != null) {
                val finalType = FJDictionaryType.DEFAULT
                // Both the caller's type and the owning form are ignored here. The dictionary name
                // is the child's reference, or the child's name when the reference is null.
                FJDictionaryInfo(finalType, childDataField.reference ?: childDataField.name, null, serviceCode = serviceCode, params = params)
            } else {
                null
            }
        }
        is FJDataFieldPrrReference -> {
            val reference = this.reference
            if (reference != null) {
                // Always PRR, whatever type the caller passed.
                val finalType = FJDictionaryType.PRR
                FJDictionaryInfo(finalType, reference, null, serviceCode = serviceCode, params = params)
            } else {
                null
            }
        }
        is FJDataFieldString -> null
        is FJDataField -> null
        is FJDataFieldBoolean -> null
    }
}
