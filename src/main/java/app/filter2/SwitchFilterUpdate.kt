package app.filter2

import app.filter.model.SwitchItem
import nu.veldezo.move.core.feature.filter_activities.FilterKeys
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter

class SwitchFilterUpdate(
    private val item: SwitchItem,
    private val enabled: Boolean?,
) : (MoveActivityFilter) -> MoveActivityFilter {

    /**
     * The switch's key names the flag it sets; a switch turned off sets no filter (null). Other
     * keys leave the filter as it is.
     */
    override fun invoke(existingFilter: MoveActivityFilter): MoveActivityFilter {
        val flag = enabled?.takeIf { it }
        return when (item.key) {
            FilterKeys.IS_SUITABLE_FOR_DISABILITY -> existingFilter.copy(isSuitableForDisability = flag)
            FilterKeys.IS_FREE -> existingFilter.copy(isFree = flag)
            FilterKeys.IS_WITH_FRIENDS -> existingFilter.copy(isWithFriends = flag)
            else -> existingFilter
        }
    }
}
