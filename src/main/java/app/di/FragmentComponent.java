/*
 * Fills the injected fields of the fragments and dialogs served by one fragment instance, taking
 * each value from a provider on the app component. Injectors for screens without injected fields
 * have empty bodies. View-model factories are not built here but requested from the owning
 * ActivityComponent. Views inflated through the fragment get their components from a
 * ViewWithFragmentComponentBuilder, which receives this component along with its ancestors.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import nu.veldezo.move.core.feature.activities.ActivitiesFragment;
import nu.veldezo.move.core.feature.buddies.BuddiesFragment;
import nu.veldezo.move.core.feature.categories.CategoriesFragment;
import nu.veldezo.move.core.feature.category_detail.CategoryDetailFragment;
import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment;
import nu.veldezo.move.core.feature.opening_hours.OpeningHoursBottomSheetDialog;
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment;
import nu.veldezo.move.core.feature.schedule.ScheduleFragment;
import nu.veldezo.move.core.feature.timeline.TimelineFragment;

import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment;

import nu.veldezo.move.core.feature.profile.ProfileFragment;

import nu.veldezo.move.core.feature.settings.SettingsFragment;
import nu.veldezo.move.core.feature.settings.notifications.SettingsNotificationsFragment;
import nu.veldezo.move.core.feature.activity_detail.ActivityDetailFragment;
import nu.veldezo.move.core.feature.session_detail.SessionDetailFragment;
import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogFragment;
import nu.veldezo.move.core.feature.subscription.SubscriptionFragment;
import nu.veldezo.move.core.feature.subscription.SubscriptionResultFragment;

/**
 * The component of one fragment instance. It injects the fragments' @Inject fields and builds the
 * components of views inflated through the fragment.
 */
public final class FragmentComponent extends BaseEntryPoint {
    /**
     * The ancestors are kept so child builders can be given the whole chain. Injected values are
     * read only from singletonComponent's providers, and factories are delegated to
     * activityComponent.
     */
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;
    public final FragmentComponent fragmentComponent = this;
    public final Fragment fragment;

    /**
     * The constructor only stores references; nothing is fetched from a provider until an inject
     * method runs.
     */
    public FragmentComponent(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /**
     * Each get on singletonComponent's providers runs at injection time, so the field holds
     * whatever the provider returns then. Whether that value is a shared instance depends on how
     * the provider is scoped.
     */
    @Override
    public void injectActivitiesFragment(ActivitiesFragment activitiesFragment) {
        activitiesFragment.authentication = singletonComponent.sessionStore.get();
        activitiesFragment.analytics = singletonComponent.analytics.get();
    }

    @Override
    public void injectActivityDetailFragment(ActivityDetailFragment activityDetailFragment) {
        activityDetailFragment.analytics = singletonComponent.analytics.get();
    }

    @Override
    public void inject(SessionDetailFragment sessionDetailFragment) {
        sessionDetailFragment.analyticsSink = singletonComponent.analytics.get();
        sessionDetailFragment.dialogHelper = singletonComponent.sessionStore.get();
    }

    /**
     * Fills only the dialog's analytics field, from the app component's analytics provider.
     */
    @Override
    public void onSubscribeRequested(SubscriptionDialogFragment dialog) {
        dialog.analytics = singletonComponent.analytics.get();
    }

    @Override
    public void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
        subscriptionFragment.viewModelFactory = singletonComponent.analytics.get();
    }

    @Override
    public void injectSubscriptionResultFragment(SubscriptionResultFragment subscriptionResultFragment) {
        // No injected members.
    }

    /**
     * Like the other empty injectors here, this leaves its target untouched, so the fragment
     * receives nothing from this component.
     */
    @Override
    public void injectMapFragment() {
    }

    @Override
    public void injectLocationDetailFragment(LocationDetailFragment locationDetailFragment) {
        // The factory comes through getHiltInternalFactoryFactory, so this fragment gets a factory
        // that the activity component builds at the moment of injection.
        locationDetailFragment.viewModelFactory = getHiltInternalFactoryFactory();
    }

    /**
     * Does the same work as the other analytics-only injectors, setting the organisation detail
     * fragment's analytics field.
     */
    @Override
    public void accept(OrganisationDetailFragment organisationDetailFragment) {
        organisationDetailFragment.analytics = singletonComponent.analytics.get();
    }

    @Override
    public void injectOpeningHoursBottomSheetDialog(OpeningHoursBottomSheetDialog dialog) {
    }

    /**
     * The categories, category detail and schedule screens each need only the analytics value.
     */
    @Override
    public void inject(CategoriesFragment categoriesFragment) {
        categoriesFragment.analytics = singletonComponent.analytics.get();
    }

    @Override
    public void inject(CategoryDetailFragment categoryDetailFragment) {
        categoryDetailFragment.analytics = singletonComponent.analytics.get();
    }

    @Override
    public void inject(ScheduleFragment scheduleFragment) {
        scheduleFragment.analytics = singletonComponent.analytics.get();
    }

    /**
     * The challenges, recommended and recent activities fragments (and the tour, logged-in profile
     * and e-mail verification fragments) have no injected members.
     */
    @Override
    public void inject() {
    }

    @Override
    public void injectNotificationsFragment() {
    }

    /**
     * These two injectors receive their fragment but set nothing on it.
     */
    @Override
    public void injectTimelineFragment(TimelineFragment timelineFragment) {
    }

    @Override
    public void injectBuddiesFragment(BuddiesFragment buddiesFragment) {
    }

    /**
     * ProfileFragment takes the same two providers as ActivitiesFragment, stored under the field
     * names tracker and authentication.
     */
    @Override
    public void inject(ProfileFragment profileFragment) {
        profileFragment.tracker = singletonComponent.analytics.get();
        profileFragment.authentication = singletonComponent.sessionStore.get();
    }

    /**
     * None of the onboarding step injectors set anything.
     */
    @Override
    public void injectOnboardingFragment() {
    }

    @Override
    public void injectOnboardingStepAvatarFragment() {
    }

    @Override
    public void injectOnboardingStepFinishedFragment() {
    }

    @Override
    public void injectOnboardingStepGroupSizeFragment() {
    }

    @Override
    public void injectOnboardingStepLocationFragment() {
    }

    @Override
    public void injectOnboardingStepPersonalityFragment() {
    }

    @Override
    public void injectOnboardingStepPostalCodeFragment() {
    }

    @Override
    public void injectOnboardingStepSportsFragment() {
    }

    /** OnboardingStepTrainingTypeFragment's injector (the step has no Hilt base and no injected members). */
    @Override
    public void onStepDone() {
    }

    @Override
    public void bindFragment(FilterActivitiesFragment filterActivitiesFragment) {
        filterActivitiesFragment.analytics = singletonComponent.analytics.get();
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void injectFilterSelectItemsFragment() {
    }

    /** The edit-profile screens have no injected members. */
    @Override
    public void onProfileReady() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void injectEditProfileEmailFragment() {
    }

    @Override
    public void injectEditProfileGenderFragment() {
    }

    @Override
    public void injectEditProfileNameFragment() {
    }

    @Override
    public void injectEditProfileNationalityFragment() {
    }

    @Override
    public void injectEditProfilePasswordFragment() {
    }

    @Override
    public void injectEditProfilePostalCodeFragment() {
    }

    /**
     * SettingsFragment is the only target here that reads the configBridge provider.
     */
    @Override
    public void injectFragment(SettingsFragment settingsFragment) {
        settingsFragment.configBridge = singletonComponent.configBridge.get();
    }

    /**
     * SettingsAppearanceFragment's injector (app.menu.ActionCallback): no injected members.
     */
    @Override
    public void onAction() {
    }

    @Override
    public void injectSettingsNotificationsFragment(SettingsNotificationsFragment settingsNotificationsFragment) {
    }

    /**
     * Every call asks the ActivityComponent, which builds a new InternalFactoryFactory each time
     * from the view-model keys and a new ViewModelComponentBuilder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // fragmentComponent is this instance, so the builder receives this fragment's component
        // together with its three ancestors.
        return new ViewWithFragmentComponentBuilder(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent);
    }
}
