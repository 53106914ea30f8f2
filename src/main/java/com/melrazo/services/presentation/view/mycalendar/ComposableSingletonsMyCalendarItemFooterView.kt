/*
 * Keeps three shared composable lambdas that draw MyCalendarItemFooterView at full width. They
 * cover a Long value with title text, the Long without a title, and the title without a Long. Each
 * is cast to (Composer, Int) -> Unit because it builds its own modifier and takes no input.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

@OptIn(ComposeCompilerApi::class)
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$MyCalendarItemFooterViewKt` {

    /**
     * Composable-лямбда для сценария с ID и заголовком.
     */
    internal val `lambda$584819548` = composableLambdaInstance(
        584819548, false,
        @Composable {
            // Both nullable arguments are filled, giving the reference case the other two variants
            // are compared against.
            MyCalendarItemFooterView(
                Modifier.fillMaxWidth(),
                1774350970082L,
                "Услуга оказана",
            )
        }
    ) as (Composer, Int) -> Unit

    /**
     * Composable-лямбда для сценария без заголовка.
     */
    internal val `lambda$670715322` = composableLambdaInstance(
        670715322, false,
        @Composable {
            MyCalendarItemFooterView(
                Modifier.fillMaxWidth(),
                1774350970082L,
                null,
            )
        }
    ) as (Composer, Int) -> Unit

    /**
     * Composable-лямбда для сценария без ID.
     */
    internal val `lambda$1783182372` = composableLambdaInstance(
        1783182372, false,
        @Composable {
            // The second argument is null while the title is kept, so the footer is shown with no
            // Long value at all.
            MyCalendarItemFooterView(
                Modifier.fillMaxWidth(),
                null,
                "Услуга оказана",
            )
        }
    ) as (Composer, Int) -> Unit
}
