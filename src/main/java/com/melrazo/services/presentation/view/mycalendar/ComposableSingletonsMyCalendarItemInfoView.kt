/*
 * Keeps three shared composable lambdas that draw MyCalendarItemInfoView at full width. They cover
 * both texts present, the description missing and the title missing. Each lambda takes no
 * parameters, is cast to (Composer, Int) -> Unit, and builds its own Modifier.fillMaxWidth().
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
internal object `ComposableSingletons$MyCalendarItemInfoViewKt` {

    /**
     * Composable-лямбда для информации с заголовком и описанием.
     */
    internal val `lambda$1101672897` = composableLambdaInstance(
        1101672897, false,
        @Composable {
            MyCalendarItemInfoView(
                Modifier.fillMaxWidth(),
                "Название услуги",
                "Название меры государственной поддержки",
            )
        }
    ) as (Composer, Int) -> Unit

    /**
     * Composable-лямбда для информации без описания.
     */
    internal val `lambda$_147030165` = composableLambdaInstance(
        -147030165, false,
        @Composable {
            // The third argument is null while the title matches the first variant, isolating the
            // missing-description case.
            MyCalendarItemInfoView(
                Modifier.fillMaxWidth(),
                "Название услуги",
                null,
            )
        }
    ) as (Composer, Int) -> Unit

    /**
     * Composable-лямбда для информации без заголовка.
     */
    internal val `lambda$2112107787` = composableLambdaInstance(
        2112107787, false,
        @Composable {
            // Here the second argument is null, the mirror of the variant above; the description
            // text is the same as in the first variant.
            MyCalendarItemInfoView(
                Modifier.fillMaxWidth(),
                null,
                "Название меры государственной поддержки",
            )
        }
    ) as (Composer, Int) -> Unit
}
