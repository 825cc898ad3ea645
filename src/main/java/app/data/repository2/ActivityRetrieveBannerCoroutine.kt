/*
 * Fetches the activity banner from the API and returns it without storing it.
 */
package app.data.repository2

import nu.veldezo.move.core.data.model.dto.BannerDTO as ActivityBannerDTO

suspend fun ActivityRepositoryImpl.retrieveBanner(): ActivityBannerDTO {
    val p = api.getBanner()
    return p
}
