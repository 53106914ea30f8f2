/*
 * Keeps three shared composable lambdas that draw MyCalendarItemBodyView at full width. They share
 * the same Long value and organisation text and vary only the address and format arguments. Each
 * lambda takes no parameters, so it is cast to (Composer, Int) -> Unit and builds its own
 * Modifier.fillMaxWidth().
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
internal object `ComposableSingletons$MyCalendarItemBodyViewKt` {

    /**
     * Composable-лямбда для сценария с адресом и форматом.
     */
    internal val `lambda$_1009119893` = composableLambdaInstance(
        -1009119893, false,
        @Composable {
            // Baseline case: every argument is set, so each of the two variants below differs from
            // it by exactly one null.
            MyCalendarItemBodyView(
                Modifier.fillMaxWidth(),
                1775230428772L,
                "Служба «Пример», отделение Северного района",
                "000000, г. Примерный, Тестовая ул, д.1, Тестовая ул, д.2 (первичный прием)",
                "Очно/Дистанционно",
            )
        }
    ) as (Composer, Int) -> Unit

    /**
     * Composable-лямбда для сценария без адреса.
     */
    internal val `lambda$978667922` = composableLambdaInstance(
        978667922, false,
        @Composable {
            // Only the fourth argument, the address, is null; the Long value, organisation and
            // format match the baseline.
            MyCalendarItemBodyView(
                Modifier.fillMaxWidth(),
                1775230428772L,
                "Служба «Пример», отделение Северного района",
                null,
                "Очно/Дистанционно",
            )
        }
    ) as (Composer, Int) -> Unit

    /**
     * Composable-лямбда для сценария без формата.
     */
    internal val `lambda$_1499597577` = composableLambdaInstance(
        -1499597577, false,
        @Composable {
            // Only the fifth argument, the format text, is null; the address and all other values
            // match the baseline.
            MyCalendarItemBodyView(
                Modifier.fillMaxWidth(),
                1775230428772L,
                "Служба «Пример», отделение Северного района",
                "000000, г. Примерный, Тестовая ул, д.1, Тестовая ул, д.2 (первичный прием)",
                null,
            )
        }
    ) as (Composer, Int) -> Unit
}
