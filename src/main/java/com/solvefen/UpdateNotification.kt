/*
 * Shows update download progress as an ongoing notification under a fixed id. start builds the
 * shared builder once and posts zero progress. onProgress does nothing until start has run; after
 * that it registers the channel on Android O and above and reposts with the new progress. cancel
 * removes the notification by the same id.
 */
package com.solvefen

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.tormedex.tvd1.R

class UpdateNotification(
    private val context: Context,
    private val channelId: String = "update",
    private val notificationId: Int = 998
) :
    DownloadListener {

    /**
     * Stays null until start, and onProgress returns early while it is null.
     */
    private var builder: NotificationCompat.Builder? = null

    override fun cancel() {
        notificationManager().cancel(notificationId)
    }

    override fun start() {
        if (builder == null) {
            // Joins the update title resource and the app's label, and uses the result as both
            // ticker and title.
            val tickerText = context.getString(R.string.common_update_notice_title) + " - " +
                    context.getString(context.applicationInfo.labelRes)
            builder = NotificationCompat.Builder(context, channelId).apply {
                setOngoing(true)
                setAutoCancel(false)

                setSmallIcon(context.applicationInfo.icon)
                setTicker(tickerText)
                setContentTitle(tickerText)
            }
        }
        // Posts the initial zero state, which on O and above uses default importance and vibrates.
        onProgress(0f)
    }

    override fun onProgress(progress: Float) {
        val builder = this.builder ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.common_update_notice_progress)
            val notificationChannel =
                NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager().createNotificationChannel(notificationChannel)
            builder.setChannelId(channelId)
        }
        // True only for exactly 0f, which selects the default channel importance instead of low.
        val isStart = progress == 0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance =
                if (isStart) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_LOW
            val notificationChannel =
                NotificationChannel(channelId, context.getString(R.string.common_update_notice_progress), importance)
            notificationManager().createNotificationChannel(notificationChannel)
        }

        // Only zero or negative progress vibrates. For example, 0.5f gives defaults 0, so later
        // updates post without vibrating.
        val defaults = if (progress > 0f) {
            0
        } else {
            Notification.DEFAULT_VIBRATE
        }
        builder.apply {
            setDefaults(defaults)
        }

        val max = 100
        // The bar fills against 100, so the progress value is a percentage, and toInt truncates
        // it: 42.9f shows as 42.
        builder.setProgress(max, progress.toInt(), false)
        notificationManager().notify(notificationId, builder.build())
    }

    private fun notificationManager() =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
