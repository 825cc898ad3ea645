/*
 * Shows the given banner as the banner adapter's only row, or empties that list when the banner is
 * null.
 */
package activities

import nu.veldezo.move.core.data.model.ui.Banner
import nu.veldezo.move.core.feature.activities.ActivitiesFragment

class BannerUpdate(private val fragment: ActivitiesFragment) : (Banner?) -> Unit {
    override fun invoke(banner: Banner?) = with(fragment) {
        bannerAdapter.submitList(banner?.let { listOf(it) } ?: emptyList())
    }
}
