/*
 * Lets ProfilePreviewViewModel.clickRecommendationItem be passed wherever a
 * (RecommendationProfileModel) -> Unit callback is expected.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.RecommendationProfileModel

/** Bound reference to function [ProfilePreviewViewModel.clickRecommendationItem]. */
private class ClickRecommendationItemFunction(private val receiver: ProfilePreviewViewModel) :
    (RecommendationProfileModel) -> Unit {

    /**
     * Each call hands the item unchanged to the held view model.
     */
    override fun invoke(item: RecommendationProfileModel) {
        receiver.clickRecommendationItem(item)
    }
}
