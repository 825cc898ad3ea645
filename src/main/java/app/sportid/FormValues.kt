package app.sportid

import androidx.lifecycle.SavedStateHandle

/**
 * The SportID form's saved state as the screens write it: value first, key second.
 */
class FormValues(private val handle: SavedStateHandle) {
    fun set(value: Any?, key: String) {
        handle[key] = value
    }
}
