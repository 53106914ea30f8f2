/*
 * Immutable snapshot of a repeat-code button: enabled flag, countdown seconds, label.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

data class ResumeEmailContactRepeatCodeButtonState(
    val isEnabled: Boolean,
    val seconds: Long,
    val text: String,
)
