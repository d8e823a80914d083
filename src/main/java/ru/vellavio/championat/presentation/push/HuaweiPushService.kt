/*
 * Huawei push receiver: it turns each incoming message that has a notification payload into a
 * system notification and logs when a new push token arrives. Messages are handled one by one in
 * onMessageReceived, and every shown notification is built from fields of the push itself.
 */
package ru.vellavio.championat.presentation.push

import android.app.NotificationManager
import android.content.Context

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

import ru.vellavio.championat.services.push.push_builder.NotificationBuilder
import ru.vellavio.championat.services.push.push_builder.NotificationBuilderManager

import ru.vellavio.championat.presentation.utils.AppLogger
import ru.vellavio.championat.presentation.utils.AppLoggerFactory

class HuaweiPushService : HmsMessageService() {

    private val logger: AppLogger = AppLoggerFactory.getLogger(HuaweiPushService::class)

    /** Показ входящего пуша на девайсе **/
    private fun showNotification(message: RemoteMessage) {
        // Data-only messages have no notification part and are dropped without being shown.
        val notificationFromPush = message.notification ?: return

        val notificationManager =
            baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The push's channel id selects the builder; title, body, urgency and the current time are
        // copied onto it, and the body also fills the style text.
        val builder: NotificationBuilder =
            NotificationBuilderManager.createNotificationBuilder(
                baseContext,
                notificationFromPush.channelId
            )
                .setContentTitle(notificationFromPush.title)
                .setContentText(notificationFromPush.body)
                .setStyle(null, notificationFromPush.body)
                .setPriority(message.urgency)
                .setWhen(System.currentTimeMillis())

        val notification = builder.build()

        // The notify id comes from the push, so a later push with the same id replaces the earlier
        // notification instead of adding one.
        notificationManager.notify(notificationFromPush.notifyId, notification)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        showNotification(message)
    }

    /**
     * Only the fact that a token arrived is logged; the token value itself is neither logged nor
     * stored here.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        logger.log("New token is received")
    }
}
