/*
 * Keeps one shared composable lambda that stacks three MyCalendarItemHeaderView instances, one per
 * CalendarServiceState. All three get identical Long, title and subtitle arguments, so only the
 * state differs between them. The lambda takes no parameters and is cast to (Composer, Int) ->
 * Unit.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState

@OptIn(ComposeCompilerApi::class)
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$MyCalendarItemHeaderViewKt` {

    /**
     * Composable-лямбда для списка вариантов хедера.
     */
    internal val `lambda$1334904203` = composableLambdaInstance(
        1334904203, false,
        @Composable {
            // spacedBy(8.dp) applies between every child, dividers included. Five children give
            // four 8 dp gaps, 32 dp in total, with 8 dp on each side of each divider.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The texts and the Long value are repeated verbatim in all three calls; changing
                // one without the others would blur the comparison between states.
                MyCalendarItemHeaderView(
                    Modifier.fillMaxWidth(),
                    1775230428772L,
                    "Востребованные квалификации и навыки",
                    "Проведение профессионального обучения отдельных категорий граждан",
                    CalendarServiceState.Active,
                )
                // Without the dividers, the three variants would be separated only by the 8 dp
                // gaps.
                HorizontalDivider()
                MyCalendarItemHeaderView(
                    Modifier.fillMaxWidth(),
                    1775230428772L,
                    "Востребованные квалификации и навыки",
                    "Проведение профессионального обучения отдельных категорий граждан",
                    CalendarServiceState.Expect,
                )
                HorizontalDivider()
                MyCalendarItemHeaderView(
                    Modifier.fillMaxWidth(),
                    1775230428772L,
                    "Востребованные квалификации и навыки",
                    "Проведение профессионального обучения отдельных категорий граждан",
                    CalendarServiceState.Completed,
                )
            }
        }
    ) as (Composer, Int) -> Unit
}
