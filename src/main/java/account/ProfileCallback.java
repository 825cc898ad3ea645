package account;

import nu.veldezo.move.core.feature.settings.notifications.SettingsNotificationsFragment;

/**
 * SettingsNotificationsFragment's members injector (the fragment has no injected members). The
 * fragment component implements it, and Hilt_SettingsNotificationsFragment calls it once, on the
 * first attach.
 */
public interface ProfileCallback {
    void injectSettingsNotificationsFragment(SettingsNotificationsFragment fragment);
}
