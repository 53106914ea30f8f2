/*
 * Holds one shared composable lambda that draws MyCalendarErrorView with a fixed English message
 * for whatever Modifier the caller passes.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

/**
 * The lambda is cast to (Modifier, Composer, Int) -> Unit, so callers must supply the modifier
 * along with the Composer and changed flags.
 */
@OptIn(ComposeCompilerApi::class)
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$MyCalendarErrorViewKt` {

    /**
     * Composable-лямбда для сценария с текстом переданного сообщения.
     */
    internal val `lambda$1186112517` = composableLambdaInstance(
        1186112517, false,
        @Composable { modifier: Modifier ->
            MyCalendarErrorView(modifier, "Something went wrong")
        }
    ) as (Modifier, Composer, Int) -> Unit
}
