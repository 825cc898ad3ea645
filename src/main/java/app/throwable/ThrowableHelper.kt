/*
 * Adds a suppressed exception through reflection, looking up Throwable.addSuppressed only once. It
 * also returns a new ThreadLocalRandomProvider as the IntSource; both methods are open so
 * subclasses can override them.
 */
package app.throwable

import app.random.IntSource
import app.random.ThreadLocalRandomProvider
import java.lang.reflect.Method

private object SuppressedMethodHolder {
    /**
     * Null when no public addSuppressed(Throwable) method is found, which makes addSuppressed
     * below do nothing.
     */
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        addSuppressedMethod = throwableMethods
            .firstOrNull {
                it.name == "addSuppressed" &&
                        it.parameterTypes.size == 1 &&
                        it.parameterTypes[0] == Throwable::class.java
            }
        throwableMethods.firstOrNull { it.name == "getSuppressed" }
    }
}

internal open class ThrowableHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createDelegate(): IntSource {
        return ThreadLocalRandomProvider()
    }
}
