/*
 * Builds a single Matomo tracker on first request and reuses it afterwards, then records an app
 * download event with it as soon as the process starts.
 */
package eu.belralin.kdojeto.android

import android.app.Application
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.TrackHelper

class KdoJeToApplication : Application() {

    private var tracker: Tracker? = null

    /**
     * The lock keeps concurrent first callers from each building a separate tracker.
     */
    @Synchronized
    fun getTracker(): Tracker {
        if (tracker == null) {
            tracker = TrackerBuilder.createDefault(
                "https://analytics.example:4443/matomo.php",
                20
            ).build(Matomo.getInstance(this))
        }
        return tracker!!
    }

    override fun onCreate() {
        super.onCreate()
        TrackHelper.track().download().with(getTracker())
    }
}
