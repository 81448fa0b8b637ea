/*
 * Calls CallLookupResponseJsonAdapter directly, with no network or UI. A reply needs both block
 * and text with non-null values, and unknown keys such as "extra" are skipped whatever their type.
 */
package eu.belralin.kdojeto.android

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import eu.belralin.kdojeto.android.data.CallLookupResponse
import eu.belralin.kdojeto.android.data.CallLookupResponseJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CallLookupResponseJsonAdapterTest {
    private val adapter = CallLookupResponseJsonAdapter(Moshi.Builder().build())

    @Test
    fun replyNeedsBothKeysWithValuesAndSkipsOthers() {
        // The "extra" array is skipped whole, and its position before the known keys does not
        // matter.
        assertEquals(CallLookupResponse(false, "Pizzerie"), adapter.fromJson("""{"extra": [1], "block": false, "text": "Pizzerie"}"""))
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"block": true}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"block": null, "text": "x"}""") }
    }
}
