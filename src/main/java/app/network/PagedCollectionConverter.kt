package app.network

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import org.json.JSONArray
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

/** Implement [f] to convert a [b0_2] into a [PagedCollection] */
class PagedCollectionConverter<T : Any>(val type: Type, val moshi: Moshi) : Converter<ResponseBody, Any?> {

    override fun convert(body: ResponseBody): Any? {
        // Parse the response body
        val json = JSONObject(body.string())
        val names = json.names()
        // Needs at least two keys, with meta first. The second key holds the items, whatever its
        // name: {meta:{pagination:…}, sessions:[…]} becomes {pagination:…, items:[…]}. A meta
        // object without pagination throws JSONException.
        if (names != null && names.length() > 1 && names.getString(0) == "meta") {
            val wrappedJson = JSONObject()

            if (json.get("meta") is JSONObject) {
                // Only copy the pagination when meta is an object
                wrappedJson.put(
                    "pagination",
                    json.getJSONObject("meta").getJSONObject("pagination")
                )
            }

            wrappedJson.put("items", json.getJSONArray(names.getString(1)))


            // Parse the wrapped json with an adapter for the given type
            val rawJsonData = wrappedJson.toString()
            return moshi.adapter<Any>(type)
                .fromJson(rawJsonData)
        }

        // Any other body shape yields null, not an error.
        return null
    }

}
