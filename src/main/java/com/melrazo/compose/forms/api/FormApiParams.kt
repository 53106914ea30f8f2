/*
 * Turns a filled-in form into the flat name-to-JSON map that the forms API takes as a request
 * body. addItemNote walks the form tree from a given node and asks the caller's stateMap for each
 * node's view state. toJsonNote turns that state into one JSON value, which is stored under the
 * field's data name before container children are visited. toJsonNote calls back into addItemNote
 * only for controls-set tables, so that each control group becomes its own nested object. Both
 * functions share the caller's Gson, so every value is encoded the same way.
 */
package com.melrazo.compose.forms.api

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.melrazo.compose.forms.json.asJson
import com.melrazo.compose.forms.json.entity.FJDataType
import com.melrazo.compose.forms.json.entity.FJFileBase64
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxField
import com.melrazo.compose.forms.json.entity.form.FJFormCol
import com.melrazo.compose.forms.json.entity.form.FJFormDateField
import com.melrazo.compose.forms.json.entity.form.FJFormEmailField
import com.melrazo.compose.forms.json.entity.form.FJFormEnumField
import com.melrazo.compose.forms.json.entity.form.FJFormMultipleSelectField
import com.melrazo.compose.forms.json.entity.form.FJFormNumberDataConstraintDecimal
import com.melrazo.compose.forms.json.entity.form.FJFormNumberDataConstraintInt
import com.melrazo.compose.forms.json.entity.form.FJFormNumberField
import com.melrazo.compose.forms.json.entity.form.FJFormPrrReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormRadioButtonsField
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormRow
import com.melrazo.compose.forms.json.entity.form.FJFormSignatureField
import com.melrazo.compose.forms.json.entity.form.FJFormSingleTab
import com.melrazo.compose.forms.json.entity.form.FJFormStep
import com.melrazo.compose.forms.json.entity.form.FJFormTableField
import com.melrazo.compose.forms.json.entity.form.FJFormTableFieldMode
import com.melrazo.compose.forms.json.entity.form.FJFormTabs
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormTextField
import com.melrazo.compose.forms.json.entity.form.FJFormTimeField
import com.melrazo.compose.forms.json.entity.form.FJFormTimestampField
import com.melrazo.compose.forms.json.entity.form.FJFormUnknown
import com.melrazo.compose.forms.json.entity.form.FJProfilingReference
import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.entity.form.removeEscapeSymbols
import com.melrazo.compose.forms.mask.asFJMask
import com.melrazo.compose.forms.mask.removeMask
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJCheckboxState
import com.melrazo.compose.forms.state.FJColState
import com.melrazo.compose.forms.state.FJDateFieldState
import com.melrazo.compose.forms.state.FJEmailFieldState
import com.melrazo.compose.forms.state.FJEnumFieldState
import com.melrazo.compose.forms.state.FJFieldGroupState
import com.melrazo.compose.forms.state.FJFormTextState
import com.melrazo.compose.forms.state.FJFormUnknownState
import com.melrazo.compose.forms.state.FJMultipleSelectFieldState
import com.melrazo.compose.forms.state.FJNumberFieldState
import com.melrazo.compose.forms.state.FJProfilingReferenceState
import com.melrazo.compose.forms.state.FJPrrReferenceFieldState
import com.melrazo.compose.forms.state.FJRadioButtonState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.FJRowState
import com.melrazo.compose.forms.state.FJSignatureFieldState
import com.melrazo.compose.forms.state.FJSingleTabState
import com.melrazo.compose.forms.state.FJStepState
import com.melrazo.compose.forms.state.FJSznFilterReferenceState
import com.melrazo.compose.forms.state.FJTableState
import com.melrazo.compose.forms.state.FJTabsState
import com.melrazo.compose.forms.state.FJTextFieldState
import com.melrazo.compose.forms.state.FJTimeState
import com.melrazo.compose.forms.state.FJTimestampState
import com.melrazo.compose.forms.state.IFJViewState

/**
 * Returns the single value a state contributes, or null when it contributes nothing. Layout states
 * such as columns, rows, groups, tabs, steps and static text always give null, so addItemNote
 * stores no key for them. An attachment gives a value only when both its file and that file's
 * base64 content are present. The when is used as an expression with no else branch, so every
 * IFJViewState subtype must be listed, and a new subtype needs a branch here before this compiles.
 */
fun IFJViewState.toJsonNote(stateMap: (IFJForm) -> IFJViewState?, gson: Gson): JsonElement? {
    return when (this) {
        is FJAttachFieldState -> file?.base64?.let { base64 ->
            (FJFileBase64(file.fileName, file.type, base64)).asJson(gson)
        }

        is FJCheckboxState -> isChecked.asJson(gson)
        is FJColState -> null
        is FJDateFieldState -> date.asJson(gson)
        is FJEmailFieldState -> text.asJson(gson)
        is FJEnumFieldState -> selectedKey.asJson(gson)
        is FJFieldGroupState -> null
        is FJFormTextState -> null
        is FJMultipleSelectFieldState -> {
            // With a dictionary, each selected key is looked up in dictionary.map, and null keys
            // or keys missing from the map are dropped: keys [a, null, b] with map {a to X} give
            // [X]. Without a dictionary, the raw keys are passed on unchanged, nulls included.
            if (dictionary != null) {
                (selectedKeys.mapNotNull { key -> key?.let { dictionary.map[it] } }).asJson(gson)
            } else {
                selectedKeys.asJson(gson)
            }
        }

        is FJNumberFieldState -> {
            // The field's constraint picks the number's JSON type: a decimal constraint gives
            // BigDecimal and an int constraint gives BigInteger. Text that does not parse becomes
            // null instead of throwing, so "12.5" under an int constraint is passed on as null.
            val value = when (dataConstraint) {
                is FJFormNumberDataConstraintDecimal -> text?.toBigDecimalOrNull()

                is FJFormNumberDataConstraintInt -> text?.toBigIntegerOrNull()

                // With no constraint, the data field's declared type decides in the same way; any
                // other type, or no data field at all, leaves the text as a string.
                null -> when (dataField?.dataType) {
                    FJDataType.INT -> text?.toBigIntegerOrNull()
                    FJDataType.DECIMAL -> text?.toBigDecimalOrNull()
                    else -> text
                }
            }

            value.asJson(gson)
        }

        is FJPrrReferenceFieldState -> selectedItem.asJson(gson)
        is FJRadioButtonState -> selectedButton?.value.asJson(gson)
        is FJReferenceFieldState -> selectedItem.asJson(gson)
        is FJRowState -> null
        is FJSignatureFieldState -> selectedSign?.value?.let { sign ->
            sign.asJson(gson)
        }

        is FJSingleTabState -> null
        is FJStepState -> null
        is FJSznFilterReferenceState -> selectedItem.asJson(gson)
        is FJTableState -> {
            // Only a controls-set table with at least one control group yields a value here: an
            // array with one object per group. Every other table gives null, and TABLE-mode tables
            // instead have their children flattened into the parent map by addItemNote.
            if (mode == FJFormTableFieldMode.CONTROLS_SET && controls.isNotEmpty()) {
                JsonArray().apply {
                    for (group in controls) {
                        // Each group gets its own map, so fields with the same name in different
                        // groups do not overwrite each other.
                        val map = mutableMapOf<String, JsonElement>()

                        if (group.children != null) {
                            for (control in group.children) {
                                // Going through addItemNote with the same stateMap flattens any
                                // containers nested inside a group into that group's single
                                // object.
                                map.addItemNote(control, stateMap, gson)
                            }
                        }

                        // The map is serialized to a JSON string and parsed back, so that it can
                        // be added to the JsonArray as a JsonElement.
                        add(gson.fromJson(gson.toJson(map), JsonElement::class.java))
                    }
                }
            } else {
                null
            }
        }

        is FJTabsState -> null
        is FJTextFieldState -> {
            // Copying the property into a local lets the compiler smart-cast it to non-null in the
            // else branch.
            val text = text

            if (text == null) {
                null.asJson(gson)
            } else {
                // When the field has an input mask, the text goes through removeMask; with no
                // mask, or if removeMask yields null, the typed text is used as is.
                val inputMask = inputMask?.asFJMask()

                (inputMask?.removeMask(text) ?: text).asJson(gson)
            }
        }

        is FJTimeState -> date.asJson(gson)
        is FJTimestampState -> date.asJson(gson)
        is FJProfilingReferenceState -> (profilingResult?.let { gson.toJson(it) }).asJson(gson)
        is FJFormUnknownState -> null
    }
}

/**
 * Adds the entry for form and for everything nested under it to this map, then returns the same
 * map. Each key is the state's dataFieldName, or its name when that is null, with escape symbols
 * removed.
 */
fun MutableMap<String, JsonElement>.addItemNote(
    form: IFJForm,
    stateMap: (IFJForm) -> IFJViewState?,
    gson: Gson
): Map<String, JsonElement> {
    return this.apply {
        // A form with no state still has its children visited below; only its own entry is
        // skipped.
        val state = stateMap(form)

        if (state != null) {
            val item = state.toJsonNote(stateMap, gson)
            val name = (state.dataFieldName ?: state.name).removeEscapeSymbols()

            // a "_test" field never overwrites a value that is already present
            if (item != null && !(form.name.endsWith("_test") && name in this)) {
                this[name] = item
            }
        }

        // Only container forms recurse; the plain input fields have no nested forms, hence their
        // empty branches.
        when (form) {
            is FJFieldGroup -> {
                if (form.children != null) {
                    for (control in form.children) {
                        this.addItemNote(control, stateMap, gson)
                    }
                }
            }

            is FJFormAttachField -> {}
            is FJFormCheckboxField -> {}
            is FJFormCol -> {
                if (form.children != null) {
                    for (control in form.children) {
                        this.addItemNote(control, stateMap, gson)
                    }
                }
            }

            is FJFormDateField -> {}
            is FJFormEmailField -> {}
            is FJFormEnumField -> {}
            is FJFormMultipleSelectField -> {}
            is FJFormNumberField -> {}
            is FJFormPrrReferenceField -> {}

            is FJFormRadioButtonsField -> {}
            is FJFormReferenceField -> {}
            is FJFormRow -> {
                if (form.children != null) {
                    for (control in form.children) {
                        this.addItemNote(control, stateMap, gson)
                    }
                }
            }

            is FJFormSignatureField -> {}
            is FJFormSingleTab -> {
                if (form.children != null) {
                    for (control in form.children) {
                        this.addItemNote(control, stateMap, gson)
                    }
                }
            }

            is FJFormStep -> {
                if (form.children != null) {
                    for (control in form.children) {
                        this.addItemNote(control, stateMap, gson)
                    }
                }
            }

            is FJFormTableField -> {
                // Only TABLE-mode tables flatten their children into this map. Controls-set tables
                // get their fields solely through the array that toJsonNote builds for the table's
                // own entry.
                if (form.mode == FJFormTableFieldMode.TABLE && form.children != null) {
                    for (control in form.children) {
                        this.addItemNote(control, stateMap, gson)
                    }
                }
            }

            is FJFormTabs -> {
                // The tabs' children list is walked directly, with no null check.
                form.children.forEach {
                    this.addItemNote(it, stateMap, gson)
                }
            }

            is FJFormText -> {}
            is FJFormTextField -> {}
            is FJFormTimeField -> {}
            is FJFormTimestampField -> {}
            is FJFormUnknown -> {}
            is FJSznFilterReferenceField -> {}
            is FJProfilingReference -> {}
        }
    }
}
