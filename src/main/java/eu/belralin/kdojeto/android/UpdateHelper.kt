/*
 * Checks whether the server advertises a newer version code than this build and, if so, posts a
 * notification whose tap opens the download URL. checkForUpdates is the entry point: it awaits
 * fetchServerVersion, which reads a plain-text integer off the main thread, and calls
 * showUpdateNotification only when that number is higher. A non-success status, an IOException or
 * an unparsable body all yield null, so the check ends without notifying.
 */
package eu.belralin.kdojeto.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Porovnava versioncode ze serveru a nabizi kliknutim otevrit APK URL.
 */
object UpdateHelper {

    /**
     * The JVM system property "version.url" overrides this address when set.
     */
    private val VERSION_URL = System.getProperty("version.url", "https://updates.example/downloads/versioncode.txt")
    private const val DOWNLOAD_URL = "https://updates.example/downloads/app.apk"
    /**
     * A fixed ID makes a later notify replace an earlier update notification instead of adding a
     * second one.
     */
    private const val NOTIFICATION_ID = 1001
    private const val CHANNEL_ID = "updates"

    suspend fun checkForUpdates(context: Context) {
        // versionCode teto sestaveni
        val deviceVersion = BuildConfig.VERSION_CODE
        val serverVersion = fetchServerVersion() ?: return

        // Example: build 41 and server 42 posts the notification, while server 41 or 40 does
        // nothing.
        if (serverVersion > deviceVersion) {
            showUpdateNotification(context)
        }
    }

    /**
     * execute() blocks the thread, so the request runs on the IO dispatcher.
     */
    private suspend fun fetchServerVersion(): Int? = withContext(Dispatchers.IO) {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(VERSION_URL)
            .build()

        try {
            // use closes the response on every exit, including the early null return.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                // Trimming drops surrounding whitespace, so "42\n" parses to 42, while "4.2" or an
                // empty body gives null.
                return@use response.body.string().trim().toIntOrNull()
            }
        } catch (e: IOException) {
            // Only IOException is turned into null; any other exception propagates to the caller
            // of checkForUpdates.
            null
        }
    }

    private fun showUpdateNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            CHANNEL_ID,
            "Aktualizace",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        manager.createNotificationChannel(channel)

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_URL))
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse the same
        // PendingIntent slot.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(context.getString(R.string.update_available_title))
            .setContentText(context.getString(R.string.update_available_text))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        manager.notify(NOTIFICATION_ID, notification)
    }
}
