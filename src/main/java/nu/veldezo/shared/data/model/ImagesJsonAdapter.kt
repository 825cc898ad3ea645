/*
 * Turns a JSON object into Images and back, using one adapter for both string fields. Reading
 * loops over keys, fills the one matching each known name and skips the rest, then builds Images
 * from whatever was found. Writing always emits both keys, null ones included.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes Images. Both addresses may be absent or null. */
class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {
    /**
     * Option indices 0 and 1 are the when branches in fromJson; reordering the names here swaps
     * the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("original", "thumbnail")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "original")

    override fun fromJson(reader: JsonReader): Images {
        var original: String? = null
        var thumbnail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> original = nullableStringAdapter.fromJson(reader)
                1 -> thumbnail = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Images(original = original, thumbnail = thumbnail)
    }

    override fun toJson(writer: JsonWriter, value: Images?) {
        if (value == null) {
            // Null Images can only be written through a nullSafe wrapper; this adapter throws a
            // NullPointerException.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("original")
        nullableStringAdapter.toJson(writer, value.original)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Images)"
}
