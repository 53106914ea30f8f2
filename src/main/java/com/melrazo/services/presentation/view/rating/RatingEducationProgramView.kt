/*
 * Draws a list of rating blocks in a lazy column, followed by a thick divider and, when editing is
 * allowed, a send button. The public overload reads its data from a RatingBlockModel by collecting
 * the model's flows into Compose state, then hands a plain list to the internal overload with
 * readOnly set to false. The internal overload is stateless and driven only by its arguments, so
 * the preview can call it directly with test data.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColor
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.services.R
import com.melrazo.services.domain.models.rating.RatingBlockModel
import com.melrazo.services.domain.models.rating.RatingBlockState

@Composable
fun RatingEducationProgramView(
    modifier: Modifier,
    ratingBlockModel: RatingBlockModel,
    onClickSend: () -> Unit,
) {
    // Collected so the rating flow stays subscribed while the view is shown
    val ratingDTOState by ratingBlockModel.ratingDTOState.collectAsState(null)
    // The no-argument collectAsState needs a StateFlow, so the current block list is available on
    // the first frame. Each new emission triggers recomposition and rebuilds the list below.
    val ratingBlockStates by ratingBlockModel.ratingBlockStates.collectAsState()

    // This entry point always allows editing, so the send button is always shown here.
    RatingEducationProgramView(
        modifier = modifier,
        ratingBlockStates = ratingBlockStates,
        readOnly = false,
        onClickSend = onClickSend,
    )
}

/**
 * Takes the blocks as a plain list, with no model or flows involved.
 */
@Composable
internal fun RatingEducationProgramView(
    modifier: Modifier,
    ratingBlockStates: List<RatingBlockState>,
    readOnly: Boolean,
    onClickSend: () -> Unit,
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Each block adds its own rows to the lazy list, in list order, and its title comes from
        // the block's name. With an empty list, only the divider and the button remain.
        ratingBlockStates.forEach {  ratingBlockState ->
            ratingBlockView(
                title = ratingBlockState.ratingBlock.name,
                ratingBlockState = ratingBlockState,
                readOnly = readOnly,
            )
        }

        // The divider is added on every path, even when there are no blocks.
        item {
            HorizontalDivider(thickness = 8.5.dp, color = RTColor.gray200)
        }

        // In read-only mode the button is left out, so the blocks can be shown without a way to
        // send them.
        if (!readOnly) {
            item {
                // The padding comes after fillMaxWidth, so the button is inset 16dp from each edge
                // of the full row.
                RTButtonMain(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(R.string.services_rating_button),
                    onClick = onClickSend,
                )
            }
        }
    }
}

/**
 * Uses testRatingBlockStates instead of a model, so the preview needs no flow collection.
 */
@Preview
@Composable
fun RatingEducationProgramViewPreview() {
    RTThemePreview(
        modifier = Modifier.fillMaxSize()
    ) {
        RatingEducationProgramView(
            modifier = Modifier,
            ratingBlockStates = testRatingBlockStates(),
            readOnly = false,
            onClickSend = {},
        )
    }
}
