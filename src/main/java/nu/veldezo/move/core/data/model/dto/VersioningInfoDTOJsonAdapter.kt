/*
 * Maps VersioningInfoDTO to and from a JSON object whose only recognised key is android_version.
 * fromJson scans the whole object and keeps the last android_version it sees. It builds the result
 * only after endObject. toJson writes that one key and rejects a null value.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Expects an object with a non-null androidVersion. Any other keys are skipped.
 */
class VersioningInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VersioningInfoDTO>() {
    /**
     * With one option, selectName returns 0 for android_version and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android_version")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "android_version")
    override fun fromJson(reader: JsonReader): VersioningInfoDTO {
        var androidVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"android_version":"a","android_version":"b"} the later value wins, giving
                // "b".
                0 -> androidVersion = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android_version", "android_version", reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName comes first.
                    // skipValue then drops the value even if it is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing androidVersion throws instead of defaulting to an empty string.
        return VersioningInfoDTO(androidVersion = androidVersion ?: throw Util.missingProperty("android_version", "android_version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VersioningInfoDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android_version")
        this.stringAdapter.toJson(writer, value.androidVersion)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"VersioningInfoDTO"})"
    }
}
