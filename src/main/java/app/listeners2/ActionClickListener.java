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
import app.filter.ChipInputHolder;
import app.filter.TimeRangeHolder;
import app.filter.model.ChipInputItem;
import app.questions.QuestionViewHolder;
import app.sessiondetail.ActionSessionDetailToSchedule;
import app.subscriptiondialog.SubscriptionDialogArgs;
import app.time.TimeFormatter;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.time.LocalTime;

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
import nu.veldezo.shared.components.ReadMoreTextView;
import nu.veldezo.sportid.register.MaterialRegisterFragment;
import nu.veldezo.sportid.register.VeldezoRegisterFragment;

import organisation.OrganisationDetailToSearchActivitiesDirections;

import quanebex.AppExtensionsKt;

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
    public ActionClickListener(int kind, Object target, zc.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 3: {
                zc.l_2 onSelected = (zc.l_2) callback;
                MaterialTimePicker picker = (MaterialTimePicker) target;
                int viewType = TimeRangeHolder.VIEW_TYPE;
                ad.k_2.f(onSelected, "$onSelected");
                ad.k_2.f(picker, "$this_apply");
                com.google.android.material.timepicker.g_2 time = picker.Z0;
                // LocalTime.of accepts hours 0 to 23 only, so the hour is reduced modulo 24; 24
                // becomes 0, which is midnight.
                onSelected.m(LocalTime.of(time.t % 24, time.u));
                return;
            }
            case 0: {
                RecyclerView.c0_2 this_safeOnClickListener = (RecyclerView.c0_2) target;
                zc.l_2 onClick = (zc.l_2) callback;
                ad.k_2.f(this_safeOnClickListener, "$this_safeOnClickListener");
                ad.k_2.f(onClick, "$onClick");
                int bindingAdapterPosition = this_safeOnClickListener.d();
                // A position of -1 is dropped, so onClick never receives it. Any other value is
                // passed on.
                if (bindingAdapterPosition != -1) {
                    onClick.m(bindingAdapterPosition);
                }
                return;
            }
            case 1: {
                ActivityDetailFragment this0 = (ActivityDetailFragment) target;
                DetailActivity activity = (DetailActivity) callback;
                gd.f<Object>[] properties = ActivityDetailFragment.properties;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(activity, "$activity");
                AnalyticsTracker analytics = this0.analytics;
                // A missing tracker ends the click with an exception, before anything is tracked
                // or any navigation happens.
                if (analytics == null) {
                    ad.k_2.m("analytics");
                    throw null;
                }
                String activityName = activity.name;
                ad.k_2.f(activityName, "activityName");
                analytics.track(new ActivityClickShowAllEvent(activityName));
                i1.m_2 navController = this0.getNavController();
                ScheduleType.ActivityType activityType = new ScheduleType.ActivityType(activity.id, activityName);
                NavigationHelper.navigate(navController, new ActionActivityDetailToSchedule(activityType));
                return;
            }
            case 2: {
                QuestionViewHolder this$0 = (ChipInputHolder) target;
                ChipInputItem chipInputItem = (ChipInputItem) callback;
                ChipInputHolder.Companion companion = ChipInputHolder.Companion;
                ad.k_2.f(this$0, "this$0");
                ad.k_2.f(chipInputItem, "$question");
                // With no listener set, the click is ignored.
                zc.l_2 listener = this$0.eventListener;
                if (listener != null) {
                    listener.m(chipInputItem);
                    return;
                }
                return;
            }
            case 4: {
                OrganisationDetailFragment this0 = (OrganisationDetailFragment) target;
                DetailOrganisation organisation = (DetailOrganisation) callback;
                gd.f<Object>[] bindingProperties = OrganisationDetailFragment.bindingProperties;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(organisation, "$organisation");
                AnalyticsTracker t12 = this0.getAnalytics();
                String str = organisation.name;
                // Only the tracked event falls back to "unknown". The filter preset gets the raw
                // name, which may be null.
                String str2 = str == null ? "unknown" : str;
                t12.track(new OrganisationShowAllActivitiesEvent(str2));
                i1.m_2 navController = (i1.m_2) this0.navController.getValue();
                FilterPreset.Organisation presetOrganisation = new FilterPreset.Organisation(organisation.id, str);
                NavigationHelper.navigate(navController, new OrganisationDetailToSearchActivitiesDirections(presetOrganisation));
                return;
            }
            case 5: {
                zc.l_2 onClick2 = (zc.l_2) callback;
                String text = (String) target;
                gd.f<Object>[] bindingProperties = OrganisationDetailFragment.bindingProperties;
                ad.k_2.f(onClick2, "$onClick");
                ad.k_2.f(text, "$text");
                onClick2.m(text);
                return;
            }
            case 6: {
                SessionDetailFragment this0 = (SessionDetailFragment) target;
                DetailActivity activity = (DetailActivity) callback;
                gd.f<Object>[] delegatedProperties = SessionDetailFragment.delegatedProperties;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(activity, "$activity");
                AnalyticsTracker analytics = this0.analytics;
                if (analytics == null) {
                    ad.k_2.m("analytics");
                    throw null;
                }
                String activityName = activity.name;
                ad.k_2.f(activityName, "activityName");
                analytics.track(new SessionClickSchedule(activityName));
                i1.m_2 navigator = this0.getNavigator();
                ScheduleType.ActivityType activityType = new ScheduleType.ActivityType(activity.id, activityName);
                NavigationHelper.navigate(navigator, new ActionSessionDetailToSchedule(activityType));
                return;
            }
            case 7: {
                SubscriptionDialogFragment this_with = (SubscriptionDialogFragment) target;
                SubscriptionState.SubscribeSuccess state = (SubscriptionState.SubscribeSuccess) callback;
                gd.f<Object>[] properties = SubscriptionDialogFragment.PROPERTIES;
                ad.k_2.f(this_with, "this$0");
                ad.k_2.f(state, "$state");
                AnalyticsTracker analytics = this_with.analytics;
                if (analytics == null) {
                    ad.k_2.m("analytics");
                    throw null;
                }
                // The event name comes from the dialog arguments, while the calendar title below
                // uses the activity name from the state.
                String activityName = ((SubscriptionDialogArgs) this_with.args.getValue()).activityName;
                ad.k_2.f(activityName, "activityName");
                analytics.track(new SessionClickAddToCalendar(activityName));
                // Calendar insert intent. The extra keys are the CalendarContract names for title,
                // location, begin time and end time.
                Intent intent = new Intent("android.intent.action.INSERT", CalendarContract.Events.CONTENT_URI);
                DetailActivity activity = state.activity;
                intent.putExtra("title", activity.name);
                DetailLocation location = activity.location;
                // The location is added only when both the location and its address are present.
                if (location != null) {
                    Address address = location.address;
                    if (address != null) {
                        intent.putExtra("eventLocation", address.fullAddress);
                    }
                }
                DetailSession session = state.session;
                // The calendar begin and end extras take epoch milliseconds.
                intent.putExtra("beginTime", TimeFormatter.toEpochMillis(session.start));
                intent.putExtra("endTime", TimeFormatter.toEpochMillis(session.end));
                ActivityLauncher.startOrShowError(this_with, intent, R.string.session_subscribe_no_calendar_app);
                this_with.i0(false, false);
                return;
            }
            case 8: {
                SubscriptionResultViewModel.ViewState it5 = (SubscriptionResultViewModel.ViewState) target;
                SubscriptionResultFragment this0 = (SubscriptionResultFragment) callback;
                ad.k_2.f(this0, "this$0");
                // Free and PaymentSuccess both open the calendar event. PaymentFailed navigates
                // back to subscribing with the activity and session ids. Any other state does
                // nothing.
                if (it5 instanceof SubscriptionResultViewModel.ViewState.Free) {
                    SubscriptionResultViewModel.ViewState.Free free = (SubscriptionResultViewModel.ViewState.Free) it5;
                    SubscriptionResultFragment.openCalendarEvent(this0, free.activity, free.session);
                } else if (it5 instanceof SubscriptionResultViewModel.ViewState.PaymentSuccess) {
                    SubscriptionResultViewModel.ViewState.PaymentSuccess paymentSuccess = (SubscriptionResultViewModel.ViewState.PaymentSuccess) it5;
                    SubscriptionResultFragment.openCalendarEvent(this0, paymentSuccess.activity, paymentSuccess.session);
                } else if (it5 instanceof SubscriptionResultViewModel.ViewState.PaymentFailed) {
                    SubscriptionResultViewModel.ViewState.PaymentFailed paymentFailed = (SubscriptionResultViewModel.ViewState.PaymentFailed) it5;
                    int activityId = paymentFailed.activity.id;
                    int sessionId = paymentFailed.session.id;
                    gd.f<Object>[] delegates = SubscriptionResultFragment.delegates;
                    NavigationHelper.navigate((i1.m_2) this0.helper.getValue(), new ActionSubscriptionResultToSubscription(activityId, sessionId));
                }
                return;
            }
            case 9: {
                ReadMoreTextView this$02 = (ReadMoreTextView) target;
                String currentText = (String) callback;
                int defaultValue = ReadMoreTextView.DEFAULT_VALUE;
                ad.k_2.f(this$02, "this$0");
                ad.k_2.f(currentText, "$currentText");
                // This is the collapse step. ItemClickListener kind 9 sets this listener on the
                // toggle after expanding.
                this$02.showCollapsedText(currentText, true);
                return;
            }
            case 10: {
                MaterialRegisterFragment this0 = (MaterialRegisterFragment) target;
                PopupMenu countryPopup = (PopupMenu) callback;
                MaterialRegisterFragment.Companion companion = MaterialRegisterFragment.Companion;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(countryPopup, "$countryPopup");
                ad.k_2.e(it, "it");
                // The keyboard is hidden before the popup opens.
                AppExtensionsKt.hideKeyboard(this0, it);
                countryPopup.show();
                return;
            }
            // Reached by any kind outside 0 to 10, not only 11. Opens the country popup of the
            // other register fragment.
            default: {
                VeldezoRegisterFragment this0 = (VeldezoRegisterFragment) target;
                PopupMenu countryPopup = (PopupMenu) callback;
                VeldezoRegisterFragment.Companion companion = VeldezoRegisterFragment.Companion;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(countryPopup, "$countryPopup");
                ad.k_2.e(it, "it");
                AppExtensionsKt.hideKeyboard(this0, it);
                countryPopup.show();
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
