/*
 * Holds an optional cache of three reflected methods grouped in MethodHolder, plus an all-null
 * holder.
 */
package coroutine

import java.lang.reflect.Method

internal object MethodCache {

    class MethodHolder(
        val resumeMethod: Method?,
        val completionMethod: Method?,
        val stateMethod: Method?
    )


    private val EMPTY =
        MethodHolder(null, null, null)
    var cache: MethodHolder? = null

}
