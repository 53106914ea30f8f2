/*
 * Starts an in-app update flow by calling, through reflection, a static method on a class that may
 * be absent from the build, using the Activity last passed to setActivity. setActivity must run
 * before startUpdateFlow; otherwise the call returns without doing anything.
 */
package com.melrazo.rostrud.data.appupdate

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.melrazo.core.data.network.Crashlytics
import com.melrazo.core.domain.appupdate.AppUpdateManager
import com.melrazo.core.presentation.util.delegates.weakReference

class AppUpdateManagerImpl : AppUpdateManager {

    /**
     * Stored through the weakReference delegate; a null read is handled by startUpdateFlow as "no
     * activity".
     */
    private var _activity: Activity? by weakReference()

    override fun setActivity(activity: Activity) {
        _activity = activity
    }

    /**
     * Через рефлексию вызывает startUpdateFlow из класса
     * [com.melrazo.googleplay.data.appupdate.AppUpdateManager], если такой метод найден.
     */
    private val startUpdateFlow: (Activity, ActivityResultLauncher<*>) -> Unit = { activity, launcher ->
        Class.forName("com.melrazo.googleplay.data.appupdate.AppUpdateManager")
            .declaredMethods
            .find { it.name == METHOD_NAME }
            ?.invoke(null, activity, launcher)
    }

    /**
     * Returns early if no Activity is set or it is destroyed. A missing class throws
     * ClassNotFoundException, which is logged to Crashlytics rather than rethrown. A missing
     * method makes find return null, so nothing runs. invoke receives null as the target, so the
     * method must be static.
     */
    override fun startUpdateFlow(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        val activity = _activity?.takeIf { !it.isDestroyed } ?: return
        try {
            startUpdateFlow.invoke(activity, launcher)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        /**
         * Matching is by name only: the first declared method with this name is invoked, and its
         * parameter types are not checked.
         */
        private const val METHOD_NAME = "startUpdateFlow"
    }
}
