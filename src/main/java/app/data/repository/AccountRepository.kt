package app.data.repository

import app.listeners2.SessionListener
import app.data.repository2.AuthRepository
import kotlinx.coroutines.flow.c0_2

interface AccountRepository {

    fun observeAccount(accountId: Int): c0_2

    fun getAccountSettings(): c0_2

    /**
     * deleteAccount and updateAccountDetails suspend and return nothing; the other calls return
     * c0_2.
     */
    suspend fun deleteAccount()

    fun updatePassword(password: String): c0_2

    fun updateEmail(email: String): c0_2

    suspend fun updateAccountDetails()

    /**
     * Takes a whole LoadRequest state, not a plain value.
     */
    fun updateNotificationLoad(loadRequest: LoadRequest): c0_2

    fun getSessionRepository(): SessionListener

    fun getAuthRepository(): AuthRepository
}
