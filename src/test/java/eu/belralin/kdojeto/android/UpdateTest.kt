/*
 * Tests the update check run at start against a server on the port of version.url. A version reply
 * of 3 posts one notification that opens the download URL. A reply of 2, a non-numeric reply and a
 * failed request all post nothing.
 */
package eu.belralin.kdojeto.android

import android.app.NotificationManager
import android.content.Context
import mockwebserver3.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    /**
     * The shadow is shared by the whole test, so notifications from several starts add up, and
     * zero after three starts proves none was posted.
     */
    private val notifications = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    )

    /** Starts the app against an update server that gives [reply], and waits until the check has ended. */
    private fun startWith(reply: MockResponse) = serverFor("version.url").use { server ->
        server.enqueue(reply)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // takeRequest blocks until the app's check arrives; the sleeping idle loop then gives the
        // reply handling about 200 ms to finish.
        server.takeRequest()
        repeat(10) { Thread.sleep(20); idle() }
    }

    @Test
    fun higherVersionPostsTheNotificationThatOpensTheDownload() {
        // The trailing newline must not stop the reply from reading as version 3.
        startWith(MockResponse(body = "3\n"))
        val notification = notifications.allNotifications.single()
        assertEquals("Je dostupná nová verze", shadowOf(notification).contentTitle)
        assertEquals("Klepnutím stáhnete aktualizaci aplikace", shadowOf(notification).contentText)
        assertEquals(
            "https://updates.example/downloads/app.apk",
            shadowOf(notification.contentIntent).savedIntent.dataString
        )
    }

    @Test
    fun equalNonNumericOrFailedRepliesPostNothing() {
        startWith(MockResponse(body = "2"))
        startWith(MockResponse(body = "abc"))
        // A numeric body does not count when the status is 500.
        startWith(MockResponse(code = 500, body = "9"))
        assertEquals(0, notifications.size())
    }
}
