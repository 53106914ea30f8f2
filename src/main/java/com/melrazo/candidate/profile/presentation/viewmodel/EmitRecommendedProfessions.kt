/*
 * Lets a stream of RecommendedProfessionsModel values push into a BehaviorSubject through a plain
 * callback.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.RecommendedProfessionsModel

import io.reactivex.subjects.BehaviorSubject

/** Bound reference to function [BehaviorSubject.onNext]. */
private class EmitRecommendedProfessions(
    private val receiver: BehaviorSubject<RecommendedProfessionsModel>
) : (RecommendedProfessionsModel) -> Unit {

    /**
     * onNext passes the value to current subscribers and stores it as the latest, so a later
     * subscriber starts from it.
     */
    override fun invoke(event: RecommendedProfessionsModel) {
        receiver.onNext(event)
    }
}
