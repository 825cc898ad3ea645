/*
 * Converts NotificationDTO to and from a JSON object with the keys id, title, message and sent_at.
 * fromJson reads keys in any order into nullable locals, matched by their index in options, and
 * builds the DTO only after the object closes, while toJson writes all four keys in a fixed order.
 * The field adapters are resolved once from the Moshi instance at construction, so that instance
 * must already supply a ZonedDateTime adapter.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.ZonedDateTime

class NotificationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationDTO>() {
    /**
     * selectName returns the index of the matched name in this list, so the order here must match
     * the when branches below; -1 means no name matched.
     */
    private val options = JsonReader.Options.of("id", "title", "message", "sent_at")
    private val idAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    /**
     * Shared by title and message; the name argument only labels errors.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val zonedDateTimeAdapter =
        moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "sent_at")

    /**
     * An explicit null on any key throws at once, while a missing key throws only after endObject.
     * Unknown keys are skipped and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): NotificationDTO {
        var id: Int? = null
        var title: String? = null
        var message: String? = null
        var sentAt: ZonedDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 ->
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)

                2 ->
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)

                3 ->
                    sentAt = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sent_at", "sent_at", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the first required field still null is reported, checked in the order id, title,
        // message, sent_at.
        return NotificationDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            sentAt = sentAt ?: throw Util.missingProperty("sent_at", "sent_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("sent_at")
        zonedDateTimeAdapter.toJson(writer, value.sentAt)
        writer.endObject()
    }

    /**
     * The capacity is the exact length of the result: 21 + 15 + 1 = 37 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NotificationDTO").append(')')
    }
}
