/*
 * A list header with a title, an optional action label and ordering strings.
 */
package app.ui.list

import androidx.annotation.StringRes

data class ListHeader(
    @StringRes val titleRes: Int,
    @StringRes val actionRes: Int? = null,
    val orderField: String = "",
    val orderDirection: String = ""
)
