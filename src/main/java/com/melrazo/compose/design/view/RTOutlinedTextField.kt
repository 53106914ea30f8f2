/*
 * Wraps BasicTextField in an outlined frame whose border colour tracks error and focus state, and
 * shows a placeholder over an empty, unfocused field. Two overloads exist: one takes a String
 * value with a change callback, the other edits a TextFieldState directly and supports input and
 * output transformations. Both write focus changes into the isInFocus state, read it back to pick
 * the border colour and placeholder visibility, and hand the drawing to OutlinedFieldDecoration.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.autofill.contentType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w

val textFieldPlaceholderStyle =
  textStyle14sp400w.copy(color = OutlinedTextFieldColors.placeholder)
val textFieldValueStyle =
  textStyle14sp400w.copy(color = OutlinedTextFieldColors.value)

@Preview
@Composable
private fun MobTextFieldPreview() {
  // Hoisted here so the field's text survives recomposition; RTOutlinedTextField only reports
  // edits through onTextChange.
  var text by remember { mutableStateOf("") }
  var errorText by remember { mutableStateOf("") }
  RTThemePreview("RTOutlinedTextField") {
    RTOutlinedTextField(
      modifier = Modifier.fillMaxWidth(),
      text = text,
      onTextChange = { newText -> text = newText },
      placeholder = "Placeholder",
    )
    // The second field shows the error border, which stays in place whether or not it has focus.
    RTOutlinedTextField(
      modifier = Modifier.fillMaxWidth(),
      text = errorText,
      onTextChange = { newText -> errorText = newText },
      placeholder = "Placeholder",
      isError = true,
    )
  }
}

/**
 * A controlled field: it never stores text itself, so onTextChange must write the new value back
 * into text or typed characters vanish on the next recomposition.
 */
@Composable
fun RTOutlinedTextField(
  modifier: Modifier = Modifier,
  text: String,
  onTextChange: (String) -> Unit,
  placeholder: String = "",
  isError: Boolean = false,
  isInFocus: MutableState<Boolean> = remember { mutableStateOf(false) },
  singleLine: Boolean = false,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
  // Error takes priority over focus, so a focused field with isError = true still draws
  // borderError.
  val borderColor =
    if (isError) {
      OutlinedTextFieldColors.borderError
    } else if (isInFocus.value) {
      OutlinedTextFieldColors.borderFocused
    } else {
      OutlinedTextFieldColors.border
    }
  BasicTextField(
    modifier =
      modifier.onFocusChanged { focusState ->
        isInFocus.value = focusState.isFocused
      },
    value = text,
    onValueChange = onTextChange,
    textStyle = textFieldValueStyle,
    keyboardOptions = keyboardOptions,
    singleLine = singleLine,
    decorationBox = { innerTextField ->
      OutlinedFieldDecoration(
        borderColor = borderColor,
        placeholder = placeholder,
        showPlaceholder = text.isEmpty() && !isInFocus.value,
        innerTextField = innerTextField,
      )
    },
  )
}

@Preview
@Composable
private fun RTOutlinedTextFieldPreview() {
  // Both fields share this one state, so typing in either shows the same text in both.
  val state = rememberTextFieldState()
  RTThemePreview("RTOutlinedTextField") {
    RTOutlinedTextField(
      modifier = Modifier.fillMaxWidth().contentType(ContentType.Password),
      textState = state,
      placeholder = "Placeholder",
    )
    RTOutlinedTextField(
      modifier = Modifier.fillMaxWidth(),
      textState = state,
      placeholder = "Placeholder",
      isError = true,
    )
  }
}

/**
 * The state-driven overload: edits go straight into textState, and any inputTransformation runs
 * before they are committed.
 */
@Composable
fun RTOutlinedTextField(
  modifier: Modifier = Modifier,
  textState: TextFieldState,
  placeholder: String = "",
  isError: Boolean = false,
  isInFocus: MutableState<Boolean> = remember { mutableStateOf(false) },
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  inputTransformation: InputTransformation? = null,
  outputTransformation: OutputTransformation? = null,
  contentType: ContentType? = null,
) {
  val borderColor =
    if (isError) {
      OutlinedTextFieldColors.borderError
    } else if (isInFocus.value) {
      OutlinedTextFieldColors.borderFocused
    } else {
      OutlinedTextFieldColors.border
    }
  // The remembered object never changes for this call site, so the key keeps the same identity
  // across recompositions.
  val groupKey = remember { Any() }
  key(groupKey) {
    val focusModifier =
      modifier.onFocusChanged { focusState ->
        isInFocus.value = focusState.isFocused
      }
    // contentType is added only when non-null, after the focus modifier, so a null value leaves
    // the chain unchanged.
    val contentTypeModifier =
      if (contentType != null) {
        focusModifier.contentType(contentType)
      } else {
        focusModifier
      }
    BasicTextField(
      modifier = contentTypeModifier,
      state = textState,
      textStyle = textFieldValueStyle,
      keyboardOptions = keyboardOptions,
      inputTransformation = inputTransformation,
      outputTransformation = outputTransformation,
      decorator =
        object : TextFieldDecorator {
          @Composable
          override fun Decoration(innerTextField: @Composable () -> Unit) {
            OutlinedFieldDecoration(
              borderColor = borderColor,
              placeholder = placeholder,
              showPlaceholder = textState.text.isEmpty() && !isInFocus.value,
              innerTextField = innerTextField,
            )
          }
        },
    )
  }
}

@Composable
private fun OutlinedFieldDecoration(
  borderColor: Color,
  placeholder: String,
  showPlaceholder: Boolean,
  innerTextField: @Composable () -> Unit,
) {
  // The Box stacks its children at the top-left, so the placeholder sits under the same origin as
  // the editable text.
  Box(
    modifier = Modifier.rtFieldRect(borderColor = borderColor),
    contentAlignment = Alignment.TopStart,
  ) {
    if (showPlaceholder) {
      Text(text = placeholder, style = textFieldPlaceholderStyle)
    }
    // Drawn after the placeholder, so the editable text and cursor lie on top of it.
    innerTextField()
  }
}
