/*
 * Returns one session's payment status straight from sessionApi, without caching.
 */
package app.data.repository2

internal suspend fun SessionRepositoryImpl.retrievePaymentStatus(sessionId: Int) = sessionApi.getPaymentStatus(
    sessionId = sessionId,
)
