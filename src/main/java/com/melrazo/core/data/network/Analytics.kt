/*
 * Sends screen views and named events to Firebase Analytics. When isMock is true, both calls only
 * write to the Timber log and return. Because firebaseAnalytics is lazy, the mock path never
 * creates the Firebase instance.
 */
package com.melrazo.core.data.network

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.melrazo.core.extension.isMock

import java.util.Locale

import timber.log.Timber

object Analytics {

    private val firebaseAnalytics by lazy { Firebase.analytics }

    fun setCurrentScreen(fragment: Fragment) {
        // The fragment's simple class name serves as both the screen name and the screen class.
        val name = fragment::class.java.simpleName

        if (isMock()) {
            Timber.d("Analytics.setCurrentScreen($name)")
            return
        }

        val params = ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, name)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, name)
        }
        // Sent as the standard SCREEN_VIEW event, so Firebase records the name under its own
        // screen parameters.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
    }

    fun logEvent(event: Event) {
        if (isMock()) {
            // Locale.ENGLISH keeps the lowercasing independent of the device locale, so the logged
            // name matches the name that is sent.
            Timber.d("Analytics.logEvent(${event.name.lowercase(Locale.ENGLISH)})")
            return
        }

        // The event name is the lowercased enum constant, for example MA_OPEN_NEWS becomes
        // "ma_open_news", sent with no parameters.
        firebaseAnalytics.logEvent(event.name.lowercase(Locale.ENGLISH), null)
    }

    /**
     * Renaming a constant changes the event name reported to Firebase.
     */
    enum class Event {
        MA_OPEN_AUTH_CANDIDATE_ESIA,
        MA_OPEN_AUTH_EMPLOYER_ESIA,
        MA_OPEN_AUTH_EMPLOYER_EMAIL,
        MA_OPEN_REGISTRATION_EMPLOYER,
        MA_SUCCESS_REGISTRATION_EMPLOYER,
        MA_SUCCESS_AUTH_CANDIDATE_ESIA,
        MA_SUCCESS_AUTH_EMPLOYER_ESIA,
        MA_OPEN_CREATE_RESUME,
        MA_SUCCESS_CREATE_RESUME,
        MA_SUCCESS_ACTION_VISIBLE_RESUME,
        MA_SUCCESS_ACTION_INVISIBLE_RESUME,
        MA_SUCCESS_ACTION_DELETE_RESUME,
        MA_TRY_CANDIDATE_APPLY_VACANCY,
        MA_SUCCESS_CANDIDATE_APPLY_VACANCY,
        MA_OPEN_CREATE_VACANCY,
        MA_SUCCESS_CREATE_VACANCY,
        MA_OPEN_CANDIDATE_RESPONSES,
        MA_OPEN_EMPLOYER_RESPONSES,
        MA_OPEN_CANDIDATE_STATEMENTS,
        MA_OPEN_CANDIDATE_PROFILE,
        MA_OPEN_EMPLOYER_PROFILE,
        MA_OPEN_CANDIDATE_RATE,
        MA_OPEN_CANDIDATE_RATE_NEGATIVE,
        MA_OPEN_CANDIDATE_RATE_POSITIVE,
        MA_OPEN_CANDIDATE_MAP,
        MA_OPEN_NEWS,
        MA_OPEN_SUPPORT
    }

}
