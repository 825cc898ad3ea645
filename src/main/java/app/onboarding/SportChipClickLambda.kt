/*
 * Turns a clicked chip's adapter position into its Sport and passes it to the adapter's click
 * callback.
 */
package app.onboarding

class SportChipClickLambda(private val adapter: SportsChipAdapter) : (Int) -> Unit {
    override fun invoke(adapterPosition: Int) {
        val sport = adapter.differ.currentList[adapterPosition]
        adapter.onItemClick(sport)
    }
}
