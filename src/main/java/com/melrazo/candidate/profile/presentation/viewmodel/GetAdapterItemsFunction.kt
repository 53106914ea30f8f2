/*
 * Packs ProfilePreviewViewModel.getAdapterItems into a five-argument function, so the profile
 * params, the email and phone flags, the recommended professions and the languages can be combined
 * into one list of adapter rows.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.models.RecommendedProfessionsModel
import com.melrazo.core.domain.models.cv.LanguageModel

/** Bound reference to function [ProfilePreviewViewModel.getAdapterItems]. */
private class GetAdapterItemsFunction(private val receiver: ProfilePreviewViewModel) :
    (ProfileParams, Boolean, Boolean, RecommendedProfessionsModel, List<LanguageModel>) -> List<Any> {

    /**
     * Arguments are passed in declared order; swapping the two Boolean flags would still compile,
     * so hasEmail must stay before hasPhoneNumber.
     */
    override fun invoke(
        params: ProfileParams,
        hasEmail: Boolean,
        hasPhoneNumber: Boolean,
        recommendationProfessions: RecommendedProfessionsModel,
        languages: List<LanguageModel>
    ): List<Any> =
        receiver.getAdapterItems(
            params,
            hasEmail,
            hasPhoneNumber,
            recommendationProfessions,
            languages
        )
}
