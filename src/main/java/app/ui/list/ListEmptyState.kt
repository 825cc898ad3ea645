package app.ui.list

import androidx.annotation.StringRes

/**
 * Represents an empty state message that can be shown in a list.
 *
 * @property titleRes The string resource ID for the title of the empty state.
 * @property descriptionRes The string resource ID for the description of the empty state.
 */
data class ListEmptyState(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
)
