/*
 * Base for coroutines with restricted suspension: construction throws IllegalArgumentException
 * unless the completion is null or uses EmptyCoroutineContext, and its own context is always
 * EmptyCoroutineContext.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal abstract class RestrictedCoroutineImpl(completion: Continuation<Any?>?) : BaseContinuationImpl(completion) {

    init {
        require (completion == null || completion.context == EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }


    final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
