/*
 * Text watcher that copies the current-password field into the view model's old-password value
 * after every edit; the other two callbacks do nothing.
 */
package app.password

import android.text.Editable
import android.text.TextWatcher
import nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordFragment

class CurrentPasswordWatcher(
    private val fragment: EditProfilePasswordFragment
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is stored as an empty string, so the value never becomes null.
        fragment.viewModel.oldPassword.value = s?.toString() ?: ""
    }
}
