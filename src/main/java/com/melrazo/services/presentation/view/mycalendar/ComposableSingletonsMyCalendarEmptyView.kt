/*
 * Holds four shared composable lambdas that render MyCalendarEmptyView for a Modifier the caller
 * supplies. One lambda passes an explicit title and description, both read from string resources.
 * The other three each pass one CalendarServiceState value: Active, Expect or Completed. Each
 * field is built once with composableLambdaInstance and cast to (Modifier, Composer, Int) -> Unit,
 * so a caller invokes it with a modifier, the current Composer and an Int of changed flags.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState
import com.melrazo.services.R

/**
 * Every lambda here passes an empty block as the view's callback, so calling that callback does
 * nothing. The first argument to composableLambdaInstance is the group key, equal to the number in
 * the field name. The false marks the lambda as untracked, since the block reads no outer values.
 */
@OptIn(ComposeCompilerApi::class)
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$MyCalendarEmptyViewKt` {

    /**
     * Composable-лямбда для пустого состояния с заголовком и описанием из ресурсов.
     */
    internal val `lambda$427552699` = composableLambdaInstance(
        427552699,
        false,
        @Composable { modifier: Modifier ->
            MyCalendarEmptyView(
                modifier,
                stringResource(R.string.my_calendar_active_tab_empty_title),
                stringResource(R.string.my_calendar_empty_description),
                {},
            )
        }
    ) as (Modifier, Composer, Int) -> Unit

    /**
     * Composable-лямбда для пустого состояния вкладки активных услуг.
     */
    internal val `lambda$1242134640` = composableLambdaInstance(
        1242134640,
        false,
        @Composable { modifier: Modifier ->
            MyCalendarEmptyView(modifier, CalendarServiceState.Active, {})
        }
    ) as (Modifier, Composer, Int) -> Unit

    /**
     * Composable-лямбда для пустого состояния вкладки ожидаемых услуг.
     */
    internal val `lambda$_1369451757` = composableLambdaInstance(
        -1369451757,
        false,
        @Composable { modifier: Modifier ->
            MyCalendarEmptyView(modifier, CalendarServiceState.Expect, {})
        }
    ) as (Modifier, Composer, Int) -> Unit

    /**
     * Composable-лямбда для пустого состояния вкладки завершённых услуг.
     */
    internal val `lambda$965578769` = composableLambdaInstance(
        965578769,
        false,
        @Composable { modifier: Modifier ->
            MyCalendarEmptyView(modifier, CalendarServiceState.Completed, {})
        }
    ) as (Modifier, Composer, Int) -> Unit
}
