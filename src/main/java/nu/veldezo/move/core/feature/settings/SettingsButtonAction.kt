/*
 * Each settings button action carries the string resource used as its title.
 * SettingsFragment.handleButtonAction switches on these values to decide what a click does.
 */
package nu.veldezo.move.core.feature.settings

import androidx.annotation.StringRes
import nu.veldezo.move.blijvansport.R

/**
 * Actions for a Settings button
 *
 * @property titleRes The title
 */
enum class SettingsButtonAction(
    @StringRes val titleRes: Int,
) {
    EDIT_PROFILE(R.string.settings_edit_profile),
    PREFERENCES(R.string.settings_preferences),
    NOTIFICATIONS(R.string.settings_notifications),
    LOG_OUT(R.string.settings_log_out),
    FEATURES(R.string.settings_features),
    APPEARANCE(R.string.settings_appearance),
    PRIVACY_POLICY(R.string.settings_privacy_policy),
    FEEDBACK(R.string.settings_feedback),
    TERMS_OF_USE(R.string.settings_terms_of_use),
    ABOUT(R.string.settings_about_this_version),

    FAQ(R.string.settings_help_faq),
    NEWS(R.string.settings_news),

    DELETE_PROFILE(R.string.settings_delete_profile),

    // value edit buttons
    IMAGE(R.string.settings_edit_profile_image),
    /**
     * The value edit entries from IMAGE down to POSTAL_CODE have no branch of their own in
     * SettingsFragment.handleButtonAction. They fall through to its else branch, so a click on
     * them there does nothing.
     */
    NAME(R.string.settings_edit_profile_name),
    DATE_OF_BIRTH(R.string.settings_edit_profile_date_of_birth),
    EMAIL(R.string.settings_edit_profile_email),
    PASSWORD(R.string.settings_edit_profile_password),
    NATIONALITY(R.string.settings_edit_profile_nationality),
    GENDER(R.string.settings_edit_profile_gender),
    POSTAL_CODE(R.string.settings_edit_profile_postal_code),
}
