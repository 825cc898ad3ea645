package profile.handlers;

import nu.veldezo.move.core.feature.profile.ProfileFragment;

/**
 * ProfileFragment's members injector (its tracker and authentication). The fragment component
 * implements it, and Hilt_ProfileFragment calls it once, on the first attach.
 */
public interface ProfileComponent {
    void inject(ProfileFragment fragment);
}
