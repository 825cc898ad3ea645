package app.auth

import androidx.fragment.app.FragmentActivity

/**
 * The SportID session as the Move screens see it. Both request methods take the host activity and
 * report back through the handler passed in.
 */
interface MapHost {
    fun attach(hostActivity: FragmentActivity, onCompleted: (String?) -> Unit)

    fun detach()

    fun isReady(): Boolean

    suspend fun await()

    fun show(hostActivity: FragmentActivity, onCompleted: (String?) -> Unit)

    /** Whether a SportID account is signed in (the same as [isReady]). */
    fun isLoggedIn(): Boolean = isReady()

    val isAuthenticated: Boolean get() = isReady()
}
