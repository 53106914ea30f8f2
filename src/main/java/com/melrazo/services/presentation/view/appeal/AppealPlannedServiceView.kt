/*
 * Shows one planned service from an appeal and lets the user add a comment to it. The public
 * composable unpacks the DTO into plain values for a private overload, which lays them out in a
 * column. Optional rows appear only when their value is present, and the text rows only when it is
 * also not blank. The caller owns the comment: null shows an add button, and pressing it sends ""
 * back. The caller must store that value and pass it back as `comment`; the text field then
 * replaces the button and gets focus.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp500w
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.view.RTOutlinedTextField
import com.melrazo.core.domain.models.services.appeal.IndividualPlanPlannedServiceDTO
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Styles are built once at file level, not on each recomposition.
 */
private val titleStyle = textStyle14sp600w.copy(
	color = RTColors.black,
)

private val descriptionStyle = textStyle14sp500w.copy(
	color = RTColors.black,
)

/**
 * Вью содержит информацию об услуге в обращении в рамках индивидуального плана.
 *
 * @param modifier объект [Modifier].
 * @param plannedService услуга для отображения ее данных.
 * @param comment текст комментария. Если комментария нет, отображается кнопка для его добавления.
 * @param onCommentChanged лямбда-функция для получения уведомлений об изменении текста пользователем.
 */
@Composable
fun AppealPlannedServiceView(
	modifier: Modifier,
	plannedService: IndividualPlanPlannedServiceDTO,
	comment: String?,
	onCommentChanged: (String) -> Unit,
) {
	// Only fields the layout needs are passed on, so the private overload and the preview don't
	// depend on the DTO.
	AppealPlannedServiceView(
		modifier = modifier,
		title = plannedService.name,
		partOf = plannedService.partOf,
		receiptDate = plannedService.receiptDate,
		formProviding = plannedService.formProviding,
		czn = plannedService.czn,
		comment = comment,
		onCommentChanged = onCommentChanged,
	)
}

@Composable
private fun AppealPlannedServiceView(
	modifier: Modifier,
	title: String,
	partOf: String?,
	receiptDate: Long?,
	formProviding: String?,
	czn: String?,
	comment: String?,
	onCommentChanged: (String) -> Unit,
) {
	// Remembered so the formatter is built once; `format` reads the `Long` as epoch milliseconds
	// and uses the default time zone.
	val format = remember {
		SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
	}
	val focusRequester = remember { FocusRequester() }
	// При появлении поля комментария переводим в него фокус
	LaunchedEffect(comment == null) {
		if (comment != null) {
			focusRequester.requestFocus()
		}
	}
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(8.dp),
		horizontalAlignment = Alignment.Start,
	) {
		Text(
			modifier = Modifier
				.fillMaxWidth()
				.padding(bottom = 8.dp),
			text = title,
			style = titleStyle,
		)

		// Both null and blank hide the whole sentence.
		if (!partOf.isNullOrBlank()) {
			Text(
				modifier = Modifier.fillMaxWidth(),
				text = "Оказывается в рамках меры государственной поддержки в сфере занятости населения $partOf",
				style = descriptionStyle,
			)
		}

		// Only null hides the date; zero is still formatted and shown.
		if (receiptDate != null) {
			AppealTextBlock(
				"Дата и время:",
				format.format(receiptDate),
			)
		}

		if (!formProviding.isNullOrBlank()) {
			AppealTextBlock(
				"Форма предоставления:",
				formProviding,
			)
		}

		if (!czn.isNullOrBlank()) {
			AppealTextBlock(
				"Сервис реализует:",
				czn,
			)
		}

		if (comment == null) {
			// Keyed on the callback so the button gets the same lambda until the callback changes.
			val onClick = remember(onCommentChanged) { { onCommentChanged("") } }
			AppealAddCommentView(
				modifier = Modifier.fillMaxWidth(),
				onClick = onClick,
			)
		} else {
			// Attaching `focusRequester` here lets the effect above focus this field once the
			// comment becomes non-null.
			RTOutlinedTextField(
				modifier = Modifier
					.fillMaxWidth()
					.focusRequester(focusRequester),
				placeholder = "Введите текст",
				text = comment,
				onTextChange = onCommentChanged,
			)
		}
	}
}

@Preview
@Composable
private fun AppealPlannedServiceViewPreview() {
	// Local state plays the caller's role, so pressing the button in the preview shows the field.
	val state = remember { mutableStateOf<String?>(null) }
	RTThemePreview(
		modifier = Modifier.fillMaxWidth(),
	) { modifier ->
		AppealPlannedServiceView(
			modifier = modifier,
			title = "Мое резюме",
			partOf = "Содействие гражданам в поиске подходящей работы",
			receiptDate = 1776674460000,
			formProviding = "Очно",
			czn = "Отдел \"Жулебино\"",
			comment = state.value,
			onCommentChanged = { s -> state.value = s },
		)
	}
}
