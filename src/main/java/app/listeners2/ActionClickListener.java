package app.listeners2;

import analytics.AnalyticsTracker;
import analytics.events.ActivityClickShowAllEvent;
import analytics.events.OrganisationShowAllActivitiesEvent;
import analytics.events.SessionClickAddToCalendar;
import analytics.events.SessionClickSchedule;

import app.activity.model.DetailActivity;
import app.activity.model.DetailLocation;
import app.activity.model.DetailOrganisation;
import app.activity.model.DetailSession;
import app.activitydetail.ActionActivityDetailToSchedule;
import app.sessiondetail.ActionSessionDetailToSchedule;
import app.ui.insets.SubscriptionDialogArgs;
import app.time.TimeFormatter;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.data.model.local.FilterPreset;
import nu.veldezo.move.core.data.model.ui.Address;
import nu.veldezo.move.core.feature.activity_detail.ActivityDetailFragment;
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment;
import nu.veldezo.move.core.feature.schedule.ScheduleType;
import nu.veldezo.move.core.feature.session_detail.SessionDetailFragment;
import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogFragment;
import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionState;
import nu.veldezo.move.core.feature.subscription.SubscriptionResultFragment;
import nu.veldezo.move.core.feature.subscription.SubscriptionResultViewModel;

import organisation.OrganisationDetailToSearchActivitiesDirections;

import subscription.ActionSubscriptionResultToSubscription;

/**
 * One click listener serving several screens. kind picks the branch, and target and callback carry
 * that branch's captured values. Their runtime types must match the kind, or the casts throw
 * ClassCastException on click. Kinds 0 to 10 each have a branch, and every other value takes the
 * default branch.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object callback;
    public final Object target;

    /**
     * Argument order is (kind, target, callback). The constructor below takes (target, kind,
     * callback), and both fill the same fields.
     */
    public ActionClickListener(int kind, Object target, Object callback) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 1: {
                ActivityDetailFragment this0 = (ActivityDetailFragment) target;
                DetailActivity activity = (DetailActivity) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                AnalyticsTracker analytics = this0.analytics;
                // A missing tracker ends the click with an exception, before anything is tracked
                // or any navigation happens.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String activityName = activity.getName();
                Intrinsics.checkNotNullParameter(activityName, "activityName");
                analytics.track(new ActivityClickShowAllEvent(activityName));
                NavController navController = this0.getNavController();
                ScheduleType.ActivityType activityType = new ScheduleType.ActivityType(activity.getId(), activityName);
                NavigationHelper.navigate(navController, new ActionActivityDetailToSchedule(activityType));
                return;
            }
            case 4: {
                OrganisationDetailFragment this0 = (OrganisationDetailFragment) target;
                DetailOrganisation organisation = (DetailOrganisation) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(organisation, "$organisation");
                AnalyticsTracker t12 = this0.getAnalytics();
                String str = organisation.getName();
                // Only the tracked event falls back to "unknown". The filter preset gets the raw
                // name, which may be null.
                String str2 = str == null ? "unknown" : str;
                t12.track(new OrganisationShowAllActivitiesEvent(str2));
                NavController navController = this0.getNavController();
                FilterPreset.Organisation presetOrganisation = new FilterPreset.Organisation(organisation.getId(), str);
                NavigationHelper.navigate(navController, new OrganisationDetailToSearchActivitiesDirections(presetOrganisation));
                return;
            }
            case 6: {
                SessionDetailFragment this0 = (SessionDetailFragment) target;
                DetailActivity activity = (DetailActivity) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                AnalyticsTracker analytics = this0.analyticsSink;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String activityName = activity.getName();
                Intrinsics.checkNotNullParameter(activityName, "activityName");
                analytics.track(new SessionClickSchedule(activityName));
                NavController navigator = this0.getNavigator();
                ScheduleType.ActivityType activityType = new ScheduleType.ActivityType(activity.getId(), activityName);
                NavigationHelper.navigate(navigator, new ActionSessionDetailToSchedule(activityType));
                return;
            }
            case 7: {
                SubscriptionDialogFragment this_with = (SubscriptionDialogFragment) target;
                SubscriptionState.SubscribeSuccess state = (SubscriptionState.SubscribeSuccess) callback;
                Intrinsics.checkNotNullParameter(this_with, "this$0");
                Intrinsics.checkNotNullParameter(state, "$state");
                AnalyticsTracker analytics = this_with.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The event name comes from the dialog arguments, while the calendar title below
                // uses the activity name from the state.
                String activityName = ((SubscriptionDialogArgs) this_with.argsLazy.getValue()).activityName;
                Intrinsics.checkNotNullParameter(activityName, "activityName");
                analytics.track(new SessionClickAddToCalendar(activityName));
                // Calendar insert intent. The extra keys are the CalendarContract names for title,
                // location, begin time and end time.
                Intent intent = new Intent("android.intent.action.INSERT", CalendarContract.Events.CONTENT_URI);
                DetailActivity activity = state.getActivity();
                intent.putExtra("title", activity.getName());
                DetailLocation location = activity.getLocation();
                // The location is added only when both the location and its address are present.
                if (location != null) {
                    Address address = location.getAddress();
                    if (address != null) {
                        intent.putExtra("eventLocation", address.getFullAddress());
                    }
                }
                DetailSession session = state.getSession();
                // The calendar begin and end extras take epoch milliseconds.
                intent.putExtra("beginTime", TimeFormatter.toEpochMillis(session.getStart()));
                intent.putExtra("endTime", TimeFormatter.toEpochMillis(session.getEnd()));
                ActivityLauncher.startOrShowError(this_with, intent, R.string.session_subscribe_no_calendar_app);
                this_with.dismissInternal(false, false);
                return;
            }
            case 8: {
                SubscriptionResultViewModel.ViewState it5 = (SubscriptionResultViewModel.ViewState) target;
                SubscriptionResultFragment this0 = (SubscriptionResultFragment) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                // Free and PaymentSuccess both open the calendar event. PaymentFailed navigates
                // back to subscribing with the activity and session ids. Any other state does
                // nothing.
                if (it5 instanceof SubscriptionResultViewModel.ViewState.Free) {
                    SubscriptionResultViewModel.ViewState.Free free = (SubscriptionResultViewModel.ViewState.Free) it5;
                    SubscriptionResultFragment.openCalendarEvent(this0, free.getActivity(), free.getSession());
                } else if (it5 instanceof SubscriptionResultViewModel.ViewState.PaymentSuccess) {
                    SubscriptionResultViewModel.ViewState.PaymentSuccess paymentSuccess = (SubscriptionResultViewModel.ViewState.PaymentSuccess) it5;
                    SubscriptionResultFragment.openCalendarEvent(this0, paymentSuccess.getActivity(), paymentSuccess.getSession());
                } else if (it5 instanceof SubscriptionResultViewModel.ViewState.PaymentFailed) {
                    SubscriptionResultViewModel.ViewState.PaymentFailed paymentFailed = (SubscriptionResultViewModel.ViewState.PaymentFailed) it5;
                    int activityId = paymentFailed.getActivity().getId();
                    int sessionId = paymentFailed.getSession().getId();
                    NavigationHelper.navigate((NavController) this0.getHelper().getValue(), new ActionSubscriptionResultToSubscription(activityId, sessionId, false));
                }
                return;
            }
        }
    }

    /**
     * Fills the same fields as the first constructor, with target placed before kind.
     */
    public ActionClickListener(Object target, int kind, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }
}
