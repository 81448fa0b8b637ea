// Stand-in for the Matomo analytics SDK (not served by any registry here): only the members that the
// app calls. A hit is written to the log (tag "Matomo") as the tracking request it stands for; nothing
// is sent over the network.
package org.matomo.sdk

import android.content.Context

class Matomo private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun getInstance(context: Context): Matomo = Matomo(context.applicationContext)
    }
}
