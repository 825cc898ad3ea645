package activities;

import nu.veldezo.move.core.feature.activities.ActivitiesFragment;

/**
 * ActivitiesFragment's members injector. The fragment component implements it, and
 * Hilt_ActivitiesFragment calls it once, on the first attach.
 */
public interface ActivitiesCallback {
    void injectActivitiesFragment(ActivitiesFragment activitiesFragment);
}
