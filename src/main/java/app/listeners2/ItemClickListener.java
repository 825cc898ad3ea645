package app.listeners2;

import app.activity.model.ChipCategory;
import app.activity.model.DetailActivity;
import app.activity.model.DetailActivityOrganisation;
import app.activity.model.DetailOrganisation;
import app.activity.model.Location2;
import app.activity.model.SocialLink;
import app.activitydetail.ActionActivityDetailToCategoryDetail;
import app.binding.ReadMoreTextBinding;
import app.filter.ChipFilterViewHolder;
import app.filter.LocationFilterViewHolder;
import app.filter.model.ChipFilterQuestion;
import app.filter.model.LocationFilterQuestion;
import app.locationdetail.ActionLocationDetailToSchedule;
import app.main2.ActionToOrganisationDetail;
import app.questions.QuestionViewHolder;

import analytics.AnalyticsTracker;
import analytics.events.ActivityClickShowAllWithOrganisationEvent;
import analytics.events.OrganisationClickCalendarEvent;
import analytics.events.OrganisationClickSocialEvent;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.feature.activity_detail.ActivityDetailFragment;
import nu.veldezo.move.core.feature.activity_detail.ActivityDetailViewModel;
import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment;
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment;
import nu.veldezo.move.core.feature.schedule.ScheduleType;
import nu.veldezo.shared.components.ReadMoreTextView;
import nu.veldezo.sportid.register.MaterialRegisterFragment;
import nu.veldezo.sportid.register.VeldezoRegisterFragment;

import organisation.OrganisationDetailToScheduleDirections;

import quanebex.AppExtensionsKt;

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
            case 0: {
                RecyclerView.c0_2 this_safeOnClickListener = (RecyclerView.c0_2) target;
                zc.l_2 onClick = (zc.l_2) callback;
                ad.k_2.f(this_safeOnClickListener, "$this_safeOnClickListener");
                ad.k_2.f(onClick, "$onClick");
                // A position of -1 is dropped. Any other value goes to onClick.
                int bindingAdapterPosition = this_safeOnClickListener.d();
                if (bindingAdapterPosition != -1) {
                    onClick.m(bindingAdapterPosition);
                }
                return;
            }
            case 1: {
                ActivityDetailFragment this0 = (ActivityDetailFragment) target;
                DetailActivityOrganisation organisation = (DetailActivityOrganisation) callback;
                gd.f<Object>[] properties = ActivityDetailFragment.properties;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(organisation, "$organisation");
                DetailActivity detailActivity = (DetailActivity) ((ActivityDetailViewModel) this0.viewModelLazy.getValue()).activityInfo.d();
                // The event is tracked only once the activity info holds a name. Navigation to the
                // organisation happens either way.
                String activityName = detailActivity != null ? detailActivity.name : null;
                if (activityName != null) {
                    // The tracker is checked only when a name exists. If it is then null, the
                    // click throws before navigating.
                    AnalyticsTracker analytics = this0.analytics;
                    if (analytics == null) {
                        ad.k_2.m("analytics");
                        throw null;
                    }
                    String organisationName = organisation.name;
                    ad.k_2.f(organisationName, "organisationName");
                    analytics.track(new ActivityClickShowAllWithOrganisationEvent(organisationName, activityName));
                }
                NavigationHelper.navigate(this0.getNavController(), new ActionToOrganisationDetail(organisation.id));
                return;
            }
            case 2: {
                ActivityDetailFragment this0 = (ActivityDetailFragment) target;
                ChipCategory category = (ChipCategory) callback;
                gd.f<Object>[] properties = ActivityDetailFragment.properties;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(category, "$category");
                NavigationHelper.navigate(this0.getNavController(), new ActionActivityDetailToCategoryDetail(category.chipCategoryId));
                return;
            }
            case 3: {
                QuestionViewHolder this$0 = (ChipFilterViewHolder) target;
                ChipFilterQuestion question = (ChipFilterQuestion) callback;
                ChipFilterViewHolder.Companion companion = ChipFilterViewHolder.Companion;
                ad.k_2.f(this$0, "this$0");
                ad.k_2.f(question, "$question");
                // With no listener set, the click is ignored.
                zc.l_2 listener = this$0.eventListener;
                if (listener != null) {
                    listener.m(question);
                    return;
                }
                return;
            }
            case 4: {
                QuestionViewHolder this$02 = (LocationFilterViewHolder) target;
                LocationFilterQuestion question = (LocationFilterQuestion) callback;
                LocationFilterViewHolder.Companion companion = LocationFilterViewHolder.Companion;
                ad.k_2.f(this$02, "this$0");
                ad.k_2.f(question, "$question");
                // With no listener set, the click is ignored.
                zc.l_2 listener = this$02.eventListener;
                if (listener != null) {
                    listener.m(question);
                    return;
                }
                return;
            }
            case 5: {
                LocationDetailFragment this0 = (LocationDetailFragment) target;
                DetailActivityOrganisation organisation2 = (DetailActivityOrganisation) callback;
                gd.f<Object>[] bindingProperties = LocationDetailFragment.BINDING_PROPERTIES;
                ad.k_2.f(this0, "this$0");
                i1.m_2 navController = this0.getNavController();
                int organisationId = organisation2.id;
                NavigationHelper.navigate(navController, new ActionToOrganisationDetail(organisationId));
                return;
            }
            case 6: {
                LocationDetailFragment this0 = (LocationDetailFragment) target;
                Location2 location = (Location2) callback;
                gd.f<Object>[] bindingProperties = LocationDetailFragment.BINDING_PROPERTIES;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(location, "$location");
                i1.m_2 navController = this0.getNavController();
                ScheduleType.LocationType locationType = new ScheduleType.LocationType(location.id, location.name);
                NavigationHelper.navigate(navController, new ActionLocationDetailToSchedule(locationType));
                return;
            }
            case 7: {
                OrganisationDetailFragment this0 = (OrganisationDetailFragment) target;
                SocialLink socialLink = (SocialLink) callback;
                gd.f<Object>[] bindingProperties = OrganisationDetailFragment.bindingProperties;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(socialLink, "$socialLink");
                AnalyticsTracker t2 = this0.getAnalytics();
                DetailOrganisation detailOrganisation = (DetailOrganisation) this0.getViewModel().organisation.d();
                String str = detailOrganisation != null ? detailOrganisation.name : null;
                // Falls back to "unknown" when the organisation has not loaded or has no name. The
                // link is opened either way.
                if (str == null) {
                    str = "unknown";
                }
                t2.track(new OrganisationClickSocialEvent(str, socialLink));
                AppExtensionsKt.openUrlInFragment(this0, socialLink.url);
                return;
            }
            case 8: {
                OrganisationDetailFragment this0 = (OrganisationDetailFragment) target;
                DetailOrganisation organisation3 = (DetailOrganisation) callback;
                gd.f<Object>[] bindingProperties = OrganisationDetailFragment.bindingProperties;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(organisation3, "$organisation");
                AnalyticsTracker t3 = this0.getAnalytics();
                String str2 = organisation3.name;
                // "unknown" is used only for the event. The schedule type gets the raw name, which
                // may be null.
                t3.track(new OrganisationClickCalendarEvent(str2 != null ? str2 : "unknown"));
                i1.m_2 navController = (i1.m_2) this0.navController.getValue();
                ScheduleType.OrganisationType organisationType = new ScheduleType.OrganisationType(organisation3.id, str2);
                NavigationHelper.navigate(navController, new OrganisationDetailToScheduleDirections(organisationType));
                return;
            }
            case 9: {
                ReadMoreTextView this$03 = (ReadMoreTextView) target;
                String currentText = (String) callback;
                int defaultValue = ReadMoreTextView.DEFAULT_VALUE;
                ad.k_2.f(this$03, "this$0");
                ad.k_2.f(currentText, "$currentText");
                // Expands the text: marks it expanded, animates the text view using lineCount,
                // then switches the toggle to "read less".
                this$03.expanded = true;
                ReadMoreTextBinding binding = this$03.binding;
                TextView textView = (TextView) binding.text;
                ad.k_2.e(textView, "text");
                ReadMoreTextView.animateHeight(textView, this$03.lineCount);
                TextView textView2 = (TextView) binding.toggle;
                textView2.setText(R.string.general_read_less);
                // This replaces the toggle's current listener. The next tap then runs the collapse
                // branch with the same currentText.
                textView2.setOnClickListener(new ActionClickListener(this$03, 9, currentText));
                return;
            }
            case 10: {
                MaterialRegisterFragment this0 = (MaterialRegisterFragment) target;
                PopupMenu genderPopup = (PopupMenu) callback;
                MaterialRegisterFragment.Companion companion = MaterialRegisterFragment.Companion;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(genderPopup, "$genderPopup");
                ad.k_2.e(it, "it");
                // The keyboard is hidden before the popup opens.
                AppExtensionsKt.hideKeyboard(this0, it);
                genderPopup.show();
                return;
            }
            // Reached by any kind outside 0 to 10. Opens the gender popup of the other register
            // fragment.
            default: {
                VeldezoRegisterFragment this0 = (VeldezoRegisterFragment) target;
                PopupMenu genderPopup = (PopupMenu) callback;
                VeldezoRegisterFragment.Companion companion = VeldezoRegisterFragment.Companion;
                ad.k_2.f(this0, "this$0");
                ad.k_2.f(genderPopup, "$genderPopup");
                ad.k_2.e(it, "it");
                AppExtensionsKt.hideKeyboard(this0, it);
                genderPopup.show();
                return;
            }
        }
    }
}
