/*
 * Converts TeacherDTO to and from a JSON object keyed avatar_url, member_since and name. fromJson
 * collects each matched value in a local and skips unknown keys. It builds the TeacherDTO after
 * endObject and throws if any field is null or absent. toJson writes the same three keys in that
 * order and rejects a null value before writing anything.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class TeacherDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeacherDTO>() {
    /**
     * The index of each name must match the when branches: 0 is avatarUrl, 1 is memberSince, 2
     * is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_url", "member_since", "name")
    /**
     * This single String adapter serves both avatarUrl and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatar_url")
    /**
     * Looked up when this adapter is constructed, so the Moshi passed in must already be able to
     * supply a LocalDate adapter.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "member_since")
    override fun fromJson(reader: JsonReader): TeacherDTO {
        var avatarUrl: String? = null
        var memberSince: LocalDate? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three fields throws at once rather than waiting for
                // the missing-property check.
                0 -> avatarUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar_url", "avatar_url", reader)
                1 -> memberSince = this.localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_since", "member_since", reader)
                2 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // An unmatched name is still pending after selectName, so it is consumed
                    // before its value is skipped. For example, an extra key "bio" is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeacherDTO(avatarUrl = avatarUrl ?: throw Util.missingProperty("avatar_url", "avatar_url", reader), memberSince = memberSince ?: throw
        Util.missingProperty("member_since", "member_since", reader), name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TeacherDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar_url")
        this.stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("member_since")
        this.localDateAdapter.toJson(writer, value.memberSince)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TeacherDTO"})"
    }
}
