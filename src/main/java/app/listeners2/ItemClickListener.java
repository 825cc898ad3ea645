/*
 * Carries out one of twelve click actions chosen by an integer kind, with target and callback cast
 * to the types each branch expects. The actions cover adapter-position clicks, filter-chip events,
 * navigation from detail screens (some with analytics), opening a social link, expanding read-more
 * text and showing register gender popups. Kind 9 expands the text and then replaces the button's
 * listener with ActionClickListener kind 9, which collapses it. A wrong pairing of kind and
 * objects fails with a ClassCastException on click.
 */
package app.listeners2;

import app.activity.model.ChipCategory;
import app.activity.model.DetailActivity;
import app.activity.model.DetailActivityOrganisation;
import app.activity.model.DetailOrganisation;
import app.activity.model.Location;
import app.activity.model.SocialLink;
import app.activitydetail.ActionActivityDetailToCategoryDetail;
import app.adapterdelegate.DelegateViewHolder;
import app.binding.ReadMoreTextviewBinding;
import app.filter.ChipFilterViewHolder;
import app.filter.LocationFilterViewHolder;
import app.filter.model.LocationItem;
import app.filter.model.SportItem;
import app.locationdetail.ActionLocationDetailToSchedule;
import app.main2.ActionToOrganisationDetail;

import analytics.AnalyticsTracker;
import analytics.events.ActivityClickShowAllWithOrganisationEvent;
import analytics.events.OrganisationClickCalendarEvent;
import analytics.events.OrganisationClickSocialEvent;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.move.core.feature.activity_detail.ActivityDetailFragment;
import nu.veldezo.move.core.feature.activity_detail.ActivityDetailViewModel;
import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment;
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment;
import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.feature.schedule.ScheduleType;
import nu.veldezo.shared.components.ReadMoreTextView;
import nu.veldezo.sportid.register.MaterialRegisterFragment;
import nu.veldezo.sportid.register.VeldezoRegisterFragment;

import organisation.OrganisationDetailToScheduleDirections;

import quanebex.AppExtensionsKt;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Kinds 0 to 10 have their own branch; every other value, including 11, runs the default
     * branch.
     */
    public final int kind;
    public final Object target;
    /**
     * Holds the value the chosen branch uses: a callback function, model item, popup or text,
     * depending on kind.
     */
    public final Object callback;

    public ItemClickListener(Object target, int kind, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                RecyclerView.ViewHolder this_safeOnClickListener = (RecyclerView.ViewHolder) target;
                Function1 onClick = (Function1) callback;
                Intrinsics.checkNotNullParameter(this_safeOnClickListener, "$this_safeOnClickListener");
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                // NO_POSITION (-1) means the holder is not bound to an adapter item, so the click
                // is skipped.
                int bindingAdapterPosition = this_safeOnClickListener.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    onClick.invoke(bindingAdapterPosition);
                }
                return;
            }
            case 1: {
                ActivityDetailFragment this0 = (ActivityDetailFragment) target;
                DetailActivityOrganisation organisation = (DetailActivityOrganisation) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(organisation, "$organisation");
                // The activity may not be loaded yet. In that case the name is null, analytics is
                // skipped and navigation still happens.
                DetailActivity detailActivity = (DetailActivity) ((ActivityDetailViewModel) this0.getViewModel()).getActivityInfo().getValue();
                String activityName = detailActivity != null ? detailActivity.getName() : null;
                if (activityName != null) {
                    AnalyticsTracker analytics = this0.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    String organisationName = organisation.getName();
                    // The organisation name must be non-null here, or the check throws before
                    // tracking.
                    Intrinsics.checkNotNullParameter(organisationName, "organisationName");
                    analytics.track(new ActivityClickShowAllWithOrganisationEvent(organisationName, activityName));
                }
                // Navigation runs whether or not the event was tracked.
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
            case 3: {
                DelegateViewHolder this$0 = (ChipFilterViewHolder) target;
                SportItem question = (SportItem) callback;
                ChipFilterViewHolder.Companion companion = ChipFilterViewHolder.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(question, "$question");
                // The chip event reaches the listener only if one is set; otherwise the click has
                // no effect.
                Function1 listener = this$0.getEventListener();
                if (listener != null) {
                    listener.invoke(question);
                    return;
                }
                return;
            }
            case 4: {
                DelegateViewHolder this$02 = (LocationFilterViewHolder) target;
                LocationItem question = (LocationItem) callback;
                LocationFilterViewHolder.Companion companion = LocationFilterViewHolder.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(question, "$question");
                // Same as kind 3, but for location filter items.
                Function1 listener = this$02.getEventListener();
                if (listener != null) {
                    listener.invoke(question);
                    return;
                }
                return;
            }
            case 5: {
                LocationDetailFragment this0 = (LocationDetailFragment) target;
                DetailActivityOrganisation organisation2 = (DetailActivityOrganisation) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                // Only the fragment is null-checked in this branch; the organisation's id goes
                // straight into the navigation action.
                NavController navController = this0.getNavigator();
                int organisationId = organisation2.getId();
                NavigationHelper.navigate(navController, new ActionToOrganisationDetail(organisationId));
                return;
            }
            case 6: {
                LocationDetailFragment this0 = (LocationDetailFragment) target;
                Location location = (Location) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(location, "$location");
                NavController navController = this0.getNavigator();
                // Opens the schedule filtered by this location's id and name.
                ScheduleType.LocationType locationType = new ScheduleType.LocationType(location.getId(), location.getName());
                NavigationHelper.navigate(navController, new ActionLocationDetailToSchedule(locationType));
                return;
            }
            case 7: {
                OrganisationDetailFragment this0 = (OrganisationDetailFragment) target;
                SocialLink socialLink = (SocialLink) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(socialLink, "$socialLink");
                AnalyticsTracker t2 = this0.getAnalytics();
                DetailOrganisation detailOrganisation = this0.getViewModel().getDetail().getValue();
                // The name comes from the view model's current detail; it becomes "unknown" when
                // the detail or its name is null.
                String str = detailOrganisation != null ? detailOrganisation.getName() : null;
                if (str == null) {
                    str = "unknown";
                }
                t2.track(new OrganisationClickSocialEvent(str, socialLink));
                // Tracking happens first, then the social link's URL is opened from the fragment.
                AppExtensionsKt.openUrlInFragment(this0, socialLink.getUrl());
                return;
            }
            case 8: {
                OrganisationDetailFragment this0 = (OrganisationDetailFragment) target;
                DetailOrganisation organisation3 = (DetailOrganisation) callback;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(organisation3, "$organisation");
                AnalyticsTracker t3 = this0.getAnalytics();
                String str2 = organisation3.getName();
                // "unknown" replaces a null name only for analytics; the schedule filter still
                // gets the raw name.
                t3.track(new OrganisationClickCalendarEvent(str2 != null ? str2 : "unknown"));
                NavController navController = this0.getNavController();
                ScheduleType.OrganisationType organisationType = new ScheduleType.OrganisationType(organisation3.getId(), str2);
                NavigationHelper.navigate(navController, new OrganisationDetailToScheduleDirections(organisationType));
                return;
            }
            case 9: {
                ReadMoreTextView this$03 = (ReadMoreTextView) target;
                String currentText = (String) callback;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(currentText, "$currentText");
                // Marks the view as expanded, then animates the text to its full line count.
                this$03.setExpanded(true);
                ReadMoreTextviewBinding binding = this$03.getBinding();
                TextView textView = (TextView) binding.text;
                Intrinsics.checkNotNullExpressionValue(textView, "text");
                ReadMoreTextView.animateHeight(textView, this$03.getLineCount());
                TextView textView2 = (TextView) binding.readMoreButton;
                // The button now reads "read less", and its listener is swapped for the collapse
                // action. Each toggle therefore replaces the other's listener, with no shared
                // state beyond the view itself.
                textView2.setText(R.string.general_read_less);
                textView2.setOnClickListener(new ActionClickListener(this$03, 9, currentText));
                return;
            }
            case 10: {
                MaterialRegisterFragment this0 = (MaterialRegisterFragment) target;
                PopupMenu genderPopup = (PopupMenu) callback;
                MaterialRegisterFragment.Companion companion = MaterialRegisterFragment.Companion;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(genderPopup, "$genderPopup");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The keyboard is hidden through the clicked view before the gender popup is
                // shown.
                AppExtensionsKt.hideKeyboard(this0, it);
                genderPopup.show();
                return;
            }
            // Same flow as kind 10, but for the other register fragment.
            default: {
                VeldezoRegisterFragment this0 = (VeldezoRegisterFragment) target;
                PopupMenu genderPopup = (PopupMenu) callback;
                VeldezoRegisterFragment.Companion companion = VeldezoRegisterFragment.Companion;
                Intrinsics.checkNotNullParameter(this0, "this$0");
                Intrinsics.checkNotNullParameter(genderPopup, "$genderPopup");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                AppExtensionsKt.hideKeyboard(this0, it);
                genderPopup.show();
                return;
            }
        }
    }
}
