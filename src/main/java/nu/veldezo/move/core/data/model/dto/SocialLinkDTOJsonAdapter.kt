/*
 * Converts SocialLinkDTO to and from a JSON object with the names icon, name and url. No property
 * has a default, so fromJson always builds through the primary constructor once the whole object
 * is read. toJson writes the three names in the same order.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("INAPPLICABLE_JVM_NAME", "unused", "PropertyName", "RedundantVisibilityModifier")
public class SocialLinkDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SocialLinkDTO>()
{
    /**
     * Option indexes 0, 1 and 2 select the icon, name and url branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "name", "url")

    /**
     * Comes from the Moshi instance, so how an icon is encoded is up to that adapter.
     */
    private val iconAdapter: JsonAdapter<Icon> = moshi.adapter<Icon>(Icon::class.java,
                                                                                                                             emptySet(), "icon")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
                                                                                                          emptySet(), "url")

    public override fun toString(): String = "GeneratedJsonAdapter(SocialLinkDTO)"

    public override fun fromJson(reader: JsonReader): SocialLinkDTO
    {
        var icon: Icon? = null
        var name: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            // Names outside the three options are skipped together with their values.
            when (reader.selectName(this.options))
            {
                -1 ->
                {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                {
                    // An explicit null for icon or name fails at once with the reader's path,
                    // while url accepts null.
                    icon =
                        this.iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "icon", "icon", reader,
                        )
                }

                1 ->
                {
                    name =
                        this.nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "name", "name", reader,
                        )
                }

                2 ->
                {
                    url = this.urlAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // An icon or name that never appeared fails here with missingProperty, with icon checked
        // first; a repeated name keeps its last value.
        return SocialLinkDTO(
                icon ?: throw Util.missingProperty("icon", "icon", reader), name ?: throw Util.missingProperty("name", "name", reader),
                url,
        )
    }

    /**
     * Throws for a null value; wrap the adapter with nullSafe() to write null.
     */
    public override fun toJson(writer: JsonWriter, value: SocialLinkDTO?)
    {
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        this.iconAdapter.toJson(writer, value.icon)
        writer.name("name")
        this.nameAdapter.toJson(writer, value.name)
        writer.name("url")
        this.urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
