package json

import com.squareup.moshi.JsonAdapter

/** Reads one stored JSON value with [adapter]; "null" and an absent value give null. */
class JsonDecoder<T>(private val adapter: JsonAdapter<T>) {

    fun decode(json: String): T? = adapter.nullSafe().fromJson(json)
}
