/*
 * Moshi adapter factory that supplies a context-aware CountryJsonAdapter for the Country type. For
 * every other type it returns null, so Moshi tries its other factories.
 */
package app.adapters

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import country.Country
import java.lang.reflect.Type

class ContextAdapterFactory(
    private val context: Context
) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type == Country::class.java) {
            return CountryJsonAdapter(context, moshi)
        }
        return null
    }

}
