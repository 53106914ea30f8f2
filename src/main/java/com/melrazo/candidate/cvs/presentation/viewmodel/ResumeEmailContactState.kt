/*
 * Models a two-step email screen as sealed immutable states, so a consumer can match exhaustively
 * on the current step.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

sealed interface ResumeEmailContactState {

    data class ShowStepOne(
        val title: String,
        val email: String,
        val isInputNeedClean: Boolean = false,
        val isGetCodeButtonEnabled: Boolean = false,
        val isGetCodeButtonProgress: Boolean = false
    ) : ResumeEmailContactState

    /**
     * Second step; a null inputErrorText means no error, and the flags default to an enabled,
     * uncleared input.
     */
    data class ShowStepTwo(
        val title: String,
        val emailHint: CharSequence,
        val isInputEnabled: Boolean = true,
        val isInputNeedClean: Boolean = false,
        val inputErrorText: CharSequence? = null,
        val isCheckCodeButtonEnabled: Boolean = false,
        val isCheckCodeButtonProgress: Boolean = false
    ) : ResumeEmailContactState

}
