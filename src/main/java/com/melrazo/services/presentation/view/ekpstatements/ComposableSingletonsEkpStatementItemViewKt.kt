/*
 * Holds a fixed composable lambda that renders one EkpStatementItemView inside a column, with
 * filled-in sample status, title, number, department, phone, a numeric value, hint text and no
 * actions.
 */
@file:Suppress("unused", "ktlint")

package com.melrazo.services.presentation.view.ekpstatements

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.melrazo.core.domain.models.services.dto.ActionDTO

// Sample content for the EkpStatementItemView preview.
internal object ComposableSingletonsEkpStatementItemViewKt {

    /**
     * The no-op click handler is wrapped in remember so the same lambda instance is reused on each
     * recomposition. The item is stretched to the full column width.
     */
    val lambda1598631759: @Composable ColumnScope.() -> Unit = {
            val onItemClick = remember { { _: ActionDTO -> } }
            EkpStatementItemView(
                "Принято в работу",
                "Проведение профессионального обучения отдельных категорий граждан",
                "000 066 152 002\u2013000011",
                "Отдел «Чертаново центральное»",
                "8(800) 555-65-65",
                1769420971591L,
                "Ожидайте назначения личной явки для\u00a0посещения центра занятости. Обычно это\u00a0занимает\u20281\u00a0рабочий день",
                emptyList<ActionDTO>(),
                onItemClick,
                Modifier.fillMaxWidth()
            )
        }
}
