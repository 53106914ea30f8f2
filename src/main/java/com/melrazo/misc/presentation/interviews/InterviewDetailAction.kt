/*
 * Requests to open the accept or cancel interview dialog.
 */
package com.melrazo.misc.presentation.interviews

sealed interface InterviewDetailAction {

    data object ShowAcceptDialog : InterviewDetailAction

    data object ShowCancelDialog : InterviewDetailAction

}
