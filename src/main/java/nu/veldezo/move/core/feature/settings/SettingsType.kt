package nu.veldezo.move.core.feature.settings

/**
 * Settings types for differing between settings items
 */
enum class SettingsType {
    /**
     * Reordering entries changes their ordinals.
     */
    IMAGE,
    HEADER,
    SPACE,
    SWITCH_LOCAL,
    SWITCH_REMOTE,
    SWITCH_NOTIFICATION,
    BUTTON,
    VALUE_BUTTON,
}
