/*
 * Posts one notification per call on the "push" channel; tapping it broadcasts id, url and
 * messageId to NotificationClickReceiver. The PendingIntent's request code is the notification id,
 * and FLAG_UPDATE_CURRENT is set. Reusing an id therefore replaces both the shown notification and
 * its extras.
 */
package com.xy51.medical.doctor.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Shows a pass-through push message as a notification; tapping it sends the message's extras to
 * [NotificationClickReceiver].
 */
object PushNotificationHelper {
    private const val CHANNEL_ID = "push"

    fun notifyCall(context: Context, notificationId: Int, title: String?, content: String?, id: String?, url: String?, messageId: String?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every call; creating a channel with an existing id does not add a second
            // channel.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH))
        }
        val click = Intent(context, NotificationClickReceiver::class.java).setAction(NotificationClickReceiver.MY_ACTION)
            .putExtra(NotificationClickReceiver.KEY_ID, id)
            .putExtra(NotificationClickReceiver.KEY_URL, url)
            .putExtra(NotificationClickReceiver.KEY_MESSAGE_ID, messageId)
        // One request code per notification, so each keeps its own extras.
        val pending = PendingIntent.getBroadcast(context, notificationId, click, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // setAutoCancel removes the notification once it is tapped.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        // A later call with the same notificationId replaces this notification.
        manager.notify(notificationId, notification)
    }
}
