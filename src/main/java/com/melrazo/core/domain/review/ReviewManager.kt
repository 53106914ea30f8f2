/*
 * Contract that takes a host Activity and, separately, starts a review flow that has no arguments
 * and no result.
 */
package com.melrazo.core.domain.review

import android.app.Activity

interface ReviewManager {

    fun setActivity(activity: Activity)

    fun launchReviewFlow()
}
