/*
 * Restricted-suspension lambda base fixed at arity 2; without a completion, toString renders it as
 * a lambda through Reflection, otherwise it uses the inherited text.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class RestrictedSuspendLambda(
    completion: Continuation<Any?>?
) : RestrictedCoroutineImpl(completion), FunctionBase<Any?> {
    final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
