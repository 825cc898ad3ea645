/*
 * Handles a tap on a session's subscription button in SessionDetailFragment. It logs a
 * SessionClickSignOut event, then reads a JSON-encoded AuthToken stored under "token" in the
 * default shared preferences. With a token, it navigates to the subscription dialog, passing the
 * activity name, session id and subscribed flag. Without a token, it routes to the profile
 * destination through action_sessionDetail_to_profile unless that destination is already showing.
 * The fragment's analyticsSink and AndroidUtils.defaultPreferences and moshi must be initialised
 * before a tap, or the click throws an uninitialized-property exception.
 */
package app.filter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.squareup.moshi.Moshi;

import analytics.AnalyticsTracker;
import analytics.events.SessionClickSignOut;
import app.activity.model.DetailActivity;
import app.activity.model.DetailSession;
import app.listeners2.NavigationHelper;
import app.sessiondetail.ActionSessionDetailToSubscriptionDialogFragment;
import json.JsonDecoder;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.feature.session_detail.SessionDetailFragment;
import nu.veldezo.sportid.data.model.AuthToken;
import kotlin.jvm.internal.Intrinsics;
import app.util.AndroidUtils;

/**
 * Click listener of a session's subscription button, whatever the variant (a time range question's
 * start-time picker is TimeRangeHolder's own listener). Target, first and second
 * must match the casts of the chosen branch.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * The switch has only a default branch, so every value of variant takes the same path.
     */
    public final int variant;
    /**
     * Cast to SessionDetailFragment on click, with first cast to DetailActivity and second to
     * DetailSession.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    public ActivityClickListener(int variant, Object target, Object first, Object second) {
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
                // Subscription button of a session; needs a stored login token
                SessionDetailFragment sessionDetailFragment = (SessionDetailFragment) target;
                DetailActivity detailActivity = (DetailActivity) first;
                DetailSession detailSession = (DetailSession) second;
                // Each check throws at click time if the captured reference is null.
                Intrinsics.checkNotNullParameter(sessionDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(detailActivity, "$activity");
                Intrinsics.checkNotNullParameter(detailSession, "$session");
                // A null sink skips the whole block and reaches the throw at the end, so nothing
                // is tracked or navigated.
                AnalyticsTracker analyticsTracker = sessionDetailFragment.analyticsSink;
                if (analyticsTracker != null) {
                    String activityName = detailActivity.getName();
                    Intrinsics.checkNotNullParameter(activityName, "activityName");
                    // The event is logged before the token lookup, so every tap is tracked,
                    // whether the user is logged in or not.
                    analyticsTracker.track(new SessionClickSignOut(activityName));
                    SharedPreferences sharedPreferences = AndroidUtils.defaultPreferences;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                        throw null;
                    }
                    AuthToken authToken = null;
                    // A missing key leaves authToken null, which leads to the profile route below.
                    String string = sharedPreferences.getString("token", null);
                    if (string != null) {
                        Moshi moshi = AndroidUtils.moshi;
                        if (moshi != null) {
                            // The stored string is turned back into an AuthToken through a Moshi
                            // adapter; if decoding yields null, the user is also sent to the
                            // profile.
                            authToken = (AuthToken) new JsonDecoder(moshi.adapter(AuthToken.class)).decode(string);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("moshi");
                            throw null;
                        }
                    }
                    if (authToken != null) {
                        NavController navigator = sessionDetailFragment.getNavigator();
                        boolean subscribed = detailSession.getSubscribed();
                        int sessionId = detailSession.getId();
                        // The subscribed flag travels with the session id, so the dialog receives
                        // the session's current state.
                        NavigationHelper.navigate(navigator, new ActionSessionDetailToSubscriptionDialogFragment(activityName, sessionId, subscribed));
                        return;
                    }
                    // No token: the user is sent to the profile screen instead.
                    NavController navigator = sessionDetailFragment.getNavigator();
                    Bundle bundle = new Bundle();
                    Intrinsics.checkNotNullParameter(navigator, "<this>");
                    // The action is looked up on the current destination; if there is no current
                    // destination, or it defines no such action, the tap does nothing.
                    NavDestination currentGraph = navigator.getCurrentDestination();
                    if (currentGraph != null) {
                        NavAction destination = currentGraph.getAction(R.id.action_sessionDetail_to_profile);
                        if (destination != null) {
                            NavDestination current = navigator.getCurrentDestination();
                            boolean alreadyThere = false;
                            // Comparing the current id with the action's target id keeps a
                            // repeated tap from pushing the profile a second time.
                            if (current != null && current.getId() == destination.getDestinationId()) {
                                alreadyThere = true;
                            }
                            if (!alreadyThere) {
                                // Navigates with an empty argument bundle and no navigation
                                // options.
                                navigator.navigate(R.id.action_sessionDetail_to_profile, bundle, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached only when analyticsSink was never set.
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
        }
    }
}
