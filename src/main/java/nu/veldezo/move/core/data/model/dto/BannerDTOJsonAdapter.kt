/*
 * Maps BannerDTO to and from a JSON object with the keys title, subtitle, url, image_url and
 * background_color, using one String adapter for all five. fromJson gathers the values in nullable
 * locals, checks that each arrived non-null, then calls the constructor. toJson emits the five
 * keys in the same order as options.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerDTO>() {

    /**
     * The order here fixes the indices 0 to 4 that the when in fromJson switches on.
     */
    private val options = JsonReader.Options.of("title", "subtitle", "url", "image_url", "background_color")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Keys outside options return -1 and are skipped along with their values. An explicit null on
     * a known key throws unexpectedNull at that point, naming the key.
     */
    override fun fromJson(reader: JsonReader): BannerDTO {
        var title: String? = null
        var subtitle: String? = null
        var url: String? = null
        var imageUrl: String? = null
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                2 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                3 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image_url", "image_url", reader)
                4 -> backgroundColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("background_color", "background_color", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Absent keys are reported only here, after endObject, by missingProperty. For a payload
        // lacking both url and image_url, the message names url, the first one checked.
        return BannerDTO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("image_url", "image_url", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("background_color", "background_color", reader),
        )
    }

    /**
     * Rejects a null banner with NullPointerException, so callers that need JSON null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BannerDTO?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("subtitle"); stringAdapter.toJson(writer, value.subtitle)
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.name("image_url"); stringAdapter.toJson(writer, value.imageUrl)
        writer.name("background_color"); stringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerDTO)"
}
