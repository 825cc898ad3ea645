package locationdetail;

import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment;

/**
 * LocationDetailFragment's members injector. The fragment component implements it, and
 * Hilt_LocationDetailFragment calls it once, on the first attach.
 */
public interface LocationDetailEntryPoint {
    void injectLocationDetailFragment(LocationDetailFragment locationDetailFragment);
}
