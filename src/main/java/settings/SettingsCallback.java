package settings;

import nu.veldezo.move.core.feature.settings.SettingsFragment;

/**
 * SettingsFragment's members injector (its config bridge). The fragment component implements it,
 * and Hilt_SettingsFragment calls it once, on the first attach.
 */
public interface SettingsCallback {
    void injectFragment(SettingsFragment fragment);
}
