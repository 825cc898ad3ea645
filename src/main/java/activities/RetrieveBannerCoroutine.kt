/*
 * Fetches the banner and mirrors its loading states into isLoading. A received BannerDTO becomes a
 * Banner with its background colour string parsed into a colour int, and that Banner is emitted to
 * selectedItem. Failures go to the third handler.
 */
package activities

import android.graphics.Color
import app.listeners2.collectResult
import logging.ErrorLogger
import nu.veldezo.move.core.data.model.dto.BannerDTO
import nu.veldezo.move.core.data.model.ui.Banner
import nu.veldezo.move.core.feature.activities.ActivitiesViewModel
import nu.veldezo.shared.data.model.NetworkError

suspend fun ActivitiesViewModel.retrieveBanner() {
    activityRepository.getBanner().collectResult(
            isLoading::emit,
            { banner: BannerDTO ->
                selectedItem.emit(
                    Banner(
                        banner.title,
                        banner.subtitle,
                        banner.url,
                        banner.imageUrl,
                        Color.parseColor(banner.backgroundColor)
                    )
                )
            },
            { error: NetworkError ->
                // A 404 means there is no banner to show
                if (error.code == 404) {
                    selectedItem.emit(null)
                } else {
                    // Any other error code leaves selectedItem as it was and is only reported.
                    ErrorLogger.report(error)
                }
            }
    )
}
