/*
 * Robolectric tests of app start, tab navigation, analytics events and the theme. Analytics hits
 * are read back from log lines tagged Matomo, each written as a full tracking request URL.
 */
package eu.belralin.kdojeto.android

import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import eu.belralin.kdojeto.android.ui.theme.KdoJeToTheme
import eu.belralin.kdojeto.android.ui.theme.PrimaryDark
import eu.belralin.kdojeto.android.ui.theme.PrimaryLight
import eu.belralin.kdojeto.android.ui.theme.SurfaceDark
import eu.belralin.kdojeto.android.ui.theme.SurfaceLight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * The cast requires the manifest's application to be KdoJeToApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as KdoJeToApplication

    @Test
    fun startTracksTheDownloadOnceWithOneTracker() {
        // List equality means exactly one Matomo hit exists after start: idsite and rec come
        // first, then download with the package name.
        assertEquals(
            listOf("https://analytics.example:4443/matomo.php?idsite=20&rec=1&download=eu.belralin.kdojeto.android"),
            matomoHits()
        )
        // Both calls must return the same instance.
        assertSame(app.getTracker(), app.getTracker())
    }

    @Test
    fun tabsSwitchScreensAndEachShownScreenIsTracked() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Settings content and both tab labels are visible at start.
        assertTrue(activity.texts().containsAll(listOf("Nastavení", "Hledat", "Blokovat spam")))

        activity.click("Hledat")
        assertTrue("Vyhledat" in activity.texts())
        assertTrue("Blokovat spam" !in activity.texts())
        // Only screen hits carry url=, so a count of two means the click logged Search once and
        // did not log Settings again.
        val screens = matomoHits().filter { "url=" in it }
        assertEquals(2, screens.size)
        assertTrue(screens[0].endsWith("url=%2FSettings&action_name=Settings"))
        assertTrue(screens[1].endsWith("url=%2FSearch&action_name=Search"))

        // A tab click leaves one entry, so back leaves the app instead of returning to Settings.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // NavDisplay passes back to the activity while the stack holds one entry, so finishing
        // shows that the tab click replaced Settings.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eventsCarryNameAndValueOnlyWhenGiven() {
        // Without name and value the hit ends after e_a; the float 2.5f is written as "2.5".
        MatomoHelper.trackEvent(app, "lookup", "search")
        MatomoHelper.trackEvent(app, "lookup", "block", "spam", 2.5f)
        val events = matomoHits().filter { "e_c=" in it }
        assertTrue(events[0].endsWith("e_c=lookup&e_a=search"))
        assertTrue(events[1].endsWith("e_c=lookup&e_a=block&e_n=spam&e_v=2.5"))
    }

    @Test
    fun themeUsesTheLightAndDarkColours() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val schemes = mutableListOf<ColorScheme>()
        // Both themes compose in order, so the light scheme is at index 0 and the dark one at
        // index 1.
        activity.setContent {
            KdoJeToTheme(darkTheme = false) { schemes += MaterialTheme.colorScheme }
            KdoJeToTheme(darkTheme = true) { schemes += MaterialTheme.colorScheme }
        }
        idle()
        assertEquals(listOf(PrimaryLight, SurfaceLight), listOf(schemes[0].primary, schemes[0].surface))
        assertEquals(listOf(PrimaryDark, SurfaceDark), listOf(schemes[1].primary, schemes[1].surface))
    }
}
