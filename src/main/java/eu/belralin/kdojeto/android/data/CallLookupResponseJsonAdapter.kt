/*
 * Moshi adapter that maps CallLookupResponse to and from a JSON object with "block" and "text".
 * fromJson walks the object once, matches each name through the prebuilt options, delegates values
 * to the Boolean or String adapter and skips unknown names. The result is built only after the
 * object closes, and it throws if either field is missing. toJson writes both fields in a fixed
 * order.
 */
package eu.belralin.kdojeto.android.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallLookupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallLookupResponse>() {
    /**
     * Order matters: selectName returns 0 for "block" and 1 for "text", matching the branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("block", "text")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "block")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CallLookupResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CallLookupResponse {
        var block: Boolean? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            @Suppress("RemoveRedundantCallsOfConversionMethods")
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, separately from a missing key; for example,
                // {"block":null} fails at once.
                0 -> block = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("block",
                    "block", reader)

                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // If a key repeats, the later value overwrites the earlier one.
        reader.endObject()
        // A key that never appeared leaves its variable null, so {"block":true} throws
        // missingProperty for "text".
        return CallLookupResponse(
            block = block ?: throw Util.missingProperty("block", "block", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallLookupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block")
        booleanAdapter.toJson(writer, value_.block)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
