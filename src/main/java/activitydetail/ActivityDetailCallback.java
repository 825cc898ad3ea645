package activitydetail;

import nu.veldezo.move.core.feature.activity_detail.ActivityDetailFragment;

/**
 * ActivityDetailFragment's members injector. The fragment component implements it, and
 * Hilt_ActivityDetailFragment calls it once, on the first attach.
 */
public interface ActivityDetailCallback {
    void injectActivityDetailFragment(ActivityDetailFragment activityDetailFragment);
}
