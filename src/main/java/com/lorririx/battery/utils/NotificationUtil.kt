/*
 * Posts a notification whose text is NAME followed by unit formatted with value, and whose title
 * is the string resource titleId. On Android O and above it registers channel channel_id_1 at high
 * importance with vibration before posting. On older versions the builder's sound, vibration and
 * light defaults apply instead.
 */
package com.lorririx.battery.utils

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lorririx.battery.R

class NotificationUtil {
    companion object {

        fun sendSimpleNotification(
            context: Application,
            unit: String?,
            value: Int,
            NAME: String,
            titleId: Int
        ) {
            // unit must be a non-null format string with one integer slot, so "%d%%" with 80 gives
            // "80%". A null unit throws at the !! operator.
            val builder = NotificationCompat.Builder(context, "channel_id_1")
                .setSmallIcon(R.drawable.ic_launcher_notiy)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentText(NAME + String.format(unit!!, value))
                .setContentTitle(context.getString(titleId))
            builder
                .setGroupSummary(false)
                .setGroup("group")

            val manager = NotificationManagerCompat.from(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "channel_id_1",
                    "channel_name_1",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.enableVibration(true)
                // Registering an id that already exists creates no duplicate channel, so this can
                // run on every send.
                manager.createNotificationChannel(channel)

            }
            // The id is a random number in 0..99, and a new notification with an id already
            // showing replaces that entry.
            manager.notify(
                (Math.random() * 100).toInt(),
                builder.build()
            )
        }
    }
}
