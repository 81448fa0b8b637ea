// Stand-in for the Matomo SDK's TrackHelper (see ../Matomo.kt): builds a hit's tracking parameters.
package org.matomo.sdk.extra

import org.matomo.sdk.Tracker

class TrackHelper private constructor() {
    open class Hit internal constructor(protected val parameters: MutableMap<String, String>) {
        open fun with(tracker: Tracker) = tracker.track(parameters)
    }

    class Download internal constructor() : Hit(linkedMapOf()) {
        /**
         * Each call here logs a download hit, whereas the Matomo SDK records a download once per
         * app version unless forced.
         */
        override fun with(tracker: Tracker) {
            parameters["download"] = tracker.matomo.context.packageName
            super.with(tracker)
        }
    }

    class Screen internal constructor(path: String) : Hit(linkedMapOf("url" to path)) {
        fun title(title: String) = apply { parameters["action_name"] = title }
    }

    class EventBuilder internal constructor(category: String, action: String) :
        Hit(linkedMapOf("e_c" to category, "e_a" to action)) {
        fun name(name: String) = apply { parameters["e_n"] = name }
        fun value(value: Float) = apply { parameters["e_v"] = value.toString() }
    }

    fun download() = Download()

    fun screen(path: String) = Screen(path)

    fun event(category: String, action: String) = EventBuilder(category, action)

    companion object {
        @JvmStatic
        fun track() = TrackHelper()
    }
}
