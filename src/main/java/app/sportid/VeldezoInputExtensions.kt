package app.sportid

import androidx.annotation.StringRes
import nu.veldezo.shared.components.VeldezoInput

/*
 * The names the SportID screens use for VeldezoInput's error members.
 */

/** The tint of the error row's background; setting it is setErrorBackgroundColor. */
var VeldezoInput.errorBackgroundColor: Int
    get() = binding.validationBackground.imageTintList?.defaultColor ?: 0
    set(value) = setErrorBackgroundColor(value)

/** The error shown under the input; null or empty hides the error row. */
var VeldezoInput.error: CharSequence?
    get() = binding.errorTextView.text.takeIf { binding.errorTextView.visibility == android.view.View.VISIBLE }
    set(value) = setError(value?.toString())

fun VeldezoInput.showError(@StringRes errorResId: Int) = setError(errorResId)
