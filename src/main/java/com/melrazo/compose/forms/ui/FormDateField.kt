/*
 * Shows one date field of a form: an optional label, a date picker block and an error or hint
 * line, all driven by an FJDateFieldState. The caller owns the state. The field renders it and
 * reports each picked date back as a copied state through onStateChange, never changing it in
 * place. A preview shows three variants that all share one mutable state.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.view.RTDateBlock
import com.melrazo.compose.design.view.RTTitleAndDescription
import com.melrazo.compose.design.view.textWithStar
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.compose.forms.state.FJDateFieldState
import com.melrazo.compose.forms.state.FJViewError
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun FormDateField(
    modifier: Modifier,
    state: FJDateFieldState,
    onStateChange: (FJDateFieldState) -> Unit,
    linkInteractionListener: LinkInteractionListener
) {
    // The day.month.year pattern uses the device locale and is built once per composition, not on
    // each recomposition.
    val format = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }
    // Keyed on the label, required flag and listener, so the label is rebuilt when any of them
    // changes. A required field gets a star and a missing label gives a null title.
    val label = remember(state.label, state.required, linkInteractionListener) {
        state.label?.let {
            if (state.required) it.textWithStar(linkInteractionListener)
            else it.toAnnotatedString(linkInteractionListener)
        }
    }
    // The error styling turns on when a value is demanded or an error exists, so needValue = true
    // with error = null still shows it.
    val need = state.needValue || state.error != null
    // The description comes only from the error message, so it is null when there is no error.
    val description = state.error?.message?.toAnnotatedString(linkInteractionListener)
    RTTitleAndDescription(
        modifier = modifier,
        title = label,
        description = description,
        isError = need
    ) {
        // The date callback is keyed on state so its copy starts from the latest state; a stale
        // state would undo other fields' edits.
        RTDateBlock(
            modifier = Modifier.fillMaxWidth(),
            dateMillis = state.date,
            readonly = state.readonly,
            dateFormatter = format,
            null,
            onChangeDate = remember(onStateChange, state) { { date: Long? -> onStateChange(state.copy(date = date)) } },
            placeholder = "__:__:__",
            linkInteractionListener = linkInteractionListener
        )
    }
}

@Composable
@Preview
private fun FormDateFieldPreview() {
    val state = remember {
        mutableStateOf(
            FJDateFieldState(
                "Name",
                true,
                false,
                "Date Selector",
                false,
                null,
                null,
                384955200_000,
                null,
                null
            )
        )
    }
    val listener = remember { LinkInteractionListener { } }
    RTTheme {
        Scaffold { p ->
            Column(
                modifier = Modifier.padding(p).fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text("RTDropdownSelector")
                Spacer(modifier = Modifier.size(16.dp))
                // All three fields write back to one state. A date picked in the third copies its
                // needValue = true into the shared state, which then changes the first field as
                // well.
                FormDateField(
                    modifier = Modifier.fillMaxWidth(),
                    state = state.value,
                    onStateChange = remember { { state.value = it } },
                    linkInteractionListener = listener
                )
                FormDateField(
                    modifier = Modifier.fillMaxWidth(),
                    state = state.value.copy(
                        readonly = true,
                        error = FJViewError("asdasda", null, error = IOException("sdsfdfs"))
                    ),
                    onStateChange = remember { { state.value = it } },
                    linkInteractionListener = listener
                )
                FormDateField(
                    modifier = Modifier.fillMaxWidth(),
                    state = state.value.copy(
                        required = true
                    ),
                    onStateChange = remember { { state.value = it } },
                    linkInteractionListener = listener
                )
            }
        }
    }
}
