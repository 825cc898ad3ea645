/*
 * Continuation base that takes its coroutine context from the completion unless one is given, and
 * releases and clears its intercepted continuation on resume.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class ContinuationImpl(completion: Continuation<Any?>?, private val _context: CoroutineContext?) : BaseContinuationImpl(completion) {

    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws when neither a context nor a completion was supplied, since _context is then null.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null


    override fun resumeWith() {
        // Hand the intercepted continuation back to its interceptor, then mark it as done
        intercepted?.let { c ->
            if (c !== this) {
                context[ContinuationInterceptor]!!.releaseInterceptedContinuation(c)
            }
        }
        this.intercepted = CompletedContinuation
    }
}
