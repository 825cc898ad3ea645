package app.network

import cj.a0_2
import cj.f
import com.squareup.moshi.Moshi
import eb.q_2
import java.lang.reflect.Type
import nu.veldezo.shared.data.model.PagedCollection
import xh.b0_2

/** [f.a_2] implementation that converts a [b0_2] into a [PagedCollection] */
class PagedCollectionConverterFactory(val moshi: Moshi) : f.a_2() {

    override fun b(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: a0_2
    ): f<b0_2, *>? {
        // Compares the raw class, so PagedCollection of any item type matches and the full generic
        // type goes on to the converter.
        val cls = q_2.c(type)

        // Return a new instance of the converter when the target type is a PagedCollection
        return if (cls == PagedCollection::class.java) {
            PagedCollectionConverter<Any>(type, moshi)
        } else {
            null
        }
    }

}
