/*
 * Converts JSON to PagedCollection<T> and back for whatever item type T the caller supplies. The
 * constructor builds a Pagination adapter and a List<T> adapter from types[0], so types must hold
 * at least one element. fromJson reads the two known keys, skips others and substitutes defaults
 * for what is missing; toJson writes both keys.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads and writes a PagedCollection. types holds the item type. An absent pagination or items
 * key takes its default.
 */
class PagedCollectionJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PagedCollection<T>>() {
    /**
     * Index 0 is pagination and 1 is items in the when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination", "items")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    /**
     * Reads types[0] at construction; an empty types array fails here, before any JSON is seen.
     */
    private val listOfTAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

    override fun fromJson(reader: JsonReader): PagedCollection<T> {
        var pagination: Pagination? = null
        var items: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent pagination stays null, which makes nextPage return null.
                0 -> pagination = nullablePaginationAdapter.fromJson(reader)
                1 -> items = listOfTAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null items result becomes an empty list: {"pagination":null} reads as
        // PagedCollection(null, emptyList()).
        return PagedCollection(pagination, items ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value: PagedCollection<T>?) {
        if (value == null) {
            // This adapter rejects a null collection; nullSafe() is needed to write one.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value.pagination)
        writer.name("items")
        listOfTAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PagedCollection)"
}
