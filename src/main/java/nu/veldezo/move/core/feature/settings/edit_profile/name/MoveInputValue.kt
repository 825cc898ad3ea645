package nu.veldezo.move.core.feature.settings.edit_profile.name

import nu.veldezo.move.core.components.MoveInput

/** The input's whole text, as the name screen reads and sets it. */
var MoveInput.value: String
    get() = text.toString()
    set(value) = setText(value)
