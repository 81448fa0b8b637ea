/*
 * JSON lookup result holding a block flag and text; both must be present.
 */
package eu.belralin.kdojeto.android.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallLookupResponse(
    @Json(name = "block") val block: Boolean,
    @Json(name = "text") val text: String
)
