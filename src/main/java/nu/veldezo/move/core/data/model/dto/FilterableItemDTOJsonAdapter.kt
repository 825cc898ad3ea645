/*
 * Converts between JSON objects and FilterableItemDTO through Moshi. fromJson passes id, name and
 * icon to the constructor. It applies selected afterwards, because selected is a body property
 * rather than a constructor parameter. toJson writes all four keys, so selected survives a write
 * followed by a read.
 */
package nu.veldezo.move.core.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterableItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FilterableItemDTO>() {
	/**
	 * selected is listed even though the constructor lacks it, which gives it index 3 in the when
	 * below.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("id", "name", "icon", "selected")

	private val intAdapter: JsonAdapter<Int> = 
		moshi.adapter(Int::class.java, emptySet(), "id")

	private val stringAdapter: JsonAdapter<String> = 
		moshi.adapter(String::class.java, emptySet(), "name")

	private val nullableIconAdapter: JsonAdapter<Icon?> = 
		moshi.adapter(Icon::class.java, emptySet(), "icon")

	private val booleanAdapter: JsonAdapter<Boolean> = 
		moshi.adapter(Boolean::class.java, emptySet(), "selected")

	override fun fromJson(reader: JsonReader): FilterableItemDTO {
		var id0: Int? = null
		var name0: String? = null
		var icon0: Icon? = null
		var selected0: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> id0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				
				1 -> name0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
				
				2 -> icon0 = nullableIconAdapter.fromJson(reader)
				
				// An explicit null for selected throws, while an absent key leaves selected0 null.
				3 -> selected0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected", "selected", reader)
				
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// id and name are required and throw through missingProperty when absent; icon may stay
		// null.
		val instance = FilterableItemDTO(
			id = id0 ?: throw Util.missingProperty("id", "id", reader),
			name = name0 ?: throw Util.missingProperty("name", "name", reader),
			icon = icon0,
		)
		// Applied after construction: {"selected": true} sets the flag, while a missing key keeps
		// its initial false.
		selected0?.let { instance.selected = it }
		return instance
	}

	override fun toJson(writer: JsonWriter, value: FilterableItemDTO?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value.id)
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("icon")
		nullableIconAdapter.toJson(writer, value.icon)
		writer.name("selected")
		booleanAdapter.toJson(writer, value.selected)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(FilterableItemDTO)"
}
