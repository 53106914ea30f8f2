/*
 * Handles push messaging: it shows local notifications on one shared channel, and it keeps the
 * Firebase registration token in sync with a backend. The current token and a "sent" flag live in
 * PushPrefs, and validateCurrentToken compares and updates them. Sending goes through
 * sendTokenToServer, which stores the flag only on success, and removeToken unregisters the user
 * ids again. Each background call keeps its own Disposable, so a repeat call cancels the one still
 * running and destroy cancels both.
 */
package com.melrazo.core.data.repo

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
import com.melrazo.core.data.network.request.SendPushTokenRecipient
import com.melrazo.core.data.network.request.SendPushTokenRequest
import com.melrazo.core.data.prefs.PushPrefs
import com.melrazo.core.domain.models.auth.AuthModel
import com.melrazo.core.domain.repo.PushRepo
import com.melrazo.core.domain.services.PushService
import com.melrazo.core.extension.isProduction

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class PushRepoImpl(
    private val prefs: PushPrefs,
    private val pushService: PushService,
    private val app: Application
) : PushRepo {

    /**
     * Each field holds the latest subscription of one kind so it can be disposed before that call
     * is repeated, or in destroy.
     */
    private var sendPushTokenDisposable: Disposable? = null
    private var removeUserDisposable: Disposable? = null

    override fun showNotification(title: String, body: String, priority: Int) {
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val notification = create(title, body, priority)

        if (notificationManager != null) {
            // On Android O and later a notification needs an existing channel, so the channel is
            // created or updated before notify. Re-creating it with the same id changes only the
            // name and description.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    CHANEL_ID,
                    app.getString(R.string.notification_id),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    description = app.getString(R.string.notification_id)
                    lightColor = Color.RED
                    enableVibration(true)
                }
                notificationManager.createNotificationChannel(channel)
            }
            // The id is fixed, so each new notification replaces the previous one instead of
            // stacking up.
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    override fun validateCurrentToken(authData: AuthModel) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result ?: ""

            // A null stored token counts as "". For example, on the first run with token "abc",
            // the token is saved and marked unsent. If the task result is null, the token ""
            // matches the empty store and nothing is saved.
            if (token != getTokenFromPreferences().orEmpty()) {
                saveTokenToPreferences(token)
                saveTokenSentToPreferences(false)
            }

            when {
                // When neither auth token is valid the flag is reset, so the next valid session
                // sends the token again.
                !authData.isAccessTokenValid() && !authData.isSocialAccessTokenValid() -> saveTokenSentToPreferences(false)

                // Runs only with a valid session and a token not yet confirmed as sent.
                !isTokenSentFromPreferences() -> sendTokenToServer(token, authData.prrId, authData.sknId)
            }
        })
    }

    override fun saveTokenToPreferences(token: String) = prefs.saveToken(token)

    override fun getTokenFromPreferences(): String? = prefs.token

    override fun saveTokenSentToPreferences(tokenSent: Boolean) = prefs.saveTokenSent(tokenSent)

    override fun isTokenSentFromPreferences(): Boolean = prefs.isTokenSent

    override fun removeToken(authData: AuthModel) {
        removeUserDisposable?.dispose()

        // Null or empty ids are skipped. With prrId "1" and sknId null, only one removal call is
        // made.
        val completable = Observable.fromIterable(
            listOf(
                Pair(RVR_SYSTEM, authData.prrId),
                Pair(SK_SYSTEM, authData.sknId)
            ).filter { !it.second.isNullOrEmpty() }
        )
            .flatMapCompletable { (system, userId) ->
                pushService.removePushToken(system, userId)
                    .onErrorComplete()
            }
            .subscribeOn(Schedulers.io())

        removeUserDisposable = completable.subscribe(
            {},
            { Timber.d(it) }
        )
    }

    /**
     * Cancels any send or removal still in flight.
     */
    override fun destroy() {
        sendPushTokenDisposable?.dispose()
        removeUserDisposable?.dispose()
    }

    private fun create(title: String, body: String, priority: Int): Notification {
        // The channel id is only passed on O and later, matching the channel created in
        // showNotification.
        val builder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationCompat.Builder(app, CHANEL_ID)
        } else {
            NotificationCompat.Builder(app)
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The app's launcher icon becomes the large icon, so it has to be drawn into a bitmap.
        val icon = getBitmapFromDrawable(app.applicationInfo.loadIcon(app.packageManager))

        builder.setContentTitle(title)
            .setContentText(body)
            .setSound(defaultSoundUri)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(getNotificationIntent())
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(true)
            .setPriority(priority)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(icon)

        return builder.build()
    }

    private fun sendPushToken(
        token: String,
        rvrUserId: String?,
        skUserId: String?
    ): Completable {
        // Blank ids are left out, so if both ids are blank the request carries the token with an
        // empty recipient list.
        val recipients = mutableListOf<SendPushTokenRecipient>()
        if (!rvrUserId.isNullOrBlank()) {
            recipients.add(SendPushTokenRecipient(RVR_SYSTEM, rvrUserId))
        }
        if (!skUserId.isNullOrBlank()) {
            recipients.add(SendPushTokenRecipient(SK_SYSTEM, skUserId))
        }

        val request = SendPushTokenRequest()
        request.token = token
        request.recipients = recipients

        return pushService.sendPushToken(request)
    }

    private fun sendTokenToServer(
        token: String,
        rvrUserId: String?,
        skUserId: String?
    ) {
        // The token is not sent from production builds
        if (isProduction()) return

        // Cancels any earlier send still running, so only the latest token's result updates the
        // flag.
        sendPushTokenDisposable?.dispose()

        // The flag is set only on success. On error it stays false, so the next
        // validateCurrentToken call tries again.
        sendPushTokenDisposable = sendPushToken(token, rvrUserId, skUserId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { saveTokenSentToPreferences(true) },
                { Timber.d(it) }
            )
    }

    private fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        val bmp = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // The bounds cover the whole canvas, so the drawable fills the bitmap at its intrinsic
        // size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bmp
    }

    private fun getNotificationIntent(): PendingIntent {
        val packageManager = app.packageManager
        // Tapping the notification opens the app's launch activity.
        val notifyIntent = packageManager.getLaunchIntentForPackage(app.packageName)

        // FLAG_IMMUTABLE is only used from API 23 (M), where it exists. FLAG_UPDATE_CURRENT reuses
        // a matching PendingIntent and refreshes its extras.
        val flags: Int =
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT

        // Request code 0 is constant, so every notification shares one PendingIntent.
        return PendingIntent.getActivity(app, 0, notifyIntent, flags)
    }

    companion object {
        /**
         * The system ids are the backend keys used by both sendPushToken and removeToken.
         */
        private const val NOTIFICATION_ID = 42424242
        private const val CHANEL_ID = "common"
        private const val SK_SYSTEM = "sk"
        private const val RVR_SYSTEM = "rvr"
    }
}
