package adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The Move Moshi's last factory: adapts kotlin.Pair (ActivityFilterQuery's date, time and duration
 * ranges), which no generated adapter covers, as the array [first, second], each element through the
 * adapter of its own type.
 */
class LenientAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || type !is ParameterizedType || Types.getRawType(type) != Pair::class.java) return null
        val first = moshi.adapter<Any?>(type.actualTypeArguments[0])
        val second = moshi.adapter<Any?>(type.actualTypeArguments[1])
        return object : JsonAdapter<Pair<Any?, Any?>>() {
            override fun toJson(writer: JsonWriter, value: Pair<Any?, Any?>?) {
                writer.beginArray()
                first.toJson(writer, value!!.first)
                second.toJson(writer, value.second)
                writer.endArray()
            }

            override fun fromJson(reader: JsonReader): Pair<Any?, Any?> {
                reader.beginArray()
                val pair = first.fromJson(reader) to second.fromJson(reader)
                reader.endArray()
                return pair
            }
        }.nullSafe()
    }
}
