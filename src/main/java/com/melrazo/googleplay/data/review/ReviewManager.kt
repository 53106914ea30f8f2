/*
 * Shows the Google Play in-app review card. A review flow is requested first, and only the info
 * that request returns can be passed to launchReviewFlow, so the two calls must run in that order.
 * A destroyed activity ends the method before any manager is created. Failures at either step are
 * only logged to Crashlytics. A private variant runs the same sequence against the library's fake
 * manager and also reports each outcome with a toast.
 */
package com.melrazo.googleplay.data.review

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.melrazo.core.data.network.Crashlytics
import com.melrazo.core.presentation.extension.showToast
import kotlin.jvm.JvmStatic

/**
 * Реализация системы страниц отзыва в Google Play через InAppReviews API
 */
object ReviewManager {

    @JvmStatic
    fun launchReviewFlow(activity: Activity) {
        // Если активность уничтожена
        if (activity.isDestroyed) return
        // Основной экземпляр менеджера отзывов, получаем через фабрику
        val manager = ReviewManagerFactory.create(activity)
        // Основной таск по запросу на экран оценки приложения
        manager.requestReviewFlow().addOnSuccessListener {
            // Only a failed launch is handled, by logging it. A successful launch needs no further
            // action here.
            manager.launchReviewFlow(activity, it).addOnFailureListener {
                Crashlytics.logException(it)
            }
        }.addOnFailureListener {
            Crashlytics.logException(it)
        }
    }

    private fun requestFakeReviewFlow(activity: Activity) {
        // Флаг для логов
        val TAG = "Google Play In-App Review"
        // Тестовый экземпляр менеджера отзывов
        val manager = FakeReviewManager(activity)
        // Основной таск по запросу на экран оценки приложения
        manager.requestReviewFlow().addOnSuccessListener {
            // addOnFailureListener returns the same task it was called on, so both chained failure
            // listeners run: the error is logged and also shown as a toast. The outer request task
            // is chained the same way.
            manager.launchReviewFlow(activity, it).addOnSuccessListener {
                // Toast успешного запуска
                activity.showToast("$TAG успешно запущено!")
            }.addOnFailureListener {
                // Если не удалось инициализировать страничку отзывов
                Crashlytics.logException(it)
            }.addOnFailureListener {
                // Логируем ошибку
                activity.showToast("$TAG: ${it.localizedMessage}")
            }
        }.addOnFailureListener {
            // Если не удалось запросить возможность работы
            Crashlytics.logException(it)
        }.addOnFailureListener {
            // Логируем ошибку
            activity.showToast("$TAG: ${it.localizedMessage}")
        }
    }

}
