/*
 * Callback contract that receives a FilterActivitiesFragment to bind to.
 */
package app.filter2;

import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment;

public interface FilterActivitiesCallback {
    void bindFragment(FilterActivitiesFragment filterActivitiesFragment);
}
