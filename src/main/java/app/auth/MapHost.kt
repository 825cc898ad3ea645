package app.auth

import androidx.fragment.app.q_2
import profile.handlers.EmailResultHandler
import profile.handlers.EmailVerificationResultHandler

/**
 * Both request methods take a q_2 activity and report back through the handler passed in.
 */
interface MapHost {
    fun requestEmail(activity: q_2, handler: EmailResultHandler)

    fun reset()

    fun isAvailable(): Boolean

    fun resolve(request: Request): Any?

    fun requestEmailVerification(activity: q_2, handler: EmailVerificationResultHandler)
}
