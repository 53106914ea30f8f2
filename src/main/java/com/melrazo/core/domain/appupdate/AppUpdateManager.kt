/*
 * Contract for in-app updates: holds an Activity and starts an update flow through an
 * IntentSenderRequest launcher.
 */
package com.melrazo.core.domain.appupdate

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

interface AppUpdateManager {

    fun setActivity(activity: Activity)

    fun startUpdateFlow(launcher: ActivityResultLauncher<IntentSenderRequest>)
}
