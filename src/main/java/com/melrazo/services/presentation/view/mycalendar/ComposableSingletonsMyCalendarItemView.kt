/*
 * Keeps one shared composable lambda that draws MyCalendarItemView three times for the caller's
 * Modifier. There is one call per CalendarServiceState, each with an empty callback.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState

@OptIn(ComposeCompilerApi::class)
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$MyCalendarItemViewKt` {

    /**
     * Composable-лямбда для списка вариантов состояния элемента.
     */
    internal val `lambda$_2127728113` = composableLambdaInstance(
        -2127728113, false,
        @Composable { it: Modifier ->
            MyCalendarItemView(
                it,
                createServiceTaskTDO(),
                CalendarServiceState.Active,
                {},
            )
            // Each call gets its own createServiceTaskTDO() result and the same modifier. The
            // three items are emitted straight into the caller's layout, so their arrangement
            // depends on where the lambda is invoked.
            MyCalendarItemView(
                it,
                createServiceTaskTDO(),
                CalendarServiceState.Expect,
                {},
            )
            MyCalendarItemView(
                it,
                createServiceTaskTDO(),
                CalendarServiceState.Completed,
                {},
            )
        }
    ) as (Modifier, Composer, Int) -> Unit
}
