/*
 * Returns the API's sessions for the given URL as they are, without storing them.
 */
package app.data.repository2

internal suspend fun CalendarRepositoryImpl.retrieveSessionsByUrl(url: String) =
    api.retrieveSessionsByUrl(url)
