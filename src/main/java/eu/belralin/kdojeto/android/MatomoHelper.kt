/*
 * Sends screen views and events to the shared Matomo tracker, which it looks up through the
 * application object on each call. Each hit is built with TrackHelper before it is sent.
 */
package eu.belralin.kdojeto.android

import android.content.Context
import org.matomo.sdk.extra.TrackHelper

object MatomoHelper {
    fun trackScreen(context: Context, path: String, title: String? = null) {
        // If the application context is not KdoJeToApplication, the call silently does nothing.
        val application = context.applicationContext as? KdoJeToApplication ?: return
        val tracker = application.getTracker()

        TrackHelper.track()
            .screen(path)
            .title(title ?: path)
            .with(tracker)
    }

    fun trackEvent(context: Context, category: String, action: String, name: String? = null, value: Float? = null) {
        val application = context.applicationContext as? KdoJeToApplication ?: return
        val tracker = application.getTracker()

        val event = TrackHelper.track().event(category, action)
        if (name != null) event.name(name)
        if (value != null) event.value(value)
        event.with(tracker)
    }
}
