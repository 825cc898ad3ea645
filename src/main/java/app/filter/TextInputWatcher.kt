/*
 * Forwards each finished edit of a text filter to its view holder, refreshing the end icon and
 * dispatching the text, while the other two TextWatcher callbacks do nothing.
 */
package app.filter

import android.text.Editable
import android.text.TextWatcher
import app.filter.model.TextInputItem

class TextInputWatcher(
    private val viewHolder: TextInputViewHolder,
    private val item: TextInputItem
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(text: Editable?) {
        viewHolder.updateEndIcon(text?.toString() ?: "", item)
        viewHolder.dispatchClick(item, "$text")
    }
}
