/*
 * Carries out one of twelve click actions chosen by an integer kind, using two captured objects
 * whose types depend on that kind. The actions include time-picker results, adapter-position
 * clicks, analytics tracking followed by navigation, a calendar-insert intent, a read-more
 * collapse and showing register popups. Each branch casts target and callback to the types it
 * expects and null-checks them before acting. A wrong pairing of kind and objects fails with a
 * ClassCastException on click.
 */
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
import app.adapterdelegate.DelegateViewHolder;
import app.filter.ChipInputHolder;
import app.filter.model.ChipInputItem;
import app.sessiondetail.ActionSessionDetailToSchedule;
import app.ui.insets.SubscriptionDialogArgs;
import app.time.TimeFormatter;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.PopupMenu;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.time.LocalTime;

import kotlin.jvm.functions.Function1;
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
import nu.veldezo.shared.components.ReadMoreTextView;
import nu.veldezo.sportid.register.MaterialRegisterFragment;
import nu.veldezo.sportid.register.VeldezoRegisterFragment;

import organisation.OrganisationDetailToSearchActivitiesDirections;

import quanebex.AppExtensionsKt;

import subscription.ActionSubscriptionResultToSubscription;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Kinds 0 to 10 each have their own branch; every other value, including 11, falls through to
     * the default register-fragment branch.
     */
    public final int kind;
    /**
     * Roles swap per kind. In kind 3 it is the result function and target is the picker; in kind 8
     * it is the fragment and target is the view state.
     */
    public final Object callback;
    public final Object target;

    /**
     * Argument order (kind, target, callback); the second constructor takes (target, kind,
     * callback) and sets the same fields.
     */
    public ActionClickListener(int kind, Object target, Object callback) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 3: {
                Function1 onSelected = (Function1) callback;
                MaterialTimePicker picker = (MaterialTimePicker) target;
                // Each check throws as soon as a captured value is null, so nothing is invoked
                // with missing state.
                Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
                Intrinsics.checkNotNullParameter(picker, "$this_apply");
                // The modulo keeps the hour inside LocalTime's 0–23 range: for example, 24 becomes
                // 0, while 13 stays 13.
                onSelected.invoke(LocalTime.of(picker.getHour() % 24, picker.getMinute()));
                return;
            }
            case 0: {
                RecyclerView.ViewHolder this_safeOnClickListener = (RecyclerView.ViewHolder) target;
                Function1 onClick = (Function1) callback;
                Intrinsics.checkNotNullParameter(this_safeOnClickListener, "$this_safeOnClickListener");
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                int bindingAdapterPosition = this_safeOnClickListener.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to an
                // adapter item; such clicks are dropped rather than passed on as an invalid index.
                if (bindingAdapterPosition != -1) {
                    onClick.invoke(bindingAdapterPosition);
                }
                return;
            }
            case 1: {
                ActivityDetailFragment this0 = (ActivityDetailFragment) target;
                DetailActivity activity = (DetailActivity) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                AnalyticsTracker analytics = this0.analytics;
                // analytics is an unset lateinit-style field; the helper throws
                // UninitializedPropertyAccessException, so the following throw null is not
                // reached.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String activityName = activity.getName();
                Intrinsics.checkNotNullParameter(activityName, "activityName");
                // Tracking runs before navigation, so the event is recorded even if navigation
                // then fails.
                analytics.track(new ActivityClickShowAllEvent(activityName));
                NavController navController = this0.getNavController();
                ScheduleType.ActivityType activityType = new ScheduleType.ActivityType(activity.getId(), activityName);
                // Opens the schedule filtered by this activity's id and name.
                NavigationHelper.navigate(navController, new ActionActivityDetailToSchedule(activityType));
                return;
            }
            case 2: {
                DelegateViewHolder this$0 = (ChipInputHolder) target;
                ChipInputItem chipInputItem = (ChipInputItem) callback;
                ChipInputHolder.Companion companion = ChipInputHolder.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(chipInputItem, "$question");
                // With no event listener set, the click is ignored.
                Function1 listener = this$0.getEventListener();
                if (listener != null) {
                    listener.invoke(chipInputItem);
                    return;
                }
                return;
            }
            case 4: {
                OrganisationDetailFragment this0 = (OrganisationDetailFragment) target;
                DetailOrganisation organisation = (DetailOrganisation) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(organisation, "$organisation");
                AnalyticsTracker t12 = this0.getAnalytics();
                String str = organisation.getName();
                // A null organisation name is tracked as "unknown", but the preset at the next
                // step receives the raw, possibly null name.
                String str2 = str == null ? "unknown" : str;
                t12.track(new OrganisationShowAllActivitiesEvent(str2));
                NavController navController = this0.getNavController();
                FilterPreset.Organisation presetOrganisation = new FilterPreset.Organisation(organisation.getId(), str);
                NavigationHelper.navigate(navController, new OrganisationDetailToSearchActivitiesDirections(presetOrganisation));
                return;
            }
            case 5: {
                Function1 onClick2 = (Function1) callback;
                String text = (String) target;
                Intrinsics.checkNotNullParameter(onClick2, "$onClick");
                Intrinsics.checkNotNullParameter(text, "$text");
                onClick2.invoke(text);
                return;
            }
            case 6: {
                SessionDetailFragment this0 = (SessionDetailFragment) target;
                DetailActivity activity = (DetailActivity) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // The field read is analyticsSink, though the error message names "analytics".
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
                // The activity name for tracking comes from the dialog's lazily parsed arguments,
                // not from the success state.
                String activityName = ((SubscriptionDialogArgs) this_with.argsLazy.getValue()).activityName;
                Intrinsics.checkNotNullParameter(activityName, "activityName");
                analytics.track(new SessionClickAddToCalendar(activityName));
                // The extras "title", "eventLocation", "beginTime" and "endTime" are the keys the
                // calendar insert action reads.
                Intent intent = new Intent("android.intent.action.INSERT", CalendarContract.Events.CONTENT_URI);
                DetailActivity activity = state.getActivity();
                intent.putExtra("title", activity.getName());
                DetailLocation location = activity.getLocation();
                // The location extra is added only when both the location and its address are
                // present; otherwise the event has no location.
                if (location != null) {
                    Address address = location.getAddress();
                    if (address != null) {
                        intent.putExtra("eventLocation", address.getFullAddress());
                    }
                }
                DetailSession session = state.getSession();
                // Session start and end are converted to epoch milliseconds, the unit the calendar
                // extras expect.
                intent.putExtra("beginTime", TimeFormatter.toEpochMillis(session.getStart()));
                intent.putExtra("endTime", TimeFormatter.toEpochMillis(session.getEnd()));
                // Starts the calendar app, or shows the given message when no app handles the
                // intent.
                ActivityLauncher.startOrShowError(this_with, intent, R.string.session_subscribe_no_calendar_app);
                // The dialog is dismissed after the launch attempt, whether or not a calendar app
                // was found.
                this_with.dismissInternal(false, false);
                return;
            }
            case 8: {
                SubscriptionResultViewModel.ViewState it5 = (SubscriptionResultViewModel.ViewState) target;
                SubscriptionResultFragment this0 = (SubscriptionResultFragment) callback;
                // Only the fragment is null-checked; a null state matches none of the instanceof
                // tests and the click does nothing.
                Intrinsics.checkNotNullParameter(this0, "this$0");
                // Free and PaymentSuccess both open a calendar event for the activity and session;
                // PaymentFailed returns to the subscription screen instead; any other state does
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
                    // The NavController comes from the fragment's lazy helper. The activity and
                    // session ids are passed on, so the subscription screen reopens for the same
                    // session.
                    NavigationHelper.navigate((NavController) this0.getHelper().getValue(), new ActionSubscriptionResultToSubscription(activityId, sessionId, false));
                }
                return;
            }
            case 9: {
                ReadMoreTextView this$02 = (ReadMoreTextView) target;
                String currentText = (String) callback;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(currentText, "$currentText");
                // Collapses the text again; ItemClickListener kind 9 installs this listener after
                // expanding, so the button alternates between the two listeners.
                this$02.showCollapsedText(currentText, true);
                return;
            }
            case 10: {
                MaterialRegisterFragment this0 = (MaterialRegisterFragment) target;
                PopupMenu countryPopup = (PopupMenu) callback;
                MaterialRegisterFragment.Companion companion = MaterialRegisterFragment.Companion;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(countryPopup, "$countryPopup");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The keyboard is hidden through the clicked view before the country popup is
                // shown.
                AppExtensionsKt.hideKeyboard(this0, it);
                countryPopup.show();
                return;
            }
            // Same flow as kind 10, but for the other register fragment.
            default: {
                VeldezoRegisterFragment this0 = (VeldezoRegisterFragment) target;
                PopupMenu countryPopup = (PopupMenu) callback;
                VeldezoRegisterFragment.Companion companion = VeldezoRegisterFragment.Companion;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(countryPopup, "$countryPopup");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                AppExtensionsKt.hideKeyboard(this0, it);
                countryPopup.show();
                return;
            }
        }
    }

    /**
     * Used where target must come first, for example the read-more toggle built in
     * ItemClickListener.
     */
    public ActionClickListener(Object target, int kind, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }
}
