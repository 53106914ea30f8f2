/*
 * Shows a load error as a warning inside a pull-to-refresh container, with the preview below
 * standing in for the caller. The caller owns the isRefreshing and error state, and a pull only
 * calls onRefresh, so it is up to the caller to update both.
 */
package com.melrazo.services.presentation.view.statements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTWarningView
import com.melrazo.services.R

import java.io.IOException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun StatementsErrorView(
    isRefreshing: Boolean,
    error: Throwable?,
    onRefresh: () -> Unit,
    modifier: Modifier
) {
    // The spinner follows isRefreshing alone, so the caller must set it back to false or the
    // indicator stays visible.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier
    ) {
        // The vertical scroll lets pull gestures reach the refresh container through nested
        // scrolling, even when the content is shorter than the screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A null error leaves an empty box that can still be pulled to retry.
            error?.let {
                RTWarningView(
                    modifier = Modifier.fillMaxWidth(),
                    message = error.localizedMessage
                        ?: error.message
                        ?: stringResource(R.string.statements_load_states_error)
                )
            }
        }
    }
}

@Preview
@Composable
private fun StatementsErrorViewPreview() {
    val isRefreshing = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val error = remember {
        mutableStateOf<Throwable?>(IOException("Test IOException"))
    }

    RTThemePreview { modifier ->
        // Each refresh toggles between the error and the empty state
        val statementsLoadStateOnRefresh: () -> Unit = remember(coroutineScope) {
            {
                // Running in the remembered scope lets the 300 ms delay suspend without blocking
                // composition, so the spinner is visible meanwhile.
                coroutineScope.launch {
                    isRefreshing.value = true
                    delay(300)
                    if (error.value != null) {
                        error.value = null
                    } else {
                        error.value = IOException("Test IOException")
                    }

                    isRefreshing.value = false
                }
            }
        }

        StatementsErrorView(
            isRefreshing = isRefreshing.value,
            error = error.value,
            onRefresh = statementsLoadStateOnRefresh,
            modifier = modifier.fillMaxSize()
        )
    }
}
