/*
 * String keys for results that screens pass back through navigation: a date, an interview
 * date-time, a CV, a vacancy, a company test or a feed post.
 */
package com.melrazo.core.presentation.navigation

object NavigationResults {
    const val DATE_NAVIGATION_RESULT_KEY = "date_result"

    const val INTERVIEW_DATE_TIME_NAVIGATION_RESULT_KEY = "interview_date_time_result"

    const val CV_NAVIGATION_RESULT_KEY = "cv_result"
    const val VACANCY_NAVIGATION_RESULT_KEY = "vacancy_result"
    const val COMPANY_TEST_NAVIGATION_RESULT_KEY = "company_test_result"
    const val FEED_POST_NAVIGATION_RESULT_KEY = "feed_post_result"

}
