/*
 * Models the load state of recommended typical positions as parcelable states: an idle default,
 * loading, failure, or success carrying the positions.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcelable
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import kotlinx.parcelize.Parcelize

interface RecommendedProfessionsModel : Parcelable {
    @Parcelize
    data object Default : RecommendedProfessionsModel

    @Parcelize
    data class Success(val typicalPositions: List<TypicalPositionModel>) : RecommendedProfessionsModel

    @Parcelize
    data object Loading : RecommendedProfessionsModel

    @Parcelize
    data object Failure : RecommendedProfessionsModel
}
