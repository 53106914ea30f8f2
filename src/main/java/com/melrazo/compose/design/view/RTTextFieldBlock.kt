/*
 * Builds a labelled text input: an optional title above an outlined field and an optional
 * description below it, each separated from the field by a 6 dp gap. The overloads come in two
 * pairs: one drives the field from a plain String with a change callback, the other from a
 * TextFieldState with input and output transformations and a content type. In each pair, the
 * AnnotatedString overload wraps the title and description in composable lambdas that read the
 * shared focus state and the error flag. It then delegates to the slot overload, which lays
 * everything out in a Column. The same focus MutableState is handed to RTOutlinedTextField, so the
 * field and both labels work from one value.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle12sp500w

/**
 * A composable function that encapsulates a text input field with an optional title and description.
 *
 * @param modifier Modifier to apply to the text field.
 * @param text Current text value of the text field.
 * @param onTextChange Lambda that is invoked when the text value changes.
 * @param placeholder Placeholder text to display when the text field is empty.
 * @param title Optional title displayed above the text field.
 * @param description Optional description displayed below the text field.
 * @param isError Indicates whether the text field is in an error state.
 */
@Composable
fun RTTextFieldBlock(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (newText: String) -> Unit,
    placeholder: String,
    title: AnnotatedString?,
    description: AnnotatedString?,
    isError: Boolean = false,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // The focus state is created and remembered here, so this call owns it across recompositions.
    // It is passed down to RTOutlinedTextField and also read by the title and description lambdas.
    val isInFocus = remember { mutableStateOf(false) }
    // Only a null title drops the slot, which also drops its spacer; an empty AnnotatedString
    // still produces a lambda. isInFocus.value is read inside the lambda rather than captured
    // here, so a focus change recomposes just the title content with the current value.
    val titleContent: (@Composable ColumnScope.() -> Unit)? = title?.let {
        @Composable { RTContentTitle(Modifier, it, isInFocus.value, isError) }
    }
    // Mirrors the title handling: a null description yields a null slot, and the focus value is
    // read when the lambda runs, not when it is built.
    val descriptionContent: (@Composable ColumnScope.() -> Unit)? = description?.let {
        @Composable { RTContentDescription(Modifier, it, isInFocus.value, isError) }
    }
    // Forwards every argument unchanged, passing the locally remembered isInFocus in place of the
    // slot overload's own default, so the labels and the field share one state object.
    RTTextFieldBlock(
        modifier = modifier,
        text = text,
        onTextChange = onTextChange,
        placeholder = placeholder,
        titleContent = titleContent,
        descriptionContent = descriptionContent,
        isError = isError,
        isInFocus = isInFocus,
        singleLine = singleLine,
        keyboardOptions = keyboardOptions
    )
}

/**
 * A composable function that encapsulates a text input field with an optional title and description.
 *
 * @param modifier Modifier to apply to the text field.
 * @param text Current text value of the text field.
 * @param onTextChange Lambda that is invoked when the text value changes.
 * @param placeholder Placeholder text to display when the text field is empty.
 * @param titleContent Optional title displayed above the text field.
 * @param descriptionContent Optional description displayed below the text field.
 * @param isError Indicates whether the text field is in an error state.
 * @param isInFocus Mutable state that indicates whether the text field is in focus.
 */
@Composable
fun RTTextFieldBlock(
    modifier: Modifier = Modifier,
    text: String,
    onTextChange: (newText: String) -> Unit,
    placeholder: String,
    titleContent: (@Composable ColumnScope.() -> Unit)?,
    descriptionContent: (@Composable ColumnScope.() -> Unit)?,
    isError: Boolean = false,
    isInFocus: MutableState<Boolean> = remember { mutableStateOf(false) },
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // The Column's width and other constraints come from the caller's modifier; children are
    // stacked from the top and aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 6 dp spacer sits inside the null check, so a block without a title has no empty gap
        // above the field.
        titleContent?.let {
            titleContent()
            Spacer(Modifier.size(6.dp))
        }
        // fillMaxWidth makes the field span the Column's width, whatever width the caller's
        // modifier gives it. isInFocus is the same instance the label lambdas read.
        RTOutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            onTextChange = onTextChange,
            placeholder = placeholder,
            isError = isError,
            isInFocus = isInFocus,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions
        )
        // Here the spacer comes before the description, so the gap always sits between the field
        // and the description, and only when one exists.
        descriptionContent?.let {
            Spacer(Modifier.size(6.dp))
            descriptionContent()
        }
    }
}

/**
 * A composable function that encapsulates a text input field with an optional title and description.
 *
 * @param modifier Modifier to apply to the text field.
 * @param textState State of the text field, including its current text value.
 * @param placeholder Placeholder text to display when the text field is empty.
 * @param title Optional title displayed above the text field.
 * @param description Optional description displayed below the text field.
 * @param isError Indicates whether the text field is in an error state.
 * @param isInFocus Mutable state that indicates whether the text field is in focus.
 * @param keyboardOptions Options for the keyboard that appears when the text field is focused.
 * @param inputTransformation Optional transformation to apply to the input text.
 * @param outputTransformation Optional transformation to apply to the output text.
 */
@Composable
fun RTTextFieldBlock(
    modifier: Modifier = Modifier,
    textState: TextFieldState,
    placeholder: String,
    title: AnnotatedString?,
    description: AnnotatedString?,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    inputTransformation: InputTransformation? = null,
    outputTransformation: OutputTransformation? = null,
    contentType: ContentType? = null,
    isInFocus: MutableState<Boolean>
) {
    // Unlike the String overload, isInFocus has no default here, so the caller must supply and own
    // the focus state. This lets code outside the block observe or share it.
    val titleContent: (@Composable ColumnScope.() -> Unit)? = title?.let {
        @Composable { RTContentTitle(Modifier, it, isInFocus.value, isError) }
    }
    // Same wrapping as the title; a null description leaves the delegate without a description
    // slot or its spacer.
    val descriptionContent: (@Composable ColumnScope.() -> Unit)? = description?.let {
        @Composable { RTContentDescription(Modifier, it, isInFocus.value, isError) }
    }
    // The text itself lives in textState, so there is no change callback. Edits and
    // transformations are handled by the field through the state and the two transformation
    // arguments passed on here.
    RTTextFieldBlock(
        modifier = modifier,
        textState = textState,
        placeholder = placeholder,
        titleContent = titleContent,
        descriptionContent = descriptionContent,
        isError = isError,
        isInFocus = isInFocus,
        keyboardOptions = keyboardOptions,
        inputTransformation = inputTransformation,
        outputTransformation = outputTransformation,
        contentType = contentType
    )
}

/**
 * A composable function that encapsulates a text input field with an optional title and description.
 *
 * @param modifier Modifier to apply to the text field.
 * @param textState State of the text field, including its current text value.
 * @param placeholder Placeholder text to display when the text field is empty.
 * @param titleContent Optional title displayed above the text field.
 * @param descriptionContent Optional description displayed below the text field.
 * @param isError Indicates whether the text field is in an error state.
 * @param isInFocus Mutable state that indicates whether the text field is in focus.
 * @param keyboardOptions Options for the keyboard that appears when the text field is focused.
 * @param inputTransformation Optional transformation to apply to the input text.
 * @param outputTransformation Optional transformation to apply to the output text.
 */
@Composable
fun RTTextFieldBlock(
    modifier: Modifier = Modifier,
    textState: TextFieldState,
    placeholder: String,
    titleContent: (@Composable ColumnScope.() -> Unit)?,
    descriptionContent: (@Composable ColumnScope.() -> Unit)?,
    isError: Boolean = false,
    isInFocus: MutableState<Boolean>,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    inputTransformation: InputTransformation? = null,
    outputTransformation: OutputTransformation? = null,
    contentType: ContentType? = null
) {
    // Same layout as the String slot overload; only the arguments forwarded to RTOutlinedTextField
    // differ.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title and its trailing 6 dp spacer are emitted together, or not at all when the slot is
        // null.
        titleContent?.let {
            titleContent()
            Spacer(Modifier.size(6.dp))
        }
        // The modifier is passed positionally as the first argument; the other arguments are
        // named.
        RTOutlinedTextField(
            Modifier.fillMaxWidth(),
            textState = textState,
            placeholder = placeholder,
            isError = isError,
            isInFocus = isInFocus,
            keyboardOptions = keyboardOptions,
            inputTransformation = inputTransformation,
            outputTransformation = outputTransformation,
            contentType = contentType
        )
        // The leading spacer is emitted only alongside a description, so a block without one ends
        // at the field's bottom edge.
        descriptionContent?.let {
            Spacer(Modifier.size(6.dp))
            descriptionContent()
        }
    }
}

/*
 * Previews
 */

@Preview
@Composable
private fun MobTextFieldWithTitlePreview() {
    // Each sample field gets its own remembered string, so typing in one does not change the
    // others.
    val text1 = remember { mutableStateOf("") }
    val text2 = remember { mutableStateOf("") }
    val text3 = remember { mutableStateOf("") }
    // An empty LinkInteractionListener does nothing on a link click; it only satisfies the
    // toAnnotatedString argument.
    val listener = LinkInteractionListener { }
    RTThemePreview("RTTextFieldBlock with title:") {
        // Sample with a title and an empty-string description; the description is non-null, so the
        // slot and its spacer are still built.
        RTTextFieldBlock(
            modifier = Modifier.fillMaxWidth(),
            text = text1.value,
            onTextChange = { text1.value = it },
            placeholder = "With title, No description",
            title = "Title".toAnnotatedString(listener),
            description = "".toAnnotatedString(listener)
        )
        // Dividers separate the samples so each block's spacing is visible in the preview.
        HorizontalDivider()
        RTTextFieldBlock(
            modifier = Modifier.fillMaxWidth(),
            text = text2.value,
            onTextChange = { text2.value = it },
            placeholder = "With title, With description",
            title = "Title".toAnnotatedString(listener),
            description = "Description".toAnnotatedString(listener)
        )
        HorizontalDivider()
        // The "no title" sample passes an empty string rather than null, so the title slot is
        // still created and followed by its spacer.
        RTTextFieldBlock(
            modifier = Modifier.fillMaxWidth(),
            text = text3.value,
            onTextChange = { text3.value = it },
            placeholder = "No title, With description",
            title = "".toAnnotatedString(listener),
            description = "Description".toAnnotatedString(listener)
        )
        HorizontalDivider()
        // The error sample reuses text2, so it shows and edits the same text as the second sample
        // while rendering with isError set to true.
        RTTextFieldBlock(
            modifier = Modifier.fillMaxWidth(),
            text = text2.value,
            onTextChange = { text2.value = it },
            placeholder = "Error",
            title = "Title".toAnnotatedString(listener),
            description = "Description".toAnnotatedString(listener),
            isError = true
        )
    }
}

@Preview
@Composable
private fun MobTextFieldWithSeveralLinesPreview() {
    // The initial value contains newlines, and singleLine keeps its false default, so the field
    // renders several lines from the start.
    val text = remember { mutableStateOf("Several\nlines\nnere") }
    val listener = LinkInteractionListener { }
    RTThemePreview("RTTextFieldBlock with several lines:") {
        // trimIndent strips the shared leading indentation and the blank first and last lines of
        // the raw string, leaving three description lines.
        RTTextFieldBlock(
            modifier = Modifier.fillMaxWidth(),
            text = text.value,
            onTextChange = { text.value = it },
            placeholder = "With title, No description",
            title = "Title".toAnnotatedString(listener),
            description = """
                    Description 1
                    Description 2
                    Description 3
                """.trimIndent().toAnnotatedString(listener)
        )
    }
}

@Preview
@Composable
private fun MobTextFieldCustomTitlePreview() {
    val text = remember { mutableStateOf("") }
    val listener = LinkInteractionListener { }
    // The title comes from textWithStar instead of toAnnotatedString, which shows that any
    // AnnotatedString can fill the title slot.
    val title = "Title".textWithStar(listener)
    // The description is one plain run followed by a "2" with its own span style.
    val description = buildAnnotatedString {
        append("510 100 000 \u043a\u043c")
        // The span starts from textStyle12sp500w. The second copy sets the colour to
        // RTColors.error, overriding the black30 set by the first copy. It also sets an 8 sp size
        // and a superscript baseline shift, while the other attributes come from the base style.
        withStyle(
            textStyle12sp500w.copy(color = RTColors.black30)
                .toSpanStyle()
                .copy(color = RTColors.error, fontSize = 8.sp, baselineShift = BaselineShift.Superscript)
        ) { append("2") }
    }
    // Renders the prebuilt title and description through the AnnotatedString overload, which owns
    // its own focus state.
    RTThemePreview("RTTextFieldBlock custom title:") {
        RTTextFieldBlock(
            modifier = Modifier.fillMaxWidth(),
            text = text.value,
            onTextChange = { text.value = it },
            placeholder = "With title, No description",
            title = title,
            description = description
        )
    }
}
