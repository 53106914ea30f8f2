/*
 * Shows the education program rating flow as one pull-to-refresh screen driven by the view model's
 * state. When it enters composition it asks the view model to refresh, then collects stateFlow and
 * turns each state into a full-size child view. Pulling down calls refresh again, and the refresh
 * indicator is visible only while the state is ShowProgress.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.melrazo.services.presentation.viewmodel.RatingEducationProgramState
import com.melrazo.services.presentation.viewmodel.RatingEducationProgramViewModel

@Composable
fun RatingEducationProgramDialogView(
    modifier: Modifier,
    ratingEducationProgramViewModel: RatingEducationProgramViewModel
) {
    // The effect is keyed on the view model, so refresh runs once on entering composition and
    // again only if a different view model instance is passed, not on every recomposition.
    LaunchedEffect(ratingEducationProgramViewModel) { ratingEducationProgramViewModel.refresh() }

    val viewState by ratingEducationProgramViewModel.stateFlow.collectAsState()

    PullToRefreshBox(
        modifier = modifier,
        isRefreshing = viewState is RatingEducationProgramState.ShowProgress,
        onRefresh = { ratingEducationProgramViewModel.refresh() }
    ) {
        // Copying viewState into a local val lets the compiler smart-cast it, so state.result is
        // reachable in the ShowError branch, which the delegated property would not allow.
        when (val state = viewState) {
            // While loading, an empty full-size box fills the content area and the pull-to-refresh
            // indicator alone shows progress.
            RatingEducationProgramState.ShowProgress -> Box(modifier = Modifier.fillMaxSize())
            RatingEducationProgramState.ShowSuccessRating -> RatingEducationProgramSuccessView(
                modifier = Modifier.fillMaxSize(),
                onClose = { ratingEducationProgramViewModel.onBackPressed() }
            )
            is RatingEducationProgramState.ShowError -> RatingEducationProgramErrorView(
                modifier = Modifier.fillMaxSize(),
                error = state.result
            )
            is RatingEducationProgramState.ShowRating -> RatingEducationProgramView(
                modifier = Modifier.fillMaxSize(),
                ratingBlockModel = ratingEducationProgramViewModel.ratingBlockModel,
                onClickSend = { ratingEducationProgramViewModel.sendRating() }
            )
        }
    }
}
