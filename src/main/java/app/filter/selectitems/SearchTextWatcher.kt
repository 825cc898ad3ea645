/*
 * Pushes each edit of the search field into the view model's searchQuery. An empty or null text is
 * stored as null, so clearing the field yields no query rather than "".
 */
package app.filter.selectitems

import android.text.Editable
import android.text.TextWatcher
import nu.veldezo.move.core.feature.filter_activities.select_items.FilterSelectItemsFragment

class SearchTextWatcher(
    private val fragment: FilterSelectItemsFragment,
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * Only the text after a change matters here. The other two callbacks do nothing.
     */
    override fun afterTextChanged(text: Editable?) {
        fragment.viewModel.searchQuery.value = text?.toString().takeIf { it?.isNotEmpty() ?: false }
    }
}
