/*
 * Stores composable lambdas that render RTIconTextBlock with fixed sample data: once as four
 * blocks in a Column, and once as the same four blocks as single items of a LazyColumn. Each
 * lambda is a val of the object, so every use gets the same instance. The list lambda takes its
 * item content from the four LazyItemScope properties declared before it.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melrazo.compose.design.R

object `ComposableSingletons$RTIconTextBlockKt` {
  // All four blocks stacked in a plain column
  internal val `lambda$-1355995257`: @Composable () -> Unit = {
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        RTIconTextBlock(
          modifier = Modifier.fillMaxWidth(),
          iconResId = R.drawable.ic_calendar,
          title = "Сведения о\u00A0подходящей работе",
          description = "В\u00A0этом разделе вы\u00A0найдёте список всех мер\u00A0поддержки и\u00A0сервисов," +
                  " назначенных для\u00A0вас\u00A0центром занятости",
          onClick = {}
        )
        // This block has the same text layout as the first one, but onClick is null, so the two
        // differ only in the click argument.
        RTIconTextBlock(
          modifier = Modifier.fillMaxWidth(),
          iconResId = R.drawable.ic_rating_empty,
          title = "Права и\u00A0обязанности сторон, ответственность за\u00A0их\u00A0неисполнение",
          description = "В\u00A0разделе представлена информация о\u00A0правах и\u00A0обязанностях гражданина" +
                  " и\u00A0сотрудника центра занятости (куратора)",
          onClick = null
        )
        // No description is passed here, so this call goes to the single-text overload of
        // RTIconTextBlock.
        RTIconTextBlock(
          modifier = Modifier.fillMaxWidth(),
          iconResId = R.drawable.ic_progress_complete,
          text = "Print with action",
          onClick = {}
        )
        // Title only, with a null onClick, which completes the fourth combination.
        RTIconTextBlock(
          modifier = Modifier.fillMaxWidth(),
          iconResId = R.drawable.ic_info_circle,
          text = "Распечатать",
          onClick = null
        )
      }
    }

  /**
   * Each item lambda repeats one Column block exactly and runs with LazyItemScope as its receiver,
   * which item() requires for its content.
   */
  internal val `lambda$-1568954040`: @Composable LazyItemScope.() -> Unit = {
      RTIconTextBlock(
        modifier = Modifier.fillMaxWidth(),
        iconResId = R.drawable.ic_calendar,
        title = "Сведения о\u00A0подходящей работе",
        description = "В\u00A0этом разделе вы\u00A0найдёте список всех мер\u00A0поддержки и\u00A0сервисов," +
                " назначенных для\u00A0вас\u00A0центром занятости",
        onClick = {}
      )
    }

  internal val `lambda$1494362367`: @Composable LazyItemScope.() -> Unit = {
      RTIconTextBlock(
        modifier = Modifier.fillMaxWidth(),
        iconResId = R.drawable.ic_rating_empty,
        title = "Права и\u00A0обязанности сторон, ответственность за\u00A0их\u00A0неисполнение",
        description = "В\u00A0разделе представлена информация о\u00A0правах и\u00A0обязанностях гражданина" +
                " и\u00A0сотрудника центра занятости (куратора)",
        onClick = null
      )
    }

  internal val `lambda$-1515542400`: @Composable LazyItemScope.() -> Unit = {
      RTIconTextBlock(
        modifier = Modifier.fillMaxWidth(),
        iconResId = R.drawable.ic_progress_complete,
        text = "Print with action",
        onClick = {}
      )
    }

  internal val `lambda$-230479871`: @Composable LazyItemScope.() -> Unit = {
      RTIconTextBlock(
        modifier = Modifier.fillMaxWidth(),
        iconResId = R.drawable.ic_info_circle,
        text = "Распечатать",
        onClick = null
      )
    }

  // The same four blocks as separate items of a lazy list
  internal val `lambda$-1845946381`: @Composable () -> Unit = {
      LazyColumn {
        // item() is called without a key, so the four entries are identified only by their
        // position in the list.
        item(content = `lambda$-1568954040`)
        item(content = `lambda$1494362367`)
        item(content = `lambda$-1515542400`)
        item(content = `lambda$-230479871`)
      }
    }

}
