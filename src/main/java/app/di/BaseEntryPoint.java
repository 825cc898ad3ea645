/*
 * Gathers the callback, component, entry-point and injector interfaces of the app's many screens
 * into one abstract type that also extends BaseFragment. A single concrete subclass must therefore
 * supply every method these contracts declare. The type adds no fields, methods or state of its
 * own, and nothing here requires any order of calls. Its value lies only in the type hierarchy: an
 * instance of a subclass can be used wherever any one of the listed interfaces is expected.
 */
package app.di;

import account.ProfileCallback;
import nu.veldezo.move.core.feature.buddies.BuddiesFragment_GeneratedInjector;
import activities.ActivitiesCallback;
import activitydetail.ActivityDetailCallback;
import nu.veldezo.move.core.feature.timeline.TimelineFragment_GeneratedInjector;
import categories2.CategoriesFragmentComponent;
import app.categorydetail.CategoryDetailFragmentComponent;
import app.settings.dateofbirth.DateOfBirthCallback;
import editprofile.EditProfileCallback;
import app.editprofile.email.EditProfileEmailComponent;
import profile.email_verification.EmailVerificationComponent;
import app.filter2.FilterActivitiesCallback;
import editgender.EditProfileGenderComponent;
import app.ui.insets.SubscriptionCallback;
import ve.ChallengesFragmentComponent;
import locationdetail.LocationDetailEntryPoint;
import map.MapEntryPoint;
import app.menu.ActionCallback;
import ig.EditProfileNameComponent;
import app.nationality.EditProfileNationalityComponent;
import notifications.NotificationsEntryPoint;
import onboarding.OnboardingFragment_GeneratedInjector;
import onboarding.OnboardingStepGroupSizeFragment_GeneratedInjector;
import onboarding.OnboardingStepAvatarFragment_GeneratedInjector;
import onboarding.OnboardingStepFinishedFragment_GeneratedInjector;
import onboarding.OnboardingStepPostalCodeFragment_GeneratedInjector;
import onboarding.OnboardingStepLocationFragment_GeneratedInjector;
import nu.veldezo.move.core.feature.opening_hours.OpeningHoursBottomSheetDialogEntryPoint;
import onboarding.OnboardingStepPersonalityFragment_GeneratedInjector;
import app.onboarding.StepCallback;
import organisation.OrganisationDetailCallback;
import app.password.EditProfilePasswordComponent;
import postalcode.PostalCodeCallback;
import profile.handlers.LoggedInProfileComponent;
import profile.handlers.ProfileComponent;
import profile.handlers.TourProfileComponent;
import ui.recent_activities.RecentActivitiesComponent;
import app.recommended.activities.RecommendedActivitiesComponent;
import schedule.ScheduleComponent;
import search.activities.work.SearchActivitiesComponent;
import filter.FilterSelectItemsEntryPoint;
import app.location.filter.SelectionCallback;
import app.sessiondetail.SessionDetailComponent;
import settings.SettingsCallback;
import subscription.SubscriptionDialogCallback;
import subscription.SubscriptionResultCallback;
import onboarding.OnboardingStepSportsFragment_GeneratedInjector;

/**
 * Java lets a class implement any number of interfaces, but if two of them declare the same method
 * signature with incompatible return types the class no longer compiles, so a newly added
 * interface must not clash with those already listed. Methods with identical signatures and
 * compatible returns merge into a single implementation. Through BaseFragment this type also
 * carries FragmentComponent and the fragment view model factory and view-with-fragment builder
 * entry points, on top of this list.
 */
public abstract class BaseEntryPoint extends BaseFragment implements ActivitiesCallback, ActivityDetailCallback, BuddiesFragment_GeneratedInjector, CategoriesFragmentComponent, CategoryDetailFragmentComponent, ChallengesFragmentComponent, FilterActivitiesCallback, SelectionCallback, FilterSelectItemsEntryPoint, LocationDetailEntryPoint, MapEntryPoint, NotificationsEntryPoint, OnboardingFragment_GeneratedInjector, OnboardingStepAvatarFragment_GeneratedInjector, OnboardingStepFinishedFragment_GeneratedInjector, OnboardingStepGroupSizeFragment_GeneratedInjector, OnboardingStepLocationFragment_GeneratedInjector, OnboardingStepPersonalityFragment_GeneratedInjector, OnboardingStepPostalCodeFragment_GeneratedInjector, OpeningHoursBottomSheetDialogEntryPoint, StepCallback, OnboardingStepSportsFragment_GeneratedInjector, OrganisationDetailCallback, LoggedInProfileComponent, ProfileComponent, TourProfileComponent, EmailVerificationComponent, RecentActivitiesComponent, RecommendedActivitiesComponent, ScheduleComponent, SearchActivitiesComponent, SessionDetailComponent, SubscriptionCallback, SettingsCallback, ActionCallback, EditProfileCallback, DateOfBirthCallback, EditProfileEmailComponent, EditProfileGenderComponent, EditProfileNameComponent, EditProfileNationalityComponent, EditProfilePasswordComponent, PostalCodeCallback, ProfileCallback, SubscriptionResultCallback, SubscriptionDialogCallback, TimelineFragment_GeneratedInjector {
}
