/*
 * Attaches one throwable to another as suppressed. It uses Throwable.addSuppressed when the SDK
 * level is KitKat or above or cannot be read, and the ThrowableHelper fallback otherwise.
 */
package app.exceptions

import android.os.Build
import app.throwable.ThrowableHelper

open class SuppressedExceptionStrategy : ThrowableHelper() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersionHolder.sdkInt
        if (sdkInt == null || sdkInt >= Build.VERSION_CODES.KITKAT) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkVersionHolder {
        /**
         * Reads SDK_INT by reflection once. A failed lookup, a non-Int value or a value of zero or
         * less becomes null.
         */
        val sdkInt: Int? =
            runCatching {
                    Class.forName("android.os.Build\$VERSION")
                        .getField("SDK_INT")
                        .get(null)
                        .let { return@let it as? Int }
                }
                .getOrNull()
                .takeIf { it != null && it > 0 }
    }
}
