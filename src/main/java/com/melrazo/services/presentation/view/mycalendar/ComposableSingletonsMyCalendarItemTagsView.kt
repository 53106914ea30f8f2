/*
 * Keeps two shared composable lambdas that draw MyCalendarItemTagsView at full width with a fixed
 * list of ServiceTagTDO values. The first is a short two-tag list. The second is a seven-tag list
 * that includes one text too long for a single line. Each lambda takes no parameters and is cast
 * to (Composer, Int) -> Unit.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.melrazo.core.domain.models.services.ServiceTagTDO

/**
 * Each list is created inside its lambda, so a new List is built every time the lambda runs rather
 * than being stored in the object.
 */
@OptIn(ComposeCompilerApi::class)
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$MyCalendarItemTagsViewKt` {

    /**
     * Composable-лямбда для сценария с двумя тегами.
     */
    internal val `lambda$_1787109301` = composableLambdaInstance(
        -1787109301, false,
        @Composable {
            // Each ServiceTagTDO gets three strings. Throughout this data, mandatoryService always
            // comes with #FFF3E2 and cznUserAction with #E7F3FF, so only two code and hex pairs
            // ever appear.
            MyCalendarItemTagsView(
                Modifier.fillMaxWidth(),
                listOf(
                    ServiceTagTDO(
                        "Обязательно",
                        "mandatoryService",
                        "#FFF3E2",
                    ),
                    ServiceTagTDO(
                        "В обработке сотрудником ЦЗН",
                        "cznUserAction",
                        "#E7F3FF",
                    ),
                )
            )
        }
    ) as (Composer, Int) -> Unit

    /**
     * Composable-лямбда для сценария с тегами c разным контентом (длинный текст тега).
     */
    internal val `lambda$_2019523225` = composableLambdaInstance(
        -2019523225, false,
        @Composable {
            // The first two tags repeat the list above, and five more follow, alternating the same
            // two code and hex pairs. Short, medium and multi-line texts are mixed, so the view is
            // exercised with many tags of uneven width.
            MyCalendarItemTagsView(
                Modifier.fillMaxWidth(),
                listOf(
                    ServiceTagTDO(
                        "Обязательно",
                        "mandatoryService",
                        "#FFF3E2",
                    ),
                    ServiceTagTDO(
                        "В обработке сотрудником ЦЗН",
                        "cznUserAction",
                        "#E7F3FF",
                    ),
                    ServiceTagTDO(
                        "СЗН",
                        "mandatoryService",
                        "#FFF3E2",
                    ),
                    ServiceTagTDO(
                        "Обязательна личная явка",
                        "cznUserAction",
                        "#E7F3FF",
                    ),
                    ServiceTagTDO(
                        "Распродажа!!!",
                        "mandatoryService",
                        "#FFF3E2",
                    ),
                    ServiceTagTDO(
                        "Не хотите липоговорить о чем-то очень долгом? Таком, что не поместится в одну строку",
                        "cznUserAction",
                        "#E7F3FF",
                    ),
                    ServiceTagTDO(
                        "Прикол",
                        "mandatoryService",
                        "#FFF3E2",
                    ),
                )
            )
        }
    ) as (Composer, Int) -> Unit
}
