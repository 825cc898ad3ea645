/*
 * Reads and writes Country objects by hand with Moshi's streaming reader and writer. Field names
 * are matched through a prebuilt options table, and strings and continents are delegated to
 * adapters taken from the given Moshi. Reading also looks up a flag drawable id in the context's
 * resources. Writing emits only the four JSON fields, never the flag.
 */
package app.adapters

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import country.Country
import nl.quanoro.country_data.model.Continent

/**
 * Reads a country of res/raw/countries.json. Its flag is the app's drawable flag_<alpha2>, 0 when
 * the app has none.
 */
class CountryJsonAdapter(private val context: Context, moshi: Moshi) : JsonAdapter<Country>() {
    /**
     * Each name's position in this list is the number selectName returns in fromJson, so
     * reordering it would misroute the branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "alpha2", "alpha3", "continent")

    /**
     * This one String adapter serves name, alpha2 and alpha3 alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val continentAdapter: JsonAdapter<Continent> = moshi.adapter(Continent::class.java, emptySet(), "continent")

    override fun fromJson(reader: JsonReader): Country {
        var name: String? = null
        var alpha2: String? = null
        var alpha3: String? = null
        var continent: Continent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the four fields throws at once instead of leaving the
                // field unset.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> alpha2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alpha2", "alpha2", reader)
                2 -> alpha3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alpha3", "alpha3", reader)
                3 -> continent = continentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("continent", "continent", reader)
                -1 -> {
                    // An unknown key (-1) is skipped together with its value, so extra fields in
                    // the file are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // alpha2 is resolved first because the flag lookup needs it. For example, "NL" is
        // lowercased to look up the drawable flag_nl.
        val code = alpha2 ?: throw Util.missingProperty("alpha2", "alpha2", reader)
        return Country(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            alpha2 = code,
            alpha3 = alpha3 ?: throw Util.missingProperty("alpha3", "alpha3", reader),
            continent = continent ?: throw Util.missingProperty("continent", "continent", reader),
            flagResource = context.resources.getIdentifier("flag_${code.lowercase()}", "drawable", context.packageName),
        )
    }

    override fun toJson(writer: JsonWriter, value: Country?) {
        // Null is refused outright; callers that may write null need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("alpha2")
        stringAdapter.toJson(writer, value.alpha2)
        writer.name("alpha3")
        stringAdapter.toJson(writer, value.alpha3)
        writer.name("continent")
        continentAdapter.toJson(writer, value.continent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Country)"
}
