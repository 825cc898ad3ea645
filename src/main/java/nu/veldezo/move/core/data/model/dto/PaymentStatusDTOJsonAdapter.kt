/*
 * Reads and writes PaymentStatusDTO as a one-key JSON object, handing the status value to the
 * PaymentStatus adapter supplied by Moshi; other keys are skipped and no state is kept between
 * calls.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentStatusDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentStatusDTO>() {
    private val options: Options = Options.of("status")

    private val statusAdapter: JsonAdapter<PaymentStatus> =
        moshi.adapter(
            PaymentStatus::class.java,
            emptySet(),
            "status",
        )

    override fun fromJson(reader: JsonReader): PaymentStatusDTO {
        var status: PaymentStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only status matches index 0, and every other key gives -1. A null status throws
            // unexpectedNull at once, while a missing one throws missingProperty after endObject,
            // so {} fails only once the object is fully read.
            when (reader.selectName(options)) {
                0 ->
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentStatusDTO(
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PaymentStatusDTO?,
    ) {
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 38 = 21 + 16 + 1 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("PaymentStatusDTO")
        append(')')
    }
}
