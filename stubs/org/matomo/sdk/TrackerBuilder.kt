// Stand-in for the Matomo SDK's TrackerBuilder (see Matomo.kt).
package org.matomo.sdk

class TrackerBuilder private constructor(private val apiUrl: String, private val siteId: Int) {
    fun build(matomo: Matomo): Tracker = Tracker(apiUrl, siteId, matomo)

    companion object {
        @JvmStatic
        fun createDefault(apiUrl: String, siteId: Int): TrackerBuilder = TrackerBuilder(apiUrl, siteId)
    }
}
