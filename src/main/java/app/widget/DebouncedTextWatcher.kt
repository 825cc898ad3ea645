/*
 * Defers onDebounce until the input has had no edits for 500 ms. It does this by rescheduling the
 * runnable on the input's debounceHandler after every change.
 */
package app.widget

import android.text.Editable
import android.text.TextWatcher
import nu.veldezo.shared.components.VeldezoInput

/**
 * Calls [onDebounce] when the user is finished typing after 500ms.
 */
class DebouncedTextWatcher(
    val input: VeldezoInput,
    onDebounce: Runnable
) : TextWatcher {
    val onDebounce: Runnable = onDebounce

    override fun afterTextChanged(editable: Editable?) {
        // Removing the same Runnable cancels any pending run, so a burst of edits produces one
        // call 500 ms after the last one.
        input.debounceHandler.removeCallbacks(onDebounce)
        input.debounceHandler.postDelayed(onDebounce, 500)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) = Unit
}
