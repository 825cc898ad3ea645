package session

/**
 * Signs the user out; a soft logout also removes the profile's avatar.
 */
interface LogoutHandler {
    suspend fun logout(softLogout: Boolean)
}
