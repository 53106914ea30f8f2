/*
 * Starts an in-app review flow on a remembered activity by reflectively calling a static
 * launchReviewFlow method, and logs any failure to Crashlytics instead of crashing.
 */
package com.melrazo.rostrud.data.review

import android.app.Activity
import com.melrazo.core.data.network.Crashlytics
import com.melrazo.core.domain.review.ReviewManager
import com.melrazo.core.presentation.util.delegates.weakReference

class ReviewManagerImpl : ReviewManager {

    /**
     * The activity is held through the weakReference delegate, and setActivity must run first or
     * launchReviewFlow silently returns.
     */
    private var _activity: Activity? by weakReference()

    // The Google Play review manager is looked up by reflection, so builds without it still work
    private val launchReviewFlow: (Activity) -> Unit = { activity ->
        val clazz = Class.forName("com.melrazo.googleplay.data.review.ReviewManager")
        val methods = clazz.declaredMethods
        val method = methods.firstOrNull {
            it.name == METHOD_NAME
        }
        method?.invoke(null, activity)
    }

    override fun setActivity(activity: Activity) {
        _activity = activity
    }

    override fun launchReviewFlow() {
        val activity = _activity ?: return
        if (activity.isDestroyed) return
        try {
            // This call resolves to the property lambda, since the method takes no arguments. A
            // missing class throws here and gets logged, while a missing method does nothing.
            launchReviewFlow(activity)
        } catch (exception: Exception) {
            Crashlytics.logException(exception)
        }
    }

    companion object {
        private const val METHOD_NAME: String = "launchReviewFlow"
    }
}
