package nu.veldezo.move.core.feature.profile.tour

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nu.veldezo.move.blijvansport.R

/**
 * The resources assigned to each app tour item.
 *
 * Has no access to resources itself, but instead stores drawable/string resource IDs that the UI should load.
 */
enum class TourItem(
    @field:DrawableRes @param:DrawableRes val imageRes: Int,
    @field:StringRes @param:StringRes val titleRes: Int,
    @field:StringRes @param:StringRes val subtitleRes: Int
) {
    /**
     * Entry order defines ordinal and entries order, so moving FIRST, SECOND or THIRD changes
     * both.
     */
    FIRST(
        R.drawable.tour_1,
        R.string.tour_1_title,
        R.string.tour_1_subtitle
    ),
    SECOND(
        R.drawable.tour_2,
        R.string.tour_2_title,
        R.string.tour_2_subtitle
    ),
    THIRD(
        R.drawable.tour_3,
        R.string.tour_3_title,
        R.string.tour_3_subtitle
    )
}
