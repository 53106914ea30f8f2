/*
 * Feeds a nullable completeness percentage into MutableLiveData.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

/** Bound reference to function [MutableLiveData.postValue]. */
private class PostCompletenessInPercent(private val receiver: MutableLiveData<Int?>) :
    (Int?) -> Unit {

    /**
     * postValue may be called off the main thread; only the last pending value is delivered.
     */
    override fun invoke(value: Int?) {
        receiver.postValue(value)
    }
}
