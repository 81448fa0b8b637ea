// Stand-in for the Matomo SDK's Tracker (see Matomo.kt): logs each hit as its tracking request.
package org.matomo.sdk

import android.util.Log
import java.net.URLEncoder

class Tracker internal constructor(private val apiUrl: String, private val siteId: Int, val matomo: Matomo) {
    fun track(parameters: Map<String, String>) {
        val query = (mapOf("idsite" to siteId.toString(), "rec" to "1") + parameters).entries
            .joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        Log.i("Matomo", "$apiUrl?$query")
    }
}
