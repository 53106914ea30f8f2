/*
 * Shows local notifications and keeps the device's messaging token and its "sent" flag in
 * PushPrefs in step with the user's login state. validateCurrentToken is the entry point: it reads
 * the current token asynchronously, compares it with the stored one and, for a logged-in user,
 * hands it to sendTokenToServer. Sending and removal run on the io scheduler, and each keeps its
 * latest Disposable in a field so a repeat call or destroy can cancel it. showNotification builds
 * the notification through create, which pulls in getBitmapFromDrawable and getNotificationIntent.
 */
package com.melrazo.core.data.mock.repo

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.melrazo.core.R
import com.melrazo.core.data.prefs.PushPrefs
import com.melrazo.core.domain.models.auth.AuthModel
import com.melrazo.core.domain.repo.PushRepo
import com.melrazo.core.extension.isProduction

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class MockPushRepoImpl(
        private val prefs: PushPrefs,
        private val app: Application
): PushRepo {
    /**
     * Latest token-send subscription; it is replaced on each send and cancelled by destroy.
     */
    private var sendPushTokenDisposable: Disposable? = null
    /**
     * Latest removeToken subscription; it is replaced on each call and cancelled by destroy.
     */
    private var removeUserDisposable: Disposable? = null
    override fun showNotification(title: String, body: String, priority: Int) {
        // A null service result skips the whole block, so no notification is posted.
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val notification = this.create(title, body, priority)
        notificationManager?.also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists with the same id does not reset settings
                // the user has changed, so doing this on every call is harmless.
                val notificationChannel = NotificationChannel(CHANEL_ID, app.getString(R.string.notification_id), NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.apply {
                    description = app.getString(R.string.notification_id)
                    lightColor = Color.RED
                    enableVibration(true)
                }
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // The fixed id means each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    override fun validateCurrentToken(authData: AuthModel) {
        // The listener runs later on the task's callback thread, and a failed task is ignored
        // without changing any stored state.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            when {
                task.isSuccessful -> {
                    val currentToken = task.result ?: ""
                    val existingToken = getTokenFromPreferences() ?: ""
                    // A changed token is stored and marked unsent, so it is sent again. For
                    // example, if "a" is stored and "b" arrives, "b" is saved with sent=false.
                    if (currentToken != existingToken) {
                        this.saveTokenToPreferences(currentToken)
                        this.saveTokenSentToPreferences(false)
                    }
                    // With neither access token valid, the flag is reset so the token is sent
                    // after the next login.
                    when (authData.isAccessTokenValid() || authData.isSocialAccessTokenValid()) {
                        false -> this.saveTokenSentToPreferences(false)
                        else -> {
                            // This sends only when the flag is false. It becomes true only after a
                            // successful send, so repeated validations with a valid login do not
                            // resend.
                            if (!this.isTokenSentFromPreferences()) {
                                this.sendTokenToServer(currentToken, authData.prrId, authData.sknId)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun saveTokenToPreferences(token: String) {
        prefs.saveToken(token)
    }

    override fun getTokenFromPreferences(): String? {
        return prefs.token
    }

    override fun saveTokenSentToPreferences(tokenSent: Boolean) {
        prefs.saveTokenSent(tokenSent)
    }

    override fun isTokenSentFromPreferences(): Boolean {
        return prefs.isTokenSent
    }

    @SuppressLint("CheckResult")
    override fun removeToken(authData: AuthModel) {
        // Only systems with a non-empty user id are kept. For example, prrId "" and sknId "7" give
        // [("sk","7")].
        val removeUserLists = mutableListOf<Pair<String, String>>()
        listOf(RVR_SYSTEM to authData.prrId, SK_SYSTEM to authData.sknId).forEach { pair ->
            if (pair.second.isNotEmpty()) {
                removeUserLists.add(pair)
            }
        }
        removeUserDisposable?.dispose()
        // The elements are discarded and only completion or failure matters. Errors are logged.
        removeUserDisposable = Observable.fromIterable(removeUserLists)
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {},
                        { errorMsg -> Timber.d(errorMsg) }
                )
    }

    override fun destroy() {
        sendPushTokenDisposable?.dispose()
        removeUserDisposable?.dispose()
    }

    private fun create(title: String, body: String, priority: Int): Notification {
        // Before API 26 the builder takes no channel id, and priority applies directly. From API
        // 26 the channel's importance governs instead.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationCompat.Builder(app, CHANEL_ID) else NotificationCompat.Builder(app)
        val ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val bitmap = getBitmapFromDrawable(app.applicationInfo.loadIcon(app.packageManager))
        return builder.apply {
            setContentTitle(title)
            setContentText(body)
            setSound(ringtone)
            setStyle(NotificationCompat.BigTextStyle().bigText(body))
            setContentIntent(getNotificationIntent())
            setVisibility(Notification.VISIBILITY_PUBLIC)
            setAutoCancel(true)
            setPriority(priority)
            setSmallIcon(R.drawable.ic_notification)
            setLargeIcon(bitmap)
        }.build()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun sendPushToken(token: String, rvrUserId: String?, skUserId: String?): Completable {
        // This completes at once without emitting anything, so the success path in
        // sendTokenToServer runs right away.
        return Completable.complete()
    }

    private fun sendTokenToServer(token: String, rvrUserId: String?, skUserId: String?) {
        if (isProduction()) {
            // Don't send token to server on production version, ONLY DEBUG OR DEV
            return
        }
        // Disposing first keeps at most one send in flight. The sent flag is written only on
        // success, on the io thread.
        sendPushTokenDisposable?.dispose()
        sendPushTokenDisposable = sendPushToken(token, rvrUserId, skUserId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { saveTokenSentToPreferences(true) },
                        { errorMsg -> Timber.d(errorMsg) }
                )
    }

    private fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        // Draws the icon at its intrinsic size. createBitmap throws when either dimension is zero
        // or negative.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun getNotificationIntent(): PendingIntent {
        val packageManager = app.packageManager
        val intent = packageManager.getLaunchIntentForPackage(app.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent across
        // notifications.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getActivity(app, 0, intent, flags)
    }

    companion object {
        private const val CHANEL_ID = "common"
        private const val NOTIFICATION_ID = 42424242
        private const val RVR_SYSTEM = "rvr"
        private const val SK_SYSTEM = "sk"
    }
}
