/*
 * Checks Google Play for an app update on each call and, when one qualifies, opens the immediate
 * (blocking) update screen through the caller's Activity Result launcher. Each call builds a new
 * manager and requests its update info. The success listener then chooses: an update the developer
 * already started is resumed, and a newly available one starts only if immediate mode is allowed
 * and its priority is high enough. Errors from the query or the launch are only logged to
 * Crashlytics. Flexible-only or low-priority updates lead to no action.
 */
package com.melrazo.googleplay.data.appupdate

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.melrazo.core.data.network.Crashlytics
import kotlin.jvm.JvmStatic

/**
 * Реализация системы обновлений приложения в Google Play через InAppUpdates API
 */
object AppUpdateManager {

    /**
     * Стартует сценарий обновления приложения через AppUpdateManager
     *
     * @param   activity    Активность, для которой будет работать обработчик обновлений
     * @param   launcher    Исполнитель Activity Results API для InAppUpdates
     */
    @JvmStatic
    fun startUpdateFlow(activity: Activity, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        // Основной экземпляр менеджера обновлений, получаем через фабрику
        val manager = AppUpdateManagerFactory.create(activity)
        // Основной таск по получению данных об обновлении
        manager.appUpdateInfo.addOnSuccessListener(activity) { appUpdateInfo ->
            // Флаги состояний
            val isImmediate = appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            // True only when an update is offered and Play permits immediate mode for it, so an
            // update that allows only flexible mode leaves this false.
            val availableImmediate = (appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.UPDATE_AVAILABLE) &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            // Only priority 4 or 5 passes, so an available immediate update with priority 3 starts
            // nothing.
            val beHighPriority = appUpdateInfo.updatePriority() >= 4 // From 0 to 5.
            // Если требуются экстренные обновления
            if (isImmediate) {
                // Осуществляем стрит экстренного обновления немедленно
                try {
                    // Resumes the immediate update already in progress. A thrown error is logged
                    // here instead of escaping the listener.
                    manager.startUpdateFlowForResult(
                        appUpdateInfo,
                        launcher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
                } catch (e: Throwable) { Crashlytics.logException(e) }
            }
            // Если доступно приоритетное обновление
            else if (availableImmediate && beHighPriority) {
                // Осуществляем старт экстренного обновления немедленно
                try {
                    manager.startUpdateFlowForResult(
                        appUpdateInfo,
                        launcher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
                } catch (e: Throwable) { Crashlytics.logException(e) }
            }
        }.addOnFailureListener {
            // Если не удалось получить данные об обновлениях
            Crashlytics.logException(it)
        }
    }

}
