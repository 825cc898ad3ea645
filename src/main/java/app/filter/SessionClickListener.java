/*
 * Handles a tap on a session's sign-up button in SessionDetailFragment. It logs a
 * SessionClickSignUp event first. A paid session with an external URL opens that URL in the
 * fragment. Otherwise, when the fragment's MapHost reports ready, it navigates to subscription
 * with the activity id, session id and free flag; when not ready, it routes to the profile unless
 * the profile is already showing. The fragment's analyticsSink must be initialised before a tap.
 */
package app.filter;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsTracker;
import analytics.events.SessionClickSignUp;
import app.activity.model.DetailActivity;
import app.activity.model.DetailSession;
import app.auth.MapHost;
import app.listeners2.NavigationHelper;
import app.sessiondetail.ActionSessionDetailToSubscription;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.feature.session_detail.SessionDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import quanebex.AppExtensionsKt;

/**
 * Click listener of a session's sign-up button, whatever the variant (a time range question's
 * end-time picker is TimeRangeHolder's own listener). Target, first and second must
 * match the casts of the chosen branch, or the click fails with a ClassCastException.
 */
public final class SessionClickListener implements View.OnClickListener {
    /**
     * Only the default branch exists, so every variant runs the sign-up path.
     */
    public final int variant;
    public final Object target;
    public final Object first;
    public final Object second;

    public SessionClickListener(int variant, Object target, Object first, Object second) {
        this.variant = variant;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        switch (variant) {
            default:
                // Sign-up button of a session
                SessionDetailFragment sessionDetailFragment = (SessionDetailFragment) target;
                DetailActivity detailActivity = (DetailActivity) first;
                DetailSession detailSession = (DetailSession) second;
                Intrinsics.checkNotNullParameter(sessionDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(detailActivity, "$activity");
                Intrinsics.checkNotNullParameter(detailSession, "$session");
                AnalyticsTracker analyticsTracker = sessionDetailFragment.analyticsSink;
                if (analyticsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String activityName = detailActivity.getName();
                Intrinsics.checkNotNullParameter(activityName, "activityName");
                analyticsTracker.track(new SessionClickSignUp(activityName));
                Integer price = detailSession.getPriceInCents();
                // A null price counts as 0 and so as free: 1500 gives false, while null or 0 gives
                // true.
                boolean isFree = (price != null ? price.intValue() : 0) == 0;
                if (!isFree) {
                    String externalUrl = detailSession.getExternalUrl();
                    // A paid session without a URL (null or empty) falls through to the in-app
                    // subscription with free set to false.
                    if (!(externalUrl == null || externalUrl.length() == 0)) {
                        AppExtensionsKt.openUrlInFragment(sessionDetailFragment, externalUrl);
                        return;
                    }
                }
                // dialogHelper is read only after the URL check, so a paid session with a URL
                // opens even when it was never set.
                MapHost mapHost = sessionDetailFragment.dialogHelper;
                if (mapHost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authentication");
                    throw null;
                }
                if (mapHost.isReady()) {
                    NavController navigator = sessionDetailFragment.getNavigator();
                    boolean free = isFree;
                    int sessionId = detailSession.getId();
                    int activityId = detailSession.getActivityId();
                    // Arguments are passed in the order activity id, session id, free flag.
                    NavigationHelper.navigate(navigator, new ActionSessionDetailToSubscription(activityId, sessionId, free));
                    return;
                }
                NavController navigator = sessionDetailFragment.getNavigator();
                Bundle bundle = new Bundle();
                Intrinsics.checkNotNullParameter(navigator, "<this>");
                // If there is no current destination, or it lacks the profile action, the tap does
                // nothing further.
                NavDestination currentGraph = navigator.getCurrentDestination();
                if (currentGraph != null) {
                    NavAction destination = currentGraph.getAction(R.id.action_sessionDetail_to_profile);
                    if (destination != null) {
                        NavDestination current = navigator.getCurrentDestination();
                        boolean alreadyThere = false;
                        // Skips navigation when the profile is already the current destination, so
                        // repeated taps do not stack it.
                        if (current != null && current.getId() == destination.getDestinationId()) {
                            alreadyThere = true;
                        }
                        if (!alreadyThere) {
                            navigator.navigate(R.id.action_sessionDetail_to_profile, bundle, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
