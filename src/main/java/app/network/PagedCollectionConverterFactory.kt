package app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import nu.veldezo.shared.data.model.PagedCollection
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** [f.a_2] implementation that converts a [b0_2] into a [PagedCollection] */
class PagedCollectionConverterFactory(val moshi: Moshi) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Compares the raw class, so PagedCollection of any item type matches and the full generic
        // type goes on to the converter.
        val cls = Types.getRawType(type)

        // Return a new instance of the converter when the target type is a PagedCollection
        return if (cls == PagedCollection::class.java) {
            PagedCollectionConverter<Any>(type, moshi)
        } else {
            null
        }
    }

}
