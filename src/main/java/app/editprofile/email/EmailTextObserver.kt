/*
 * Copies the email of each non-null observed Profile into the fragment's email input field.
 */
package app.editprofile.email

import androidx.lifecycle.Observer
import nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailFragment
import app.activity.model.Profile

class EmailTextObserver<T : Any>(
    val fragment: EditProfileEmailFragment
) : Observer<T?> {
    override fun onChanged(value: T?) {
        value?.let {
            // A value that is not a Profile throws ClassCastException here.
            fragment.binding.emailInput.setText((it as Profile).email)
        }
    }
}
