package app.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashSet
import nu.veldezo.shared.data.network.Enveloped

/** Factory to build an envelope Json adapter. */
object EnvelopedAdapterFactory : JsonAdapter.Factory {

    /**
     * Only types carrying Enveloped are handled. Every other request gets null, so Moshi tries the
     * next factory.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {

        // Enveloped has to be a JsonQualifier
        if (!Enveloped::class.java.isAnnotationPresent(JsonQualifier::class.java)) {
            throw IllegalArgumentException("${Enveloped::class.java} is not a JsonQualifier.")
        }

        // The annotations without Enveloped, passed on to the delegate adapter.
        var delegateAnnotations: MutableSet<Annotation>? = null
        // Check if our target is using the Envelope annotation.
        if (annotations.isNotEmpty()) {
            for (annotation in annotations) {
                if (Enveloped::class.java == annotation.annotationClass.java) {
                    // A copy is edited because the incoming set is not ours to change. The loop
                    // stops at the first Enveloped match.
                    delegateAnnotations = LinkedHashSet(annotations)
                    delegateAnnotations.remove(annotation)
                    delegateAnnotations = Collections.unmodifiableSet(delegateAnnotations)
                    break
                }
            }
        }

        if (delegateAnnotations == null) {
            return null // This factory could not handle our target.
        }

        // Ask Moshi for the next adapter in the line.
        val delegate: JsonAdapter<Any> = moshi.nextAdapter(this, type, delegateAnnotations)
        return EnvelopedAdapter(delegate)
    }

    class EnvelopedAdapter(val delegate: JsonAdapter<*>) : JsonAdapter<Any>() {

        override fun fromJson(reader: JsonReader): Any? {
            reader.beginObject()
            reader.nextName()
            val obj = delegate.fromJson(reader)
            reader.endObject()
            return obj
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            // Writing always fails, so a type with this qualifier can only be read.
            throw UnsupportedOperationException("@Enveloped is only used to deserialize objects.")
        }
    }
}
