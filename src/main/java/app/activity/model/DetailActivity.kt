/*
 * Gathers everything a detail view needs about one activity, including a price label made from the
 * price in cents.
 */
package app.activity.model

import app.os.result.formatPrice

data class DetailActivity(
    val id: Int,
    val name: String,
    val description: String,
    val notes: String,
    val accessible: Int,
    val difficulty: Int?,
    val gender: Int,
    val ageRange: ActivityAge,
    val imageUrl: String,
    val organisation: DetailActivityOrganisation,
    val location: DetailLocation?,
    val upcomingSession: UpcomingSession?,
    val categories: List<ChipCategory>,
    val priceInCents: Int?,
) {
    /**
     * Worked out once when the object is built: the cents are divided by 100.0 first, so 1250
     * becomes formatPrice(12.5), and a null price is formatted as 0.0.
     */
    val priceLabel: String = formatPrice((priceInCents ?: 0) / 100.0)
}
