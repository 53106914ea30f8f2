/*
 * Renders a rounded card where the user picks a region from a dropdown, then shows that region's
 * mobility-program details, or a fixed notice when no program model is supplied. All state is
 * hoisted: the caller passes the region list, the current selection and the model, and receives
 * the selection and button taps through callbacks. Picking a region therefore changes nothing on
 * screen until the caller passes a new selection and model back. A private helper lays out each
 * labelled detail as a bold title with an optional regular-weight line beneath it.
 */
package com.melrazo.misc.presentation.information_pages.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.view.RTButtonText
import com.melrazo.compose.design.view.RTDropdownSelector
import com.melrazo.core.R
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.misc.domain.models.ProgramMobilityModel

/**
 * Uses every default, so the preview shows an empty dropdown and, because the model is null, only
 * the no-selection notice.
 */
@Preview
@Composable
fun MobilityProgramRegionsViewPreview() {
    RTThemePreview {
        MobilityProgramRegionsView()
    }
}

/**
 * Every parameter has a default, so callers pass only what they have; a null model is what
 * switches the card to the notice branch.
 */
@Composable
fun MobilityProgramRegionsView(
    modifier: Modifier = Modifier,
    regions: List<TypeModel> = emptyList(),
    selectedRegion: TypeModel? = null,
    model: ProgramMobilityModel? = null,
    onSelectedRegion: (TypeModel) -> Unit = { },
    onProfessionsButtonClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = RTColors.BG.secondary,
                shape = RoundedCornerShape(10.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Выберите регион",
                style = textStyle14sp600w,
                color = RTColors.Text.main
            )
            // Each region is labelled by its text field. The selection callback only forwards the
            // chosen item, and the shown selection comes solely from selectedRegion.
            RTDropdownSelector(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                availableItems = regions,
                selectedItem = selectedRegion,
                placeholder = stringResource(id = R.string.select_value),
                converter = { it.text },
                onSelectItem = { type ->
                    onSelectedRegion(type)
                },
                readonly = false
            )
            // The elvis fallback runs only when model is null. The let block ends with a
            // composable call returning Unit, which is non-null, so a present model never also
            // shows the notice.
            model?.let {
                // The format is resolved once and passed to both the submission and selection
                // getters, so the two date ranges share one layout.
                val dateFormat = stringResource(id = R.string.date_from_to_format)
                // The first detail sits 16dp below the dropdown and later ones 8dp apart, keeping
                // the gap from the selector larger than the gaps between details.
                TitleAndDescriptionView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    title = "Сроки подачи заявки",
                    description = it.getSubmissionText(dateFormat)
                )
                TitleAndDescriptionView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    title = "Сроки проведения отбора",
                    description = it.getSelectionText(dateFormat)
                )
                TitleAndDescriptionView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    title = "Размер финансовой поддержки",
                    description = it.amountText
                )
                TitleAndDescriptionView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    title = "Организатор отбора",
                    description = it.sznFullName
                )
                TitleAndDescriptionView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    title = "Год участия",
                    description = it.year
                )
                // The button only reports the tap; what happens next is decided by the caller's
                // onProfessionsButtonClick.
                RTButtonText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    text = "Перечень востребованных должностей, профессий, специальностей в регионе",
                    style = textStyle14sp400w.copy(
                        color = RTColors.Accent.brand
                    ),
                    onClick = {
                        onProfessionsButtonClick()
                    }
                )
                // The phone number is built into the title itself and no description is passed, so
                // this entry renders as a single bold line.
                TitleAndDescriptionView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    title = "Более подробную информацию можно получить по телефону: ${it.phone}"
                )
            } ?: Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = "В выбранном регионе не объявлен отбор по программе повышения мобильности трудовых ресурсов",
                style = textStyle14sp400w,
                color = RTColors.Text.main
            )
        }
    }
}

/**
 * Shared by every detail entry so all titles and descriptions keep the same weights, colour and
 * spacing.
 */
@Composable
private fun TitleAndDescriptionView(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = textStyle14sp600w,
            color = RTColors.Text.main
        )
        // A null description skips this Text entirely rather than drawing an empty line, so a
        // title-only entry adds no trailing 2dp gap.
        description?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
                text = it,
                style = textStyle14sp400w,
                color = RTColors.Text.main
            )
        }
    }
}
