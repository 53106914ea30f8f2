/*
 * Lets a stream of ProfileParams push values into a BehaviorSubject through a plain callback.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.ProfileParams

import io.reactivex.subjects.BehaviorSubject

/** Bound reference to function [BehaviorSubject.onNext]. */
private class EmitProfileParams(private val receiver: BehaviorSubject<ProfileParams>) :
    (ProfileParams) -> Unit {

    /**
     * onNext delivers the value to current subscribers and keeps it as the latest, which later
     * subscribers receive first.
     */
    override fun invoke(event: ProfileParams) {
        receiver.onNext(event)
    }
}
