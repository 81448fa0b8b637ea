/*
 * Checks the default states of the four switches, and that toggled values are saved and read back
 * by a second activity.
 */
package eu.belralin.kdojeto.android

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val titles = listOf("Blokovat spam", "Identifikovat neznámá čísla", "Oznámení", "Automatické aktualizace")

    /**
     * The states are read from each row's ToggleableState semantics, in the order of titles.
     */
    private fun Activity.switches() = titles.map { control(it).config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    @Test
    fun switchChangeIsSavedAndShownByTheNextActivity() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Defaults: spam blocking off, the other three on.
        assertEquals(listOf(false, true, true, true), first.switches())

        first.click("Blokovat spam")
        // The new state is saved off the main thread and shown only when the flow emits, hence the
        // wait.
        waitUntil { first.switches()[0] }
        assertEquals(listOf(true, true, true, true), first.switches())

        first.click("Oznámení")
        waitUntil { !first.switches()[2] }

        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The second activity loads the saved values asynchronously, so it must be polled before
        // comparing.
        waitUntil { next.switches() == first.switches() }
        assertEquals(listOf(true, true, false, true), next.switches())
    }
}
