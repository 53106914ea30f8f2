/*
 * The host's part of push delivery, for the tests (not the app's code): what the Firebase SDK does on a device.
 * It hands the app's messaging service (PushNotificationService, as the manifest names it) a new device token, or
 * a message as a RemoteMessage built from the fields that the push vendor sends (its notification's title and
 * body, and its data).
 */
package stubs.server.host

import com.google.firebase.messaging.RemoteMessage
import com.melrazo.core.presentation.service.PushNotificationService
import org.robolectric.Robolectric

object Push {
    private val service get() = Robolectric.buildService(PushNotificationService::class.java).create().get()

    /** The SDK's new registration token for this device. */
    fun newToken(token: String) = service.onNewToken(token)

    /** A message delivered to this device. */
    fun deliver(title: String, body: String, data: Map<String, String> = emptyMap()) {
        val message = RemoteMessage.Builder("push@fcm.googleapis.com").setData(data)
            .addData("gcm.n.e", "1").addData("gcm.notification.title", title).addData("gcm.notification.body", body)
            .build()
        service.onMessageReceived(message)
    }
}
