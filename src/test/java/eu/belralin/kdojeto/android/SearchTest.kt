/*
 * Drives the search screen through the semantics helpers against a MockWebServer, which binds to
 * the port of the lookup.url system property. Each test opens the Search tab first.
 */
package eu.belralin.kdojeto.android

import mockwebserver3.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * JUnit makes a new instance for every test, so each test starts with a fresh activity on the
     * Search tab.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        idle()
        click("Hledat")
    }

    @Test
    fun knownNumberShowsItsTextAndBlockedState() {
        serverFor("lookup.url").use { server ->
            server.enqueue(MockResponse(body = """{"block": true, "text": "Telemarketing", "score": 9}"""))
            activity.type("777123456")
            activity.click("Vyhledat")
            waitUntil { "Telemarketing" in activity.texts() }
            assertTrue("Číslo je blokováno" in activity.texts())
            // The typed number reaches the server as the "number" query parameter.
            assertEquals("777123456", server.takeRequest().url.queryParameter("number"))
        }
    }

    @Test
    fun emptyNumberSendsNothing() {
        serverFor("lookup.url").use { server ->
            activity.click("Vyhledat")
            assertTrue("Zadejte telefonní číslo" in activity.texts())
            // A blank click returns before any coroutine starts, so the count can be checked at
            // once without waiting.
            assertEquals(0, server.requestCount)
        }
    }

    @Test
    fun errorReplyAndServerDownEachShowAMessage() {
        serverFor("lookup.url").use { server ->
            server.enqueue(MockResponse(code = 404))
            activity.type("777000000")
            activity.click("Vyhledat")
            waitUntil { "Server odpověděl chybou 404" in activity.texts() }
        }
        // The server has been closed by use, so the same click now fails to connect and shows the
        // network message.
        activity.click("Vyhledat")
        waitUntil { "Server není dostupný" in activity.texts() }
    }
}
