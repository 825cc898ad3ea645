/*
 * After every text change, exactly one of two views in the input's binding is made visible. The
 * empty-state view shows when the text is empty, and the non-empty view shows otherwise.
 */
package app.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import nu.veldezo.shared.components.VeldezoInput

/**
 * Toggles the EmptyState of a [VeldezoInput] when the text is changed
 */
class EmptyStateTextWatcher(val input: VeldezoInput) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Reads the input's current text instead of the editable argument.
        val isEmpty = input.text.length == 0
        input.binding.emptyStateView.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        input.binding.nonEmptyStateView.visibility =
            if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) = Unit
}
