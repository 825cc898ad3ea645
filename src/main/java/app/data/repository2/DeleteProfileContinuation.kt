/*
 * Deletes the profile through the API without calling the local profile store.
 */
package app.data.repository2

internal suspend fun ProfileRepositoryImpl.deleteProfile() {
    profileApi.deleteProfile()
}
