/*
 * Renders an email form field whose value lives in an external FJEmailFieldState. Edits flow out
 * through onTextChange as copies of that state, and external text flows back into a local
 * TextFieldState only while the field is unfocused. A read-only state swaps the editable block for
 * a static text block. The error flag comes either from the state's error or from the text failing
 * an optional mask regex. A preview wires three variants to one shared MutableStateFlow.
 */
package com.melrazo.compose.forms.ui

import com.melrazo.compose.forms.mask.IFJMaskSymbol
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTextBlock
import com.melrazo.compose.design.view.RTTextFieldBlock
import com.melrazo.compose.design.view.textWithStar
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.mask.inputTransformation
import com.melrazo.compose.forms.state.FJEmailFieldState
import com.melrazo.compose.forms.state.asViewError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Composable
fun FormEmailField(
  modifier: Modifier = Modifier,
  state: FJEmailFieldState,
  onTextChange: (FJEmailFieldState) -> Unit,
  linkInteractionListener: LinkInteractionListener
) {
  // Passed to RTTextFieldBlock as isFocused and read below to decide whether outside text may
  // overwrite what the user is typing.
  val isFocused = remember { mutableStateOf(false) }
  val textFieldState: TextFieldState = rememberTextFieldState(state.text ?: "")

  // Push external text changes into the field only while the user is not editing it
  if ((state.text ?: "") != textFieldState.text.toString() && !isFocused.value) {
    textFieldState.setTextAndPlaceCursorAtEnd(state.text ?: "")
  }

  // Remembered without keys, so it is built once; every input change is reported as a copy of the
  // latest state with only text replaced, and the caller decides what state comes back.
  val currentState = rememberUpdatedState(state)
  val currentOnTextChange = rememberUpdatedState(onTextChange)
  val transformation = remember {
    emptyList<IFJMaskSymbol>().inputTransformation { str ->
      currentOnTextChange.value(currentState.value.copy(text = str.toString()))
    }
  }

  // An invalid pattern is caught and yields null, which turns the mask check off instead of
  // failing composition.
  val maskRegex: Regex? = remember(state.mask) {
    try {
      state.mask?.let { Regex(it) }
    } catch (th: Throwable) {
      th.printStackTrace()
      null
    }
  }
  // matches needs the whole text to fit, and null text is checked as "": with mask ".+@.+", "abc"
  // sets isError but "a@b" does not; any state.error sets it regardless.
  val isError: Boolean = (maskRegex != null && !maskRegex.matches(state.text ?: "")) || state.error != null

  // A required field's label gets a star via textWithStar; a null label leaves labelText null.
  val labelText: AnnotatedString? = remember(state.label, state.required, linkInteractionListener) {
    state.label?.let {
      if (state.required) it.textWithStar(linkInteractionListener) else it.toAnnotatedString(linkInteractionListener)
    }
  }

  // Read-only mode shows the raw text with no error text, even when isError is true.
  if (state.readonly) {
    RTTextBlock(
      modifier = modifier,
      text = state.text ?: "",
      title = labelText,
      description = null,
      linkInteractionListener = linkInteractionListener
    )
  } else {
    // errorText uses only state.error's message and only when isError holds, so a failed mask
    // alone turns the error flag on without showing a message.
    RTTextFieldBlock(
      modifier = modifier,
      textState = textFieldState,
      placeholder = state.placeholder ?: "",
      title = labelText,
      description = state.error?.message?.let { if (isError) it.toAnnotatedString(linkInteractionListener) else null },
      isError = isError,
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Email
      ),
      inputTransformation = transformation,
      contentType = ContentType.EmailAddress,
      isInFocus = isFocused
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun FormEmailFieldPreview() {
  // One flow backs all three previews, so an edit in one replaces the shared state that all three
  // render.
  val stateFlow = remember {
    MutableStateFlow(
      FJEmailFieldState(
        name = "FormEmailField",
        text = "",
        required = true,
        readonly = false,
        label = "FormEmailField:",
        placeholder = "Enter email here",
        visible = true,
        errorMessage = "Incorrect phone phormat",
        error = "Incorrect text".asViewError(),
        dataField = null
      )
    )
  }

  val state: State<FJEmailFieldState> = stateFlow.collectAsState()
  val linkInteractionListener = remember {
    LinkInteractionListener { }
  }

  RTThemePreview(title = "FormTextField") {
    // Shows the field with the required star removed.
    FormEmailField(
      modifier = Modifier.fillMaxWidth(),
      state = state.value.copy(required = false),
      onTextChange = { newState -> stateFlow.update { newState } },
      linkInteractionListener = linkInteractionListener
    )
    HorizontalDivider()
    // Adds the ".+@.+" mask, so the empty starting text fails it.
    FormEmailField(
      modifier = Modifier.fillMaxWidth(),
      state = state.value.copy(mask = ".+@.+"),
      onTextChange = { newState -> stateFlow.update { newState } },
      linkInteractionListener = linkInteractionListener
    )
    HorizontalDivider()
    // Shows the read-only variant.
    FormEmailField(
      modifier = Modifier.fillMaxWidth(),
      state = state.value.copy(readonly = true),
      onTextChange = { newState -> stateFlow.update { newState } },
      linkInteractionListener = linkInteractionListener
    )
  }
}
