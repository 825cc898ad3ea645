package app.listeners2;

import app.activity.model.ChipCategory;
import app.activity.model.DetailActivity;
import app.activity.model.DetailActivityOrganisation;
import app.activitydetail.ActionActivityDetailToCategoryDetail;
import app.main2.ActionToOrganisationDetail;

import analytics.AnalyticsTracker;
import analytics.events.ActivityClickShowAllWithOrganisationEvent;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.move.core.feature.activity_detail.ActivityDetailFragment;
import nu.veldezo.move.core.feature.activity_detail.ActivityDetailViewModel;

/**
 * Same pattern as ActionClickListener: kind selects the branch, and target and callback must have
 * that branch's types. Kind 9 pairs with ActionClickListener kind 9 to toggle the read-more text.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object callback;

    public ItemClickListener(Object target, int kind, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 1: {
                ActivityDetailFragment this0 = (ActivityDetailFragment) target;
                DetailActivityOrganisation organisation = (DetailActivityOrganisation) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(organisation, "$organisation");
                DetailActivity detailActivity = (DetailActivity) ((ActivityDetailViewModel) this0.getViewModel()).getActivityInfo().getValue();
                // The event is tracked only once the activity info holds a name. Navigation to the
                // organisation happens either way.
                String activityName = detailActivity != null ? detailActivity.getName() : null;
                if (activityName != null) {
                    // The tracker is checked only when a name exists. If it is then null, the
                    // click throws before navigating.
                    AnalyticsTracker analytics = this0.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    String organisationName = organisation.getName();
                    Intrinsics.checkNotNullParameter(organisationName, "organisationName");
                    analytics.track(new ActivityClickShowAllWithOrganisationEvent(organisationName, activityName));
                }
                NavigationHelper.navigate(this0.getNavController(), new ActionToOrganisationDetail(organisation.getId()));
                return;
            }
            case 2: {
                ActivityDetailFragment this0 = (ActivityDetailFragment) target;
                ChipCategory category = (ChipCategory) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                NavigationHelper.navigate(this0.getNavController(), new ActionActivityDetailToCategoryDetail(category.getId()));
                return;
            }
        }
    }
}
