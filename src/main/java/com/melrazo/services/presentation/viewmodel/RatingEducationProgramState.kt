/*
 * Describes what the course rating dialog can show: progress while the rating loads, the loaded
 * rating (null when the course has none), the load error, or the thanks shown once the grades are
 * sent.
 */
package com.melrazo.services.presentation.viewmodel

import com.melrazo.core.domain.models.services.dto.RatingDTO

sealed class RatingEducationProgramState {

    data object ShowProgress : RatingEducationProgramState()

    data class ShowRating(val rating: RatingDTO?) : RatingEducationProgramState()

    class ShowError(error: Throwable?) : RatingEducationProgramState() {
        val result: Throwable? = error
    }

    data object ShowSuccessRating : RatingEducationProgramState()
}
