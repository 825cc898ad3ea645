/*
 * Turns a view model class name into a constructor call. getHiltViewModelMap pairs each fully
 * qualified name with one SwitchingProvider, and that provider's get() switches on its integer id
 * to build the matching view model from app component dependencies and this factory's
 * SavedStateHandle. The constructor stores the component and handle, then initialize creates one
 * provider per view model, with ids 0 to 40, each holding a back-reference to this factory.
 * Providers read those fields only when get() runs, and every successful get() constructs a new
 * object. Field, id, map key and switch case must stay in step with each other for lookups to
 * build the right class.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.repository.ProfileRepositoryHolder;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import nu.veldezo.move.core.feature.activities.ActivitiesViewModel;
import nu.veldezo.move.core.feature.activity_detail.ActivityDetailViewModel;
import nu.veldezo.move.core.feature.buddies.BuddiesViewModel;
import nu.veldezo.move.core.feature.categories.CategoriesViewModel;
import nu.veldezo.move.core.feature.category_detail.CategoryDetailViewModel;
import nu.veldezo.move.core.feature.challenges.ChallengesViewModel;
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesViewModel;
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationViewModel;
import nu.veldezo.move.core.feature.filter_activities.select_items.FilterListViewModel;
import nu.veldezo.move.core.feature.location_detail.LocationDetailViewModel;
import nu.veldezo.move.core.feature.main.MainViewModel;
import nu.veldezo.move.core.feature.map.MapViewModel;
import nu.veldezo.move.core.feature.notifications.NotificationsViewModel;
import nu.veldezo.move.core.feature.onboarding.OnboardingStepAvatarViewModel;
import nu.veldezo.move.core.feature.onboarding.OnboardingStepFinishedViewModel;
import nu.veldezo.move.core.feature.onboarding.OnboardingStepSportsViewModel;
import nu.veldezo.move.core.feature.onboarding.OnboardingViewModel;
import nu.veldezo.move.core.feature.opening_hours.OpeningHoursViewModel;
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailViewModel;
import nu.veldezo.move.core.feature.profile.LoggedInProfileViewModel;
import nu.veldezo.move.core.feature.profile.ProfileViewModel;
import nu.veldezo.move.core.feature.profile.email_verification.EmailVerificationViewModel;
import nu.veldezo.move.core.feature.recent_activities.RecentActivitiesViewModel;
import nu.veldezo.move.core.feature.recommended_activities.RecommendedActivitiesViewModel;
import nu.veldezo.move.core.feature.schedule.ScheduleViewModel;
import nu.veldezo.move.core.feature.search_activities.SearchActivitiesViewModel;
import nu.veldezo.move.core.feature.session_detail.SessionDetailViewModel;
import nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogViewModel;
import nu.veldezo.move.core.feature.settings.SettingsViewModel;
import nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceViewModel;
import nu.veldezo.move.core.feature.settings.edit_profile.EditProfileViewModel;
import nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth.EditProfileDateOfBirthViewModel;
import nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailViewModel;
import nu.veldezo.move.core.feature.settings.edit_profile.gender.EditProfileGenderViewModel;
import nu.veldezo.move.core.feature.settings.edit_profile.name.EditProfileNameViewModel;
import nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityViewModel;
import nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordViewModel;
import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeViewModel;
import nu.veldezo.move.core.feature.subscription.SubscriptionResultViewModel;
import nu.veldezo.move.core.feature.subscription.SubscriptionViewModel;
import nu.veldezo.move.core.feature.timeline.TimelineViewModel;

import preferences.Preferences;
import app.auth.SupportIntents;
import app.push.CheckVersionUseCase;
import app.push.DeletePushTokenUseCase;
import app.push.PaymentHolder;
import app.push.PushTokenUpdater;
import app.push.RetrieveProfileUseCase;
import app.push.UpdateAvatarUseCase;

// Creates the view models of the app, keyed by their class names.
public final class ViewModelFactories extends BaseViewModelFactory {
    /**
     * The same AppComponent object that initialize hands every provider as component, so cases
     * reading factories.singletonComponent and cases reading component reach identical
     * dependencies.
     */
    public final AppComponent singletonComponent;
    /**
     * One handle per factory instance, passed unchanged to every view model that takes one (ids 1,
     * 4, 15, 16, 18, 20, 21, 25 to 28, 32 to 34 and 37 to 39), so all of them see the same saved
     * state.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each provider field from here down is assigned in initialize with an id matching its
     * position, 0 for this one up to 40 for timelineProvider. Only the id decides what get()
     * builds, so a field's generic type and its id must name the same view model; the compiler
     * cannot check that pairing.
     */
    public SwitchingProvider<nu.veldezo.move.core.feature.activities.ActivitiesViewModel> activitiesProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.activity_detail.ActivityDetailViewModel> activityDetailProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.buddies.BuddiesViewModel> buddiesProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.categories.CategoriesViewModel> categoriesProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.category_detail.CategoryDetailViewModel> categoryDetailProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.challenges.ChallengesViewModel> challengesProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth.EditProfileDateOfBirthViewModel> dateOfBirthProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailViewModel> emailProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.settings.edit_profile.gender.EditProfileGenderViewModel> genderProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.settings.edit_profile.name.EditProfileNameViewModel> nameProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityViewModel> nationalityProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordViewModel> passwordProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeViewModel> postalCodeProvider;
    public SwitchingProvider<EditProfileViewModel> editProfileProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.profile.email_verification.EmailVerificationViewModel> emailVerificationProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.filter_activities.FilterActivitiesViewModel> filterActivitiesProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.filter_activities.select_items.FilterListViewModel> filterListProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationViewModel> filterPickLocationProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.location_detail.LocationDetailViewModel> locationDetailProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.profile.LoggedInProfileViewModel> loggedInProfileProvider;
    public SwitchingProvider<MainViewModel> mainProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.map.MapViewModel> mapProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.notifications.NotificationsViewModel> notificationsProvider;
    public SwitchingProvider<OnboardingStepAvatarViewModel> onboardingStepAvatarProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.onboarding.OnboardingStepFinishedViewModel> onboardingStepFinishedProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.onboarding.OnboardingStepSportsViewModel> onboardingStepSportsProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.onboarding.OnboardingViewModel> onboardingProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.opening_hours.OpeningHoursViewModel> openingHoursProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailViewModel> organisationDetailProvider;
    public SwitchingProvider<ProfileViewModel> profileProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.recent_activities.RecentActivitiesViewModel> recentActivitiesProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.recommended_activities.RecommendedActivitiesViewModel> recommendedActivitiesProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.schedule.ScheduleViewModel> scheduleProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.search_activities.SearchActivitiesViewModel> searchActivitiesProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.session_detail.SessionDetailViewModel> sessionDetailProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceViewModel> settingsAppearanceProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.settings.SettingsViewModel> settingsProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogViewModel> subscriptionDialogProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.subscription.SubscriptionResultViewModel> subscriptionResultProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.subscription.SubscriptionViewModel> subscriptionProvider;
    public SwitchingProvider<nu.veldezo.move.core.feature.timeline.TimelineViewModel> timelineProvider;

    public ViewModelFactories(
            AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent,
            SavedStateHandle handle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = handle;
        // The two fields are set before initialize, so the factory is fully assigned before
        // providers holding this exist; the providers only read those fields later, when get()
        // runs.
        initialize(singletonComponent, activityRetainedComponent, handle);
    }

    /**
     * Creates providers only: SwitchingProvider's constructor just stores its three arguments, so
     * no view model or dependency is built or fetched here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent singletonComponent,
            final ActivityRetainedComponent activityRetainedComponent, SavedStateHandle handle) {
        // The id given here is the case get() will run, so swapping two numbers would make a
        // correctly typed field build the wrong class.
        this.activitiesProvider = new SwitchingProvider<>(singletonComponent, this, 0);
        this.activityDetailProvider = new SwitchingProvider<>(singletonComponent, this, 1);
        this.buddiesProvider = new SwitchingProvider<>(singletonComponent, this, 2);
        this.categoriesProvider = new SwitchingProvider<>(singletonComponent, this, 3);
        this.categoryDetailProvider = new SwitchingProvider<>(singletonComponent, this, 4);
        this.challengesProvider = new SwitchingProvider<>(singletonComponent, this, 5);
        this.dateOfBirthProvider = new SwitchingProvider<>(singletonComponent, this, 6);
        this.emailProvider = new SwitchingProvider<>(singletonComponent, this, 7);
        this.genderProvider = new SwitchingProvider<>(singletonComponent, this, 8);
        this.nameProvider = new SwitchingProvider<>(singletonComponent, this, 9);
        this.nationalityProvider = new SwitchingProvider<>(singletonComponent, this, 10);
        this.passwordProvider = new SwitchingProvider<>(singletonComponent, this, 11);
        this.postalCodeProvider = new SwitchingProvider<>(singletonComponent, this, 12);
        this.editProfileProvider = new SwitchingProvider<>(singletonComponent, this, 13);
        this.emailVerificationProvider = new SwitchingProvider<>(singletonComponent, this, 14);
        this.filterActivitiesProvider = new SwitchingProvider<>(singletonComponent, this, 15);
        this.filterListProvider = new SwitchingProvider<>(singletonComponent, this, 16);
        this.filterPickLocationProvider = new SwitchingProvider<>(singletonComponent, this, 17);
        this.locationDetailProvider = new SwitchingProvider<>(singletonComponent, this, 18);
        this.loggedInProfileProvider = new SwitchingProvider<>(singletonComponent, this, 19);
        this.mainProvider = new SwitchingProvider<>(singletonComponent, this, 20);
        this.mapProvider = new SwitchingProvider<>(singletonComponent, this, 21);
        this.notificationsProvider = new SwitchingProvider<>(singletonComponent, this, 22);
        this.onboardingStepAvatarProvider = new SwitchingProvider<>(singletonComponent, this, 23);
        this.onboardingStepFinishedProvider = new SwitchingProvider<>(singletonComponent, this, 24);
        this.onboardingStepSportsProvider = new SwitchingProvider<>(singletonComponent, this, 25);
        this.onboardingProvider = new SwitchingProvider<>(singletonComponent, this, 26);
        this.openingHoursProvider = new SwitchingProvider<>(singletonComponent, this, 27);
        this.organisationDetailProvider = new SwitchingProvider<>(singletonComponent, this, 28);
        this.profileProvider = new SwitchingProvider<>(singletonComponent, this, 29);
        this.recentActivitiesProvider = new SwitchingProvider<>(singletonComponent, this, 30);
        this.recommendedActivitiesProvider = new SwitchingProvider<>(singletonComponent, this, 31);
        this.scheduleProvider = new SwitchingProvider<>(singletonComponent, this, 32);
        this.searchActivitiesProvider = new SwitchingProvider<>(singletonComponent, this, 33);
        this.sessionDetailProvider = new SwitchingProvider<>(singletonComponent, this, 34);
        this.settingsAppearanceProvider = new SwitchingProvider<>(singletonComponent, this, 35);
        this.settingsProvider = new SwitchingProvider<>(singletonComponent, this, 36);
        this.subscriptionDialogProvider = new SwitchingProvider<>(singletonComponent, this, 37);
        this.subscriptionResultProvider = new SwitchingProvider<>(singletonComponent, this, 38);
        this.subscriptionProvider = new SwitchingProvider<>(singletonComponent, this, 39);
        // 40 is the last id; get() has cases for 0 to 40 and throws for any other, so a new
        // provider needs both a new case and the next id.
        this.timelineProvider = new SwitchingProvider<>(singletonComponent, this, 40);
    }

    /**
     * Builds a fresh map on every call instead of caching one. The values are the provider fields,
     * so the map holds providers, not view models; a view model is constructed only when a caller
     * invokes get() on the provider it looked up. The builder is raw so that each
     * SwitchingProvider of a concrete view model can be stored as a Provider of ViewModel, which
     * the generic types alone would refuse.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // 41 is the number of entries added below, ids 0 to 40. When adding a view model, raise
        // the builder's size argument and the next provider id together, e.g. 42
        // entries with id 41.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(41);
        // Keys are class names written out by hand, so renaming or moving a view model class means
        // editing its key here; a key that no longer matches the class name is never found under
        // that name.
        builder.put("nu.veldezo.move.core.feature.activities.ActivitiesViewModel", activitiesProvider);
        builder.put("nu.veldezo.move.core.feature.activity_detail.ActivityDetailViewModel",
                activityDetailProvider);
        builder.put("nu.veldezo.move.core.feature.buddies.BuddiesViewModel", buddiesProvider);
        builder.put("nu.veldezo.move.core.feature.categories.CategoriesViewModel",
                categoriesProvider);
        builder.put("nu.veldezo.move.core.feature.category_detail.CategoryDetailViewModel",
                categoryDetailProvider);
        builder.put("nu.veldezo.move.core.feature.challenges.ChallengesViewModel",
                challengesProvider);
        // Keys for ids 6 to 12 point into edit_profile subpackages, while id 13's key names the
        // parent edit_profile package; each key must follow the package where its class actually
        // lives.
        builder.put("nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth.EditProfileDateOfBirthViewModel",
                dateOfBirthProvider);
        builder.put("nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailViewModel",
                emailProvider);
        builder.put("nu.veldezo.move.core.feature.settings.edit_profile.gender.EditProfileGenderViewModel",
                genderProvider);
        builder.put("nu.veldezo.move.core.feature.settings.edit_profile.name.EditProfileNameViewModel",
                nameProvider);
        builder.put("nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityViewModel",
                nationalityProvider);
        builder.put("nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordViewModel",
                passwordProvider);
        builder.put("nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeViewModel",
                postalCodeProvider);
        builder.put("nu.veldezo.move.core.feature.settings.edit_profile.EditProfileViewModel",
                editProfileProvider);
        builder.put("nu.veldezo.move.core.feature.profile.email_verification.EmailVerificationViewModel",
                emailVerificationProvider);
        builder.put("nu.veldezo.move.core.feature.filter_activities.FilterActivitiesViewModel",
                filterActivitiesProvider);
        builder.put("nu.veldezo.move.core.feature.filter_activities.select_items.FilterListViewModel",
                filterListProvider);
        builder.put("nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationViewModel",
                filterPickLocationProvider);
        builder.put("nu.veldezo.move.core.feature.location_detail.LocationDetailViewModel",
                locationDetailProvider);
        builder.put("nu.veldezo.move.core.feature.profile.LoggedInProfileViewModel",
                loggedInProfileProvider);
        builder.put("nu.veldezo.move.core.feature.main.MainViewModel", mainProvider);
        builder.put("nu.veldezo.move.core.feature.map.MapViewModel", mapProvider);
        builder.put("nu.veldezo.move.core.feature.notifications.NotificationsViewModel",
                notificationsProvider);
        builder.put("nu.veldezo.move.core.feature.onboarding.OnboardingStepAvatarViewModel",
                onboardingStepAvatarProvider);
        builder.put("nu.veldezo.move.core.feature.onboarding.OnboardingStepFinishedViewModel",
                onboardingStepFinishedProvider);
        builder.put("nu.veldezo.move.core.feature.onboarding.OnboardingStepSportsViewModel",
                onboardingStepSportsProvider);
        builder.put("nu.veldezo.move.core.feature.onboarding.OnboardingViewModel",
                onboardingProvider);
        builder.put("nu.veldezo.move.core.feature.opening_hours.OpeningHoursViewModel",
                openingHoursProvider);
        builder.put("nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailViewModel",
                organisationDetailProvider);
        // ProfileViewModel (id 29) and LoggedInProfileViewModel (id 19) share a package but have
        // separate keys and separate providers.
        builder.put("nu.veldezo.move.core.feature.profile.ProfileViewModel", profileProvider);
        builder.put("nu.veldezo.move.core.feature.recent_activities.RecentActivitiesViewModel",
                recentActivitiesProvider);
        builder.put("nu.veldezo.move.core.feature.recommended_activities.RecommendedActivitiesViewModel",
                recommendedActivitiesProvider);
        builder.put("nu.veldezo.move.core.feature.schedule.ScheduleViewModel", scheduleProvider);
        builder.put("nu.veldezo.move.core.feature.search_activities.SearchActivitiesViewModel",
                searchActivitiesProvider);
        builder.put("nu.veldezo.move.core.feature.session_detail.SessionDetailViewModel",
                sessionDetailProvider);
        builder.put("nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceViewModel",
                settingsAppearanceProvider);
        builder.put("nu.veldezo.move.core.feature.settings.SettingsViewModel", settingsProvider);
        // The dialog key sits under session_detail.subscription, while ids 38 and 39 sit under the
        // top-level subscription package; the three classes differ, and so do their keys.
        builder.put("nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogViewModel",
                subscriptionDialogProvider);
        builder.put("nu.veldezo.move.core.feature.subscription.SubscriptionResultViewModel",
                subscriptionResultProvider);
        builder.put("nu.veldezo.move.core.feature.subscription.SubscriptionViewModel",
                subscriptionProvider);
        builder.put("nu.veldezo.move.core.feature.timeline.TimelineViewModel",
                timelineProvider);
        // Guava's build() throws IllegalArgumentException when two puts share a key, so a copied
        // line with an unchanged key breaks every call here, not just the new entry. The
        // expected-size argument only presizes the builder; it neither limits nor checks the
        // number of entries.
        return builder.build();
    }

    /**
     * One class serves all 41 view models: the id chosen at construction decides, on each get(),
     * which constructor runs. Because T is erased at run time, the final (T) cast checks nothing,
     * so a wrong id does not fail here; the mismatch shows up only when the caller uses the result
     * as the expected class.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        /**
         * Back-reference to the owning factory, used for its SavedStateHandle and in some cases
         * for singletonComponent, which is the same object as component.
         */
        public final ViewModelFactories factories;
        /**
         * Valid values are 0 to 40; any other value reaches the default branch.
         */
        public final int id;

        public SwitchingProvider(AppComponent component, ViewModelFactories factories, int id) {
            this.component = component;
            this.factories = factories;
            this.id = id;
        }

        /**
         * Each call builds a brand-new view model and fetches its dependencies at that moment, so
         * two calls on one provider give two distinct objects, which share the factory's
         * SavedStateHandle when they take one.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            switch (id) {
                // Reached through activitiesProvider; four component dependencies and no saved
                // state, each fetched by its own get() when this case runs.
                case 0:
                    // nu.veldezo.move.core.feature.activities.ActivitiesViewModel
                    return (T) new ActivitiesViewModel(
                            component.activityRepository.get(),
                            component.categoryRepository.get(),
                            component.calendarRepository.get(),
                            component.sessionStore.get());
                // Takes the factory's SavedStateHandle first, then the activity repository.
                case 1:
                    // nu.veldezo.move.core.feature.activity_detail.ActivityDetailViewModel
                    return (T) new ActivityDetailViewModel(
                            factories.savedStateHandle,
                            component.activityRepository.get());
                // No constructor arguments, so this case uses neither the component nor the
                // factory.
                case 2:
                    // nu.veldezo.move.core.feature.buddies.BuddiesViewModel
                    return (T) new BuddiesViewModel();
                // Only the category repository is passed.
                case 3:
                    // nu.veldezo.move.core.feature.categories.CategoriesViewModel
                    return (T) new CategoriesViewModel(
                            component.categoryRepository.get());
                // The same activity and category repositories as id 0, with the SavedStateHandle
                // in front.
                case 4:
                    // nu.veldezo.move.core.feature.category_detail.CategoryDetailViewModel
                    return (T) new CategoryDetailViewModel(
                            factories.savedStateHandle,
                            component.activityRepository.get(),
                            component.categoryRepository.get());
                // Empty constructor, like ids 2, 14 and 40.
                case 5:
                    // nu.veldezo.move.core.feature.challenges.ChallengesViewModel
                    return (T) new ChallengesViewModel();
                // Ids 6 to 11 each take profileRepository alone and differ only in the class
                // constructed, so the case number is all that keeps them apart.
                case 6:
                    // nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth.EditProfileDateOfBirthViewModel
                    return (T) new EditProfileDateOfBirthViewModel(
                            component.profileRepository.get());
                // Same single argument as id 6.
                case 7:
                    // nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailViewModel
                    return (T) new EditProfileEmailViewModel(
                            component.profileRepository.get());
                // Same single profile repository argument.
                case 8:
                    // nu.veldezo.move.core.feature.settings.edit_profile.gender.EditProfileGenderViewModel
                    return (T) new EditProfileGenderViewModel(
                            component.profileRepository.get());
                // Profile repository only.
                case 9:
                    // nu.veldezo.move.core.feature.settings.edit_profile.name.EditProfileNameViewModel
                    return (T) new EditProfileNameViewModel(
                            component.profileRepository.get());
                // Profile repository only, like ids 6 to 11.
                case 10:
                    // nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityViewModel
                    return (T) new EditProfileNationalityViewModel(
                            component.profileRepository.get());
                // The last of the single-argument edit-profile cases.
                case 11:
                    // nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordViewModel
                    return (T) new EditProfilePasswordViewModel(
                            component.profileRepository.get());
                // The only edit-profile step that also takes configBridge, after the profile
                // repository.
                case 12:
                    // nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeViewModel
                    return (T) new EditProfilePostalCodeViewModel(
                            component.profileRepository.get(),
                            component.configBridge.get());
                // Three wrappers, each around its own profileRepository.get() result read through
                // factories.singletonComponent; id 23 builds exactly the same three wrappers for a
                // different view model.
                case 13:
                    // nu.veldezo.move.core.feature.settings.edit_profile.EditProfileViewModel
                    return (T) new EditProfileViewModel(
                            new ProfileRepositoryHolder(factories.singletonComponent.profileRepository.get()),
                            new UpdateAvatarUseCase(factories.singletonComponent.profileRepository.get()),
                            new Preferences(factories.singletonComponent.profileRepository.get()));
                // No arguments.
                case 14:
                    // nu.veldezo.move.core.feature.profile.email_verification.EmailVerificationViewModel
                    return (T) new EmailVerificationViewModel();
                // Six arguments, the widest set among ids 15 to 17: the handle, then the session
                // store and the settings, activity, organisation and profile repositories.
                case 15:
                    // nu.veldezo.move.core.feature.filter_activities.FilterActivitiesViewModel
                    return (T) new FilterActivitiesViewModel(
                            factories.savedStateHandle,
                            component.sessionStore.get(),
                            component.settingsRepository.get(),
                            component.activityRepository.get(),
                            component.organisationRepository.get(),
                            component.profileRepository.get());
                // Handle plus filter and settings repositories.
                case 16:
                    // nu.veldezo.move.core.feature.filter_activities.select_items.FilterListViewModel
                    return (T) new FilterListViewModel(
                            factories.savedStateHandle,
                            component.filterRepository.get(),
                            component.settingsRepository.get());
                // No SavedStateHandle here, unlike ids 15 and 16.
                case 17:
                    // nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationViewModel
                    return (T) new FilterPickLocationViewModel(
                            component.settingsRepository.get(),
                            component.activityRepository.get());
                // The location repository comes from the static
                // AppComponent.createLocationRepository(component) rather than from a field's
                // get(); ids 21 and 27 call it the same way, once per construction.
                case 18:
                    // nu.veldezo.move.core.feature.location_detail.LocationDetailViewModel
                    return (T) new LocationDetailViewModel(
                            factories.savedStateHandle,
                            AppComponent.createLocationRepository(component),
                            component.activityRepository.get());
                // Session store and calendar repository only, with no profile repository, unlike
                // id 29.
                case 19:
                    // nu.veldezo.move.core.feature.profile.LoggedInProfileViewModel
                    return (T) new LoggedInProfileViewModel(
                            component.sessionStore.get(),
                            component.calendarRepository.get());
                // The most arguments of any case: five passed directly, then three use cases built
                // on the spot. createPushRepository and fitnessTracker.get() each run twice, once
                // for PushTokenUpdater and once for DeletePushTokenUseCase, so those two objects
                // receive separately fetched arguments.
                case 20:
                    // nu.veldezo.move.core.feature.main.MainViewModel
                    return (T) new MainViewModel(component.configBridge.get(),
                            factories.savedStateHandle, component.sessionStore.get(),
                            component.profileRepository.get(),
                            component.calendarRepository.get(),
                            new CheckVersionUseCase(factories.singletonComponent.versionApi.get(),
                                    factories.singletonComponent.configBridge.get()),
                            new PushTokenUpdater(AppComponent.createPushRepository(factories.singletonComponent),
                                    factories.singletonComponent.fitnessTracker.get()),
                            new DeletePushTokenUseCase(AppComponent.createPushRepository(factories.singletonComponent),
                                    factories.singletonComponent.fitnessTracker.get()));
                // The same three arguments in the same order as id 18: the handle, a fresh
                // createLocationRepository result, and the activity repository.
                case 21:
                    // nu.veldezo.move.core.feature.map.MapViewModel
                    return (T) new MapViewModel(
                            factories.savedStateHandle,
                            AppComponent.createLocationRepository(component),
                            component.activityRepository.get());
                // Single notification repository argument.
                case 22:
                    // nu.veldezo.move.core.feature.notifications.NotificationsViewModel
                    return (T) new NotificationsViewModel(
                            component.notificationRepository.get());
                // Built exactly like id 13: three profileRepository.get() calls, wrapped in the
                // holder, the avatar use case and preferences.
                case 23:
                    // nu.veldezo.move.core.feature.onboarding.OnboardingStepAvatarViewModel
                    return (T) new OnboardingStepAvatarViewModel(
                            new ProfileRepositoryHolder(factories.singletonComponent.profileRepository.get()),
                            new UpdateAvatarUseCase(factories.singletonComponent.profileRepository.get()),
                            new Preferences(factories.singletonComponent.profileRepository.get()));
                // Profile repository only.
                case 24:
                    // nu.veldezo.move.core.feature.onboarding.OnboardingStepFinishedViewModel
                    return (T) new OnboardingStepFinishedViewModel(
                            component.profileRepository.get());
                // Handle and sport repository; no other case uses the sport repository.
                case 25:
                    // nu.veldezo.move.core.feature.onboarding.OnboardingStepSportsViewModel
                    return (T) new OnboardingStepSportsViewModel(
                            factories.savedStateHandle,
                            component.sportRepository.get());
                // Handle, profile repository, configBridge and analytics; no other case uses
                // analytics.
                case 26:
                    // nu.veldezo.move.core.feature.onboarding.OnboardingViewModel
                    return (T) new OnboardingViewModel(
                            factories.savedStateHandle,
                            component.profileRepository.get(),
                            component.configBridge.get(),
                            component.analytics.get());
                // Handle, organisation repository and a location repository from
                // createLocationRepository, which comes last here rather than second as in ids 18
                // and 21.
                case 27:
                    // nu.veldezo.move.core.feature.opening_hours.OpeningHoursViewModel
                    return (T) new OpeningHoursViewModel(
                            factories.savedStateHandle,
                            component.organisationRepository.get(),
                            AppComponent.createLocationRepository(component));
                // Handle, organisation repository and activity repository.
                case 28:
                    // nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailViewModel
                    return (T) new OrganisationDetailViewModel(
                            factories.savedStateHandle,
                            component.organisationRepository.get(),
                            component.activityRepository.get());
                // The profile repository is fetched twice, once directly and once inside
                // RetrieveProfileUseCase, which itself wraps a PushTokenUpdater built as in id 20.
                case 29:
                    // nu.veldezo.move.core.feature.profile.ProfileViewModel
                    return (T) new ProfileViewModel(
                            component.profileRepository.get(),
                            new RetrieveProfileUseCase(factories.singletonComponent.profileRepository.get(),
                                    new PushTokenUpdater(AppComponent.createPushRepository(factories.singletonComponent),
                                            factories.singletonComponent.fitnessTracker.get())));
                // Calendar repository only.
                case 30:
                    // nu.veldezo.move.core.feature.recent_activities.RecentActivitiesViewModel
                    return (T) new RecentActivitiesViewModel(
                            component.calendarRepository.get());
                // Activity repository only.
                case 31:
                    // nu.veldezo.move.core.feature.recommended_activities.RecommendedActivitiesViewModel
                    return (T) new RecommendedActivitiesViewModel(
                            component.activityRepository.get());
                // Handle and calendar repository.
                case 32:
                    // nu.veldezo.move.core.feature.schedule.ScheduleViewModel
                    return (T) new ScheduleViewModel(
                            factories.savedStateHandle,
                            component.calendarRepository.get());
                // Handle followed by filter, organisation and activity repositories.
                case 33:
                    // nu.veldezo.move.core.feature.search_activities.SearchActivitiesViewModel
                    return (T) new SearchActivitiesViewModel(
                            factories.savedStateHandle,
                            component.filterRepository.get(),
                            component.organisationRepository.get(),
                            component.activityRepository.get());
                // Handle, session and activity repositories, and the session store;
                // sessionRepository and sessionStore are separate component fields.
                case 34:
                    // nu.veldezo.move.core.feature.session_detail.SessionDetailViewModel
                    return (T) new SessionDetailViewModel(
                            factories.savedStateHandle,
                            component.sessionRepository.get(),
                            component.activityRepository.get(),
                            component.sessionStore.get());
                // Takes fitnessTracker alone; the only case that passes it directly rather than
                // inside a push-token use case.
                case 35:
                    // nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceViewModel
                    return (T) new SettingsAppearanceViewModel(
                            component.fitnessTracker.get());
                // configBridge is fetched twice, once wrapped in SupportIntents and once passed
                // directly.
                case 36:
                    // nu.veldezo.move.core.feature.settings.SettingsViewModel
                    return (T) new SettingsViewModel(
                            component.profileRepository.get(),
                            new SupportIntents(factories.singletonComponent.configBridge.get()),
                            component.configBridge.get());
                // Ids 37 and 38 take the same three arguments in the same order: handle, session
                // repository, activity repository.
                case 37:
                    // nu.veldezo.move.core.feature.session_detail.subscription.SubscriptionDialogViewModel
                    return (T) new SubscriptionDialogViewModel(
                            factories.savedStateHandle,
                            component.sessionRepository.get(),
                            component.activityRepository.get());
                // Same arguments as id 37, but a different class.
                case 38:
                    // nu.veldezo.move.core.feature.subscription.SubscriptionResultViewModel
                    return (T) new SubscriptionResultViewModel(
                            factories.savedStateHandle,
                            component.sessionRepository.get(),
                            component.activityRepository.get());
                // Like ids 37 and 38 plus payment access; paymentRepository.get() runs twice, once
                // for the direct argument and once inside PaymentHolder.
                case 39:
                    // nu.veldezo.move.core.feature.subscription.SubscriptionViewModel
                    return (T) new SubscriptionViewModel(
                            factories.savedStateHandle,
                            component.sessionRepository.get(),
                            component.activityRepository.get(),
                            component.paymentRepository.get(),
                            new PaymentHolder(factories.singletonComponent.paymentRepository.get()));
                // No-argument constructor; the last valid id.
                case 40:
                    // nu.veldezo.move.core.feature.timeline.TimelineViewModel
                    return (T) new TimelineViewModel();
                // Any id outside 0 to 40 lands here, and the AssertionError carries the bad id.
                // Every case above returns, so no case falls through into this one.
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
