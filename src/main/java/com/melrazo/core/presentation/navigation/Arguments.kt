/*
 * String keys for the navigation arguments carrying an interview date-time, user, candidate,
 * company or post.
 */
package com.melrazo.core.presentation.navigation

object Arguments {
    const val INTERVIEW_DATE_TIME_ARGUMENT_KEY = "interview_date_time_argument"

    const val USER_ID_ARGUMENT_KEY = "user_id_argument"
    const val CANDIDATE_ID_ARGUMENT_KEY = "candidate_id_argument"
    const val COMPANY_ARGUMENT_KEY = "company_argument"
    const val POST_ARGUMENT_KEY = "post_argument"
}
