/*
 * Converts between JSON objects and CategoryDTO through Moshi, with one delegate adapter per field
 * type. fromJson gathers the four keys into nullable locals and skips unknown keys. It then
 * constructs CategoryDTO directly, since no parameter has a default. toJson writes the keys back
 * in a fixed order.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryDTO>() {
	private val options: JsonReader.Options =
		JsonReader.Options.of("id", "title", "image", "order")

	private val intAdapter: JsonAdapter<Int> = 
		moshi.adapter(Int::class.java, emptySet(), "id")

	private val stringAdapter: JsonAdapter<String> = 
		moshi.adapter(String::class.java, emptySet(), "title")

	private val nullableStringAdapter: JsonAdapter<String?> = 
		moshi.adapter(String::class.java, emptySet(), "image")

	/**
	 * javaObjectType requests the boxed Integer type, so order may be JSON null, while id through
	 * intAdapter must carry a value.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = 
		moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

	override fun fromJson(reader: JsonReader): CategoryDTO {
		var id0: Int? = null
		var title0: String? = null
		var image0: String? = null
		var order0: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> id0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				
				1 -> title0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
				
				2 -> image0 = nullableStringAdapter.fromJson(reader)
				
				3 -> order0 = nullableIntAdapter.fromJson(reader)
				
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		
		// Named arguments make the order here irrelevant. id and title throw if never seen, while
		// image and order stay null when absent.
		return CategoryDTO(
			id = id0 ?: throw Util.missingProperty("id", "id", reader),
			order = order0,
			title = title0 ?: throw Util.missingProperty("title", "title", reader),
			image = image0,
		)
	}

	override fun toJson(writer: JsonWriter, value: CategoryDTO?) {
		// A null value is refused here; wrap the adapter with nullSafe() to write nulls.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value.id)
		writer.name("title")
		stringAdapter.toJson(writer, value.title)
		writer.name("image")
		nullableStringAdapter.toJson(writer, value.image)
		writer.name("order")
		nullableIntAdapter.toJson(writer, value.order)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(CategoryDTO)"
}
