/*
 * Launches MainActivity under Robolectric and prints the visible texts, any posted notifications
 * and all log lines; nothing is asserted.
 */
package eu.belralin.kdojeto.android

import android.app.NotificationManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The README's start, not a test: runs the app in Robolectric and prints what it shows and logs. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // runCatching swallows the timeout from waitUntil, so the output is printed even when no
        // notification appears.
        runCatching { waitUntil { notifications.size() > 0 } }
        println("Screen: " + activity.texts().joinToString(" | "))
        notifications.allNotifications.forEach { println("Notification: ${shadowOf(it).contentTitle} - ${shadowOf(it).contentText}") }
        ShadowLog.getLogs().forEach { println("Log ${it.tag}: ${it.msg}") }
    }
}
