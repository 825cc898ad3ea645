/*
 * Dispatches one View click to one of many screen actions, picking the branch by the integer
 * action code and treating target as the object that branch works on. Each branch casts target to
 * its own type and null-checks it with Kotlin's Intrinsics. It then navigates, updates a view
 * model, launches a coroutine in the view model's scope, or shows a menu or date picker. Code and
 * target must be paired correctly at construction, because a target of the wrong type fails with
 * ClassCastException only when clicked.
 */
package listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.material.datepicker.MaterialDatePicker;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.editprofile.email.UpdateEmailCoroutineKt;
import app.filter.TextInputViewHolder;
import app.filter.TimeRangeHolder;
import app.filter2.ApplyFilterSuspendKt;
import app.filter2.FilterAnalyticsTracker;
import app.input.HorizontalListBinding;
import app.location.filter.LocationFilterUpdater;
import app.menu.MenuItemClickListener;
import app.password.UpdatePasswordCoroutineKt;
import app.settings.dateofbirth.DateOfBirthPickedHandler;
import editgender.MenuClickListener;
import editprofile.postalcode.UpdatePostalCodeKt;
import quanebex.AppExtensionsKt;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveChipInput;
import nu.veldezo.move.core.components.MoveInput;
import nu.veldezo.move.core.data.model.AppAppearance;
import nu.veldezo.move.core.feature.category_detail.CategoryDetailFragment;
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment;
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesViewModel;
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationFragment;
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationViewModel;
import nu.veldezo.move.core.feature.main.MainActivity;
import nu.veldezo.move.core.feature.map.MapFragment;
import nu.veldezo.move.core.feature.notifications.NotificationsFragment;
import nu.veldezo.move.core.feature.onboarding.OnboardingFragment;
import nu.veldezo.move.core.feature.onboarding.OnboardingStepAvatarFragment;
import nu.veldezo.move.core.feature.profile.LoggedInProfileFragment;
import nu.veldezo.move.core.feature.profile.TourProfileFragment;
import nu.veldezo.move.core.feature.recent_activities.RecentActivitiesFragment;
import nu.veldezo.move.core.feature.recommended_activities.RecommendedActivitiesFragment;
import nu.veldezo.move.core.feature.session_detail.SessionDetailFragment;
import nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.EditProfileFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth.EditProfileDateOfBirthFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailViewModel;
import nu.veldezo.move.core.feature.settings.edit_profile.gender.EditProfileGenderFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.name.EditProfileNameFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.name.EditProfileNameViewModel;
import nu.veldezo.move.core.feature.settings.edit_profile.nationality.EditProfileNationalityFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordViewModel;
import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeViewModel;
import nu.veldezo.move.core.feature.subscription.SubscriptionFragment;
import nu.veldezo.shared.data.model.Gender;

/**
 * Both fields are final, so a given handler always runs the same branch against the same target.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; codes 3 to 15 and 17 to 28 have their own cases, and every
     * other value reaches the default.
     */
    public final int action;
    /**
     * Receiver for the chosen branch; its runtime type must match that branch's cast, for example
     * a Function1 for code 7 rather than a fragment.
     */
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 3:
                MoveChipInput moveChipInput = (MoveChipInput) obj;
                // checkNotNullParameter throws a NullPointerException naming the parameter when
                // target is null; casting null succeeds, so every branch repeats this check right
                // after its cast.
                Intrinsics.checkNotNullParameter(moveChipInput, "this$0");
                // Re-dispatches the click to the chip input's own click handling.
                moveChipInput.performClick();
                return;
            case 4:
                CategoryDetailFragment categoryDetailFragment = (CategoryDetailFragment) obj;
                Intrinsics.checkNotNullParameter(categoryDetailFragment, "this$0");
                // Pops back one level in the fragment's navigation graph; codes 10, 11, 17, 18 and
                // 21 do the same for their fragments.
                NavHostFragment.findNavController(categoryDetailFragment).navigateUp();
                return;
            case 5:
                FilterActivitiesFragment filterActivitiesFragment = (FilterActivitiesFragment) obj;
                Intrinsics.checkNotNullParameter(filterActivitiesFragment, "this$0");
                FilterActivitiesViewModel viewModel = filterActivitiesFragment.getViewModel();
                FilterAnalyticsTracker filterAnalyticsTracker = new FilterAnalyticsTracker(filterActivitiesFragment);
                // Starts applyFilterSuspend in the view model's scope rather than a view scope, so
                // the work is tied to the view model's lifetime; the lambda only forwards the
                // coroutine continuation.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ApplyFilterSuspendKt.applyFilterSuspend(viewModel, filterAnalyticsTracker, continuation));
                return;
            case 6:
                TextInputViewHolder textInputViewHolder = (TextInputViewHolder) obj;
                TextInputViewHolder.Companion companion = TextInputViewHolder.Companion;
                Intrinsics.checkNotNullParameter(textInputViewHolder, "this$0");
                HorizontalListBinding binding = textInputViewHolder.binding;
                // Clears the input only when it already has text, so a click on an empty field
                // changes nothing.
                if (((MoveInput) binding.input).getText().length() > 0) {
                    ((MoveInput) binding.input).setText("");
                    return;
                }
                return;
            case 7:
                Function1 onSelected = (Function1) obj;
                int defaultValue = TimeRangeHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
                // Invokes the stored callback with null as its argument.
                onSelected.invoke(null);
                return;
            case 8:
                FilterPickLocationFragment filterPickLocationFragment = (FilterPickLocationFragment) obj;
                Intrinsics.checkNotNullParameter(filterPickLocationFragment, "this$0");
                FilterPickLocationViewModel viewModel2 = filterPickLocationFragment.getViewModel();
                LocationFilterUpdater locationFilterUpdater = new LocationFilterUpdater(viewModel2);
                // The location update is handed to the filter store before the screen is left by
                // navigating up.
                viewModel2.getFilterStore().updateFilter(locationFilterUpdater);
                ((NavController) filterPickLocationFragment.getNavController().getValue()).navigateUp();
                return;
            case 9:
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Finishes the whole activity instead of navigating back within it.
                mainActivity.finish();
                return;
            case 10:
                MapFragment mapFragment = (MapFragment) obj;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                NavHostFragment.findNavController(mapFragment).navigateUp();
                return;
            case 11:
                NotificationsFragment notificationsFragment = (NotificationsFragment) obj;
                Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                NavHostFragment.findNavController(notificationsFragment).navigateUp();
                return;
            case 12:
                OnboardingFragment onboardingFragment = (OnboardingFragment) obj;
                Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
                // With the intro skipped, the second-to-last page sends preferences, the last page
                // navigates up, and earlier pages advance; with 5 pages, index 3 sends, index 4
                // leaves, and indexes 0 to 2 move on by one.
                if (onboardingFragment.shouldSkipIntro()) {
                    int currentItem = onboardingFragment.getBinding().getPager().getCurrentItem();
                    if (currentItem == onboardingFragment.getPagerAdapter().getItemCount() - 1 - 1) {
                        onboardingFragment.getViewModel().sendPreferences();
                        return;
                    } else if (currentItem == onboardingFragment.getPagerAdapter().getItemCount() - 1) {
                        onboardingFragment.getNavController().navigateUp();
                        return;
                    } else {
                        ViewPager2 pager = onboardingFragment.getBinding().getPager();
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                        return;
                    }
                } else if (onboardingFragment.getBinding().getPager().getCurrentItem() == onboardingFragment.getPagerAdapter().getItemCount() - 1) {
                    onboardingFragment.getViewModel().sendPreferences();
                    return;
                } else {
                    ViewPager2 pager = onboardingFragment.getBinding().getPager();
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                    return;
                }
            case 13:
                OnboardingStepAvatarFragment onboardingStepAvatarFragment = (OnboardingStepAvatarFragment) obj;
                OnboardingStepAvatarFragment.Companion companion2 = OnboardingStepAvatarFragment.Companion;
                Intrinsics.checkNotNullParameter(onboardingStepAvatarFragment, "this$0");
                Context context1 = onboardingStepAvatarFragment.requireContext();
                // requireContext throws IllegalStateException if the fragment is not attached when
                // clicked.
                onboardingStepAvatarFragment.getAvatarInput().showSourceDialog(context1);
                return;
            case 14:
                LoggedInProfileFragment loggedInProfileFragment = (LoggedInProfileFragment) obj;
                Intrinsics.checkNotNullParameter(loggedInProfileFragment, "this$0");
                NavController retryAction = NavHostFragment.findNavController(loggedInProfileFragment);
                Bundle bundle = new Bundle();
                Intrinsics.checkNotNullParameter(retryAction, "<this>");
                // Navigates only if there is a current destination, it defines
                // action_profile_to_recentActivities, and it is not already that action's target;
                // a repeated click therefore does not push the same screen again. The bundle
                // passed along is empty.
                NavDestination graph = retryAction.getCurrentDestination();
                if (graph != null) {
                    NavAction findAction = graph.getAction(R.id.action_profile_to_recentActivities);
                    if (findAction != null) {
                        NavDestination graph2 = retryAction.getCurrentDestination();
                        if (!(graph2 != null && graph2.getId() == findAction.getDestinationId())) {
                            retryAction.navigate(R.id.action_profile_to_recentActivities, bundle, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 15:
                TourProfileFragment tourProfileFragment = (TourProfileFragment) obj;
                Intrinsics.checkNotNullParameter(tourProfileFragment, "this$0");
                // Signals logout by setting the view model's logout event to true; this branch
                // does no navigation itself.
                AppExtensionsKt.setTrue(tourProfileFragment.getViewModel().getLogoutEvent());
                return;
            case 17:
                RecentActivitiesFragment recentActivitiesFragment = (RecentActivitiesFragment) obj;
                Intrinsics.checkNotNullParameter(recentActivitiesFragment, "this$0");
                NavHostFragment.findNavController(recentActivitiesFragment).navigateUp();
                return;
            case 18:
                RecommendedActivitiesFragment recommendedActivitiesFragment = (RecommendedActivitiesFragment) obj;
                Intrinsics.checkNotNullParameter(recommendedActivitiesFragment, "this$0");
                NavHostFragment.findNavController(recommendedActivitiesFragment).navigateUp();
                return;
            case 19:
                SessionDetailFragment sessionDetailFragment = (SessionDetailFragment) obj;
                Intrinsics.checkNotNullParameter(sessionDetailFragment, "this$0");
                // Goes back through the fragment's own navigator rather than through
                // NavHostFragment.findNavController.
                sessionDetailFragment.getNavigator().navigateUp();
                return;
            case 20:
                SettingsAppearanceFragment settingsAppearanceFragment = (SettingsAppearanceFragment) obj;
                Intrinsics.checkNotNullParameter(settingsAppearanceFragment, "this$0");
                // The popup is anchored to the appearance input and lists the appearances in array
                // order.
                PopupMenu popupMenu = new PopupMenu(settingsAppearanceFragment.requireContext(), settingsAppearanceFragment.getBinding().appearanceInput);
                AppAppearance[] appAppearanceArr = settingsAppearanceFragment.getAppearances();
                int length = appAppearanceArr.length;
                int index = 0;
                while (index < length) {
                    AppAppearance appAppearance = appAppearanceArr[index];
                    Menu menu = popupMenu.getMenu();
                    Context context2 = settingsAppearanceFragment.requireContext();
                    String string = settingsAppearanceFragment.getString(appAppearance.getNameRes());
                    Intrinsics.checkNotNullExpressionValue(string, "getString(item.nameRes)");
                    Context context3 = settingsAppearanceFragment.requireContext();
                    // Each item's id and order equal its index, so a selected id is its position
                    // in getAppearances(); the label is the translated name styled with the body
                    // text appearance's typeface.
                    menu.add(0, index, index, AppExtensionsKt.createHighlightedText(context2, string, AppExtensionsKt.getTypeface(context3, AppExtensionsKt.getBodyTextAppearance(context3))));
                    index++;
                }
                // The selection is handed to MenuItemClickListener with code 0 and this fragment.
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(0, settingsAppearanceFragment));
                popupMenu.show();
                return;
            case 21:
                EditProfileFragment editProfileFragment = (EditProfileFragment) obj;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                NavHostFragment.findNavController(editProfileFragment).navigateUp();
                return;
            case 22:
                EditProfileDateOfBirthFragment editProfileDateOfBirthFragment = (EditProfileDateOfBirthFragment) obj;
                Intrinsics.checkNotNullParameter(editProfileDateOfBirthFragment, "this$0");
                // A new picker is built from the fragment's builder on each click.
                MaterialDatePicker<Long> datePicker = editProfileDateOfBirthFragment.getDatePickerBuilder().build();
                // Clearing before adding leaves exactly one positive-button listener, so
                // confirming runs only the DateOfBirthPickedHandler.
                datePicker.clearOnPositiveButtonClickListeners();
                DateOfBirthPickedHandler dateOfBirthPickedHandler = new DateOfBirthPickedHandler(editProfileDateOfBirthFragment);
                datePicker.addOnPositiveButtonClickListener(dateOfBirthPickedHandler::invoke);
                // Shown through the child fragment manager under the tag "picker".
                datePicker.show(editProfileDateOfBirthFragment.getChildFragmentManager(), "picker");
                return;
            case 23:
                EditProfileEmailFragment editProfileEmailFragment = (EditProfileEmailFragment) obj;
                Intrinsics.checkNotNullParameter(editProfileEmailFragment, "this$0");
                EditProfileEmailViewModel viewModel4 = editProfileEmailFragment.getViewModel();
                // The update coroutine starts only when the current email state passes
                // isValidNewEmail; otherwise the click does nothing.
                if (viewModel4.isValidNewEmail((String) viewModel4.getEmailState().getValue())) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateEmailCoroutineKt.updateEmail(viewModel4, continuation));
                    return;
                }
                return;
            case 24:
                EditProfileGenderFragment editProfileGenderFragment = (EditProfileGenderFragment) obj;
                Intrinsics.checkNotNullParameter(editProfileGenderFragment, "this$0");
                PopupMenu popupMenu2 = new PopupMenu(editProfileGenderFragment.requireContext(), editProfileGenderFragment.getBinding().genderInput);
                Gender[] genderArr = editProfileGenderFragment.getGenders();
                int length2 = genderArr.length;
                int genderIndex = 0;
                while (genderIndex < length2) {
                    Gender gender = genderArr[genderIndex];
                    Menu menu2 = popupMenu2.getMenu();
                    Context context4 = editProfileGenderFragment.requireContext();
                    String string2 = editProfileGenderFragment.getString(gender.getTranslatedName());
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(item.translatedName)");
                    Context context5 = editProfileGenderFragment.requireContext();
                    // Same pattern as code 20: each gender item uses its array index as id and
                    // order, and MenuClickListener with code 0 handles the choice.
                    menu2.add(0, genderIndex, genderIndex, AppExtensionsKt.createHighlightedText(context4, string2, AppExtensionsKt.getTypeface(context5, AppExtensionsKt.getBodyTextAppearance(context5))));
                    genderIndex++;
                }
                popupMenu2.setOnMenuItemClickListener(new MenuClickListener(0, editProfileGenderFragment));
                popupMenu2.show();
                return;
            case 25:
                EditProfileNameFragment editProfileNameFragment = (EditProfileNameFragment) obj;
                Intrinsics.checkNotNullParameter(editProfileNameFragment, "this$0");
                EditProfileNameViewModel viewModel5 = editProfileNameFragment.getViewModel();
                // First and last name are read from the view model and saved only if isSaveEnabled
                // accepts that pair.
                if (viewModel5.isSaveEnabled((String) viewModel5.getFirstName().getValue(), (String) viewModel5.getLastName().getValue())) {
                    viewModel5.saveProfile((String) viewModel5.getFirstName().getValue(), (String) viewModel5.getLastName().getValue());
                    return;
                }
                return;
            case 26:
                EditProfileNationalityFragment editProfileNationalityFragment = (EditProfileNationalityFragment) obj;
                Intrinsics.checkNotNullParameter(editProfileNationalityFragment, "this$0");
                PopupMenu popupMenu3 = editProfileNationalityFragment.getPopupMenu();
                // When getPopupMenu returns null the click is ignored.
                if (popupMenu3 != null) {
                    popupMenu3.show();
                    return;
                }
                return;
            case 27:
                EditProfilePasswordFragment editProfilePasswordFragment = (EditProfilePasswordFragment) obj;
                Intrinsics.checkNotNullParameter(editProfilePasswordFragment, "this$0");
                EditProfilePasswordViewModel viewModel6 = editProfilePasswordFragment.getViewModel();
                String oldPassword = (String) viewModel6.getOldPassword().getValue();
                String newPassword = (String) viewModel6.getNewPassword().getValue();
                // The update starts only when both old and new password are non-empty; no other
                // check on them is made here.
                if (oldPassword.length() > 0 && newPassword.length() > 0) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdatePasswordCoroutineKt.updatePassword(viewModel6, continuation));
                    return;
                }
                return;
            case 28:
                EditProfilePostalCodeFragment editProfilePostalCodeFragment = (EditProfilePostalCodeFragment) obj;
                Intrinsics.checkNotNullParameter(editProfilePostalCodeFragment, "this$0");
                EditProfilePostalCodeViewModel viewModel7 = editProfilePostalCodeFragment.getViewModel();
                // An invalid postal code makes the click a no-op; only a valid one launches the
                // update coroutine.
                if (viewModel7.validatePostalCode((String) viewModel7.getPostalCodeState().getValue())) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdatePostalCodeKt.updatePostalCode(viewModel7, continuation));
                    return;
                }
                return;
            default:
                // Reached by every code without its own case, such as 16, so target must then be a
                // SubscriptionFragment.
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) obj;
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                subscriptionFragment.getNavController().navigateUp();
                return;
        }
    }
}
