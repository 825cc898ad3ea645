/*
 * Reads and writes Pagination with its two required ints and optional next. During the key loop an
 * explicit null total or pages throws at once; after the loop, a key never seen throws a
 * missing-property error. Unknown keys are skipped. toJson writes all three keys, with next as
 * null when absent.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes a Pagination. total and pages are required; next may be absent or null. */
class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "pages", "next")

    /**
     * Int::class.java gives the primitive int adapter, which is why a null result is treated as an
     * error below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    override fun fromJson(reader: JsonReader): Pagination {
        // Nullable locals let the code tell an unseen key, still null after the loop, apart from a
        // read value.
        var total: Int? = null
        var pages: Int? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"total":null,...} fails here naming total, without reading further keys.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages", reader)
                // next stays null when absent or null, marking the last page.
                2 -> next = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Pagination(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            pages = pages ?: throw Util.missingProperty("pages", "pages", reader),
            next = next,
        )
    }

    override fun toJson(writer: JsonWriter, value: Pagination?) {
        if (value == null) {
            // Null cannot be written by this adapter itself; wrap it with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("pages")
        intAdapter.toJson(writer, value.pages)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Pagination)"
}
