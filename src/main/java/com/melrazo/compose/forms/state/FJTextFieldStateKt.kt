/*
 * Maps a parsed text field description onto its starting view state. Nullable flags become
 * booleans, and the limits come from the optional data constraint.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.FJFormTextField

/**
 * A flag counts as set only when it is exactly true, so hidden = null leaves the field visible.
 * Text starts from the data field's default value, with no error.
 */
internal fun FJFormTextField.createFormState(): FJTextFieldState = FJTextFieldState(
    name = name,
    visible = hidden != true,
    readonly = readOnly == true,
    label = label,
    placeholder = placeholder,
    required = required == true,
    mask = dataConstraint?.mask,
    inputMask = dataConstraint?.inputMask,
    length = dataConstraint?.length,
    minLength = dataConstraint?.minLength,
    maxLength = dataConstraint?.maxLength,
    errorMessage = dataConstraint?.errorMessage,
    error = null,
    text = dataField?.defaultValue,
    dataField = dataField
)
