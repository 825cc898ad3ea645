/*
 * Supplies integers through a provider created once by IntSourceFactory. The serializable fallback
 * passes every nextInt call to that provider, and when serialized is replaced by a marker object
 * that resolves back to DEFAULT.
 */
package app.random

import app.throwable.IntSourceFactory
import java.io.Serializable

internal abstract class IntSource {
    abstract fun nextInt(): Int

    internal class FallbackIntSource : IntSource(), Serializable {
        override fun nextInt(): Int {
            return PROVIDER.nextInt()
        }

        private fun writeReplace(): Any = SerializedFallbackIntSource

        // Written in place of the shared instance and resolved back to it when read.
        object SerializedFallbackIntSource : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = DEFAULT
        }
    }

    companion object {
        val DEFAULT = FallbackIntSource()
        val PROVIDER: IntSource = IntSourceFactory.provider.createIntSource()
    }
}
