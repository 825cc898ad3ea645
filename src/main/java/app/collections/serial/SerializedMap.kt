package app.collections.serial

// special override of serialization process for read-only Map implementations
// that don't implement Serializable interface
public class SerializedMap(map: Map<*, *>) : java.io.Externalizable {

    private companion object {
        private const val serialVersionUID: Long = 0L
    }

    var map: Map<*, *> = map

    constructor() : this (emptyMap<Any, Any>())    // for deserialization only

    /**
     * Deserialization replaces this wrapper with the rebuilt map, so readers get the map and never
     * this class.
     */
    private fun readResolve(): Any = map

    override fun readExternal(input: java.io.ObjectInput) {
        val flags = input.readByte()
        // Only flags value 0 is ever written; anything else is rejected rather than guessed at.
        if (flags.toInt() != 0) throw java.io.InvalidObjectException("Unsupported flags value: $flags")

        val size = input.readInt()
        // A negative count is rejected before it reaches the builder as a capacity.
        if (size < 0) throw java.io.InvalidObjectException("Illegal size value: $size.")
        val builder = MapBuilder<Any?, Any?>(size)
        for (index in 0 until size) {
            val key = input.readObject()
            val value = input.readObject()
            builder.put(key, value)
        }
        // freeze the builder so it can stand in as the read-only map
        builder.checkIsMutable()
        builder.isReadOnly = true
        map = builder
    }

    override fun writeExternal(output: java.io.ObjectOutput) {
        output.writeByte(0)    // flags
        output.writeInt(map.size)
        for ((key, value) in map.entries) {
            output.writeObject(key)
            output.writeObject(value)
        }
    }
}
