/*
 * Turns a caught error into user feedback: it logs the error, sends HTTP-unauthorized server
 * errors to a listener, and otherwise shows a toast whose text depends on connectivity. The two
 * public entry points adapt either an Activity or a ResourcesRepo into the same set of function
 * references. That way the private processThrowable holds the single decision path. The alert
 * helpers format a throwable's class name and message, and flatten composite exceptions into one
 * text.
 */
package com.melrazo.core.presentation.util

import android.app.Activity
import com.melrazo.core.R
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.network.exceptions.SocialServerException
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.isInternetAvailable
import com.melrazo.core.presentation.extension.showAlert
import com.melrazo.core.presentation.extension.showToast
import io.reactivex.exceptions.CompositeException
import timber.log.Timber

object ErrorsProcessor {

    /**
     * With a null activity the call returns at once: nothing is logged and nothing is shown.
     */
    fun processThrowable(activity: Activity?, throwable: Throwable, listener: OnErrorListener? = null) {
        if (activity == null) return
        processThrowable(
            throwable = throwable,
            listener = listener,
            getString = activity::getString,
            showToast = activity::showToast,
            showThrowableAlert = { showThrowableAlert(activity, it) },
            isInternetAvailable = activity::isInternetAvailable
        )
    }

    fun processThrowable(resources: ResourcesRepo, throwable: Throwable, listener: OnErrorListener? = null) {
        processThrowable(
            throwable = throwable,
            listener = listener,
            getString = resources::getString,
            showToast = resources::showToast,
            showThrowableAlert = { showThrowableAlert(resources, it) },
            isInternetAvailable = resources::isInternetAvailable
        )
    }

    private fun processThrowable(
        throwable: Throwable,
        listener: OnErrorListener?,
        getString: (messageId: Int) -> String,
        showToast: (message: String) -> Unit,
        showThrowableAlert: (throwable: Throwable) -> Unit,
        isInternetAvailable: () -> Boolean
    ) {
        // Logging happens before any branching, so unauthorized errors are logged too.
        Timber.d(throwable)

        // Only a 401 from these two exception types stops early. With a null listener, such an
        // error ends silently with no toast. Every other throwable, including non-401 server
        // errors, falls through to the toast.
        when (throwable) {
            is ServerException -> {
                if (throwable.isHttpUnauthorized) { listener?.onUnauthorized(); return }
                //Если ошибка не является 401, то показываем уведомление
            }

            is SocialServerException -> {
                if (throwable.isHttpUnauthorized) { listener?.onUnauthorizedInSocial(); return }
                //Если ошибка не является 401, то показываем уведомление
            }
        }

        // Any error that reaches this point shows one of two generic texts, never the throwable's
        // own message: "server unavailable" when online, "internet connection" when offline.
        val message = getString(
            if (isInternetAvailable()) R.string.network_error_server_unavailable
            else R.string.network_error_internet_connection
        )

        showToast(message)
    }

    private fun showThrowableAlert(activity: Activity, throwable: Throwable) {
        activity.showAlert {
            title = throwable.javaClass.simpleName
            message = getMessage(throwable)
        }
    }

    private fun showThrowableAlert(resources: ResourcesRepo, throwable: Throwable) {
        resources.showAlert {
            title = throwable.javaClass.simpleName
            message = getMessage(throwable)
        }
    }

    /**
     * For a CompositeException the inner exceptions' toString values are joined with a blank line,
     * so two causes read "A" + "\n\n" + "B". Otherwise the message may be null.
     */
    private fun getMessage(throwable: Throwable): String? {
        return if (throwable is CompositeException) {
            throwable.exceptions.joinToString("\n\n") { it.toString() }
        } else {
            throwable.message
        }
    }

    /**
     * onUnauthorizedInSocial has an empty default, so an implementer that overrides only
     * onUnauthorized drops social 401s silently.
     */
    interface OnErrorListener {
        fun onUnauthorized()
        fun onUnauthorizedInSocial() {}
    }

}
