/*
 * Attaches a TextWatcher that ignores the before and during callbacks and passes only the final
 * text after each change.
 */
package quanebex

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addOnTextChanged(onTextChanged: (String) -> Unit) = this.addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable arrives as an empty string.
        onTextChanged(s?.toString().orEmpty())
    }
})
