/*
 * Presents the keys of a MapBuilder as a mutable set, reading and removing straight through the
 * builder so changes show up in its map. Bulk changes first require the builder to be mutable,
 * then fall back to the element-by-element base versions. Serialization is allowed only once the
 * builder is read-only.
 */
package app.collections.serial

import java.io.NotSerializableException
import java.io.Serializable

// key set view over a MapBuilder
// it delegates all operations to its internal builder
class BuilderKeySet<E>(val builder: MapBuilder<E, *>) : AbstractMutableSet<E>(), Serializable {

    constructor() : this(MapBuilder<E, Any?>())

    private fun writeReplace(): Any {
        if (builder.isReadOnly) return SerializedCollection(1, this)
        throw NotSerializableException("The set cannot be serialized while it is being built.")
    }

    override fun add(element: E): Boolean {
        // A non-negative addKey result is reported as an added element.
        return builder.addKey(element) >= 0
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // The mutability check runs first, so a read-only builder fails even when elements is
        // empty.
        builder.checkIsMutable()
        return super.addAll(elements)
    }

    override val size: Int get() = builder.size

    override fun clear() = builder.clear()

    override fun contains(element: E): Boolean = builder.containsKey(element)

    override fun isEmpty(): Boolean = builder.isEmpty()

    override fun iterator(): MutableIterator<E> = MapBuilder.KeysIterator(builder)

    override fun remove(element: E): Boolean {
        builder.checkIsMutable()
        val index = builder.findKey(element)
        if (index < 0) return false
        builder.removeKeyAt(index)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        builder.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        builder.checkIsMutable()
        return super.retainAll(elements)
    }
}
