/*
 * Feeds each edit of the email field into the view model's emailState; only afterTextChanged does
 * work.
 */
package app.editprofile.email

import android.text.Editable
import android.text.TextWatcher
import nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailFragment

class EmailTextWatcher(
    val fragment: EditProfileEmailFragment
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int, after: Int
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int, count: Int
    ) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is stored as an empty string rather than null.
        fragment.viewModel.emailState.value = s?.toString().orEmpty()
    }
}
