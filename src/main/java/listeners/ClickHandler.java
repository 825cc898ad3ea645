package listeners;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.AbstractCollection;

import app.editprofile.email.UpdateEmailCoroutine;
import app.filter.TextInputViewHolder;
import app.filter.TimeRangeHolder;
import app.filter2.ApplyFilterSuspend;
import app.filter2.FilterAnalyticsTracker;
import app.location.filter.LocationFilterUpdater;
import app.menu.MenuItemClickListener;
import app.password.UpdatePasswordCoroutine;
import app.settings.dateofbirth.DateOfBirthPickedHandler;
import app.settings.dateofbirth.DateOfBirthPickerListener;
import bindings.HorizontalListBinding;
import coroutines.CoroutineLauncher;
import editgender.GenderMenuItemClickListener;
import editname.UpdateNameCoroutine;
import editprofile.postalcode.UpdatePostalCode;
import functions.UnaryFunction;
import navigation.RetryAction;
import navigation.RouteAction;
import navigation.RouteNode;
import reflection.PropertyRef;
import runtime.NullChecks;
import quanebex.AppExtensionsKt;
import textinput.ClearableField;
import textinput.PasswordField;
import verification.EmailVerificationArgs;
import verification.SendVerificationEmailSuspend;
import viewmodel.ViewModelExtensions;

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
import nu.veldezo.move.core.feature.profile.ProfileViewModel;
import nu.veldezo.move.core.feature.profile.TourProfileFragment;
import nu.veldezo.move.core.feature.profile.email_verification.EmailVerificationFragment;
import nu.veldezo.move.core.feature.profile.email_verification.EmailVerificationViewModel;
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
 * One click listener shared by many screens. The action code picks the behaviour, and target must
 * be an instance of the type that case casts to, or onClick throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        // Codes 0 to 28 have their own cases. Every other value, negatives included, falls through
        // to the default subscription case.
        switch (i) {
            case 0:
                DialogBase dialogBase = (DialogBase) obj;
                NullChecks.checkParameter(dialogBase, "this$0");
                dialogBase.cancel();
                return;
            case 1:
                ClearableField clearableField = (ClearableField) obj;
                EditText editText = clearableField.editText;
                // With no EditText nothing happens, and onTextCleared() is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableField.onTextCleared();
                    return;
                }
                return;
            case 2:
                PasswordField passwordField = (PasswordField) obj;
                if (passwordField.textView != null) {
                    // Changing the transformation method can reset the cursor, so its position is
                    // read before the toggle and restored after it.
                    int selectionEnd = passwordField.textView.getSelectionEnd();
                    TextView textView = passwordField.textView;
                    boolean isPassword = true;
                    // Masking is judged by the current transformation. A
                    // PasswordTransformationMethod means the text is hidden, so the click shows
                    // it; anything else, including none, makes the click hide it.
                    if (textView == null || !(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isPassword = false;
                    }
                    if (isPassword) {
                        passwordField.textView.setTransformationMethod(null);
                    } else {
                        passwordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd() is -1 when there is no selection, and then nothing is
                    // restored.
                    if (selectionEnd >= 0) {
                        passwordField.textView.setSelection(selectionEnd);
                    }
                    // refresh() runs after the mask has changed, so it sees the new state.
                    passwordField.refresh();
                    return;
                }
                return;
            case 3:
                MoveChipInput moveChipInput = (MoveChipInput) obj;
                int defaultFlags = MoveChipInput.DEFAULT_FLAGS;
                NullChecks.checkParameter(moveChipInput, "this$0");
                // Passes the click on to the chip input itself.
                moveChipInput.performClick();
                return;
            case 4:
                CategoryDetailFragment categoryDetailFragment = (CategoryDetailFragment) obj;
                PropertyRef<Object>[] propertyRefs = CategoryDetailFragment.properties;
                NullChecks.checkParameter(categoryDetailFragment, "this$0");
                ((RetryAction) categoryDetailFragment.navController.getValue()).navigateUp();
                return;
            case 5:
                FilterActivitiesFragment filterActivitiesFragment = (FilterActivitiesFragment) obj;
                PropertyRef<Object>[] propertyRefs2 = FilterActivitiesFragment.properties;
                NullChecks.checkParameter(filterActivitiesFragment, "this$0");
                FilterActivitiesViewModel viewModel = filterActivitiesFragment.getViewModel();
                FilterAnalyticsTracker filterAnalyticsTracker = new FilterAnalyticsTracker(filterActivitiesFragment);
                // The filter is applied in a coroutine on the view model's scope, with the tracker
                // passed in alongside it.
                CoroutineLauncher.launch(ViewModelExtensions.scopeOf(viewModel), null, null, new ApplyFilterSuspend(viewModel, filterAnalyticsTracker, null), 3);
                return;
            case 6:
                TextInputViewHolder textInputViewHolder = (TextInputViewHolder) obj;
                TextInputViewHolder.Companion companion = TextInputViewHolder.Companion;
                NullChecks.checkParameter(textInputViewHolder, "this$0");
                HorizontalListBinding binding = textInputViewHolder.binding;
                // Only non-empty text is replaced, so an input that is already empty gets no
                // setText call.
                if (((MoveInput) binding.input).getText().length() > 0) {
                    ((MoveInput) binding.input).setText("");
                    return;
                }
                return;
            case 7:
                UnaryFunction onSelected = (UnaryFunction) obj;
                int defaultValue = TimeRangeHolder.DEFAULT_VALUE;
                NullChecks.checkParameter(onSelected, "$onSelected");
                // The callback is called with null as its argument.
                onSelected.invoke(null);
                return;
            case 8:
                FilterPickLocationFragment filterPickLocationFragment = (FilterPickLocationFragment) obj;
                PropertyRef<Object>[] propertyRefs3 = FilterPickLocationFragment.delegates;
                NullChecks.checkParameter(filterPickLocationFragment, "this$0");
                FilterPickLocationViewModel viewModel2 = filterPickLocationFragment.getViewModel();
                LocationFilterUpdater locationFilterUpdater = new LocationFilterUpdater(viewModel2);
                // The updater is registered on filterStore before the screen navigates up.
                viewModel2.filterStore.addListener(locationFilterUpdater);
                ((RetryAction) filterPickLocationFragment.mapHelper.getValue()).navigateUp();
                return;
            case 9:
                MainActivity mainActivity = (MainActivity) obj;
                int activityFlags = MainActivity.DEFAULT_FLAGS;
                NullChecks.checkParameter(mainActivity, "this$0");
                mainActivity.finish();
                return;
            case 10:
                MapFragment mapFragment = (MapFragment) obj;
                PropertyRef<Object>[] propertyRefs4 = MapFragment.delegatedProperties;
                NullChecks.checkParameter(mapFragment, "this$0");
                ((RetryAction) mapFragment.mapController.getValue()).navigateUp();
                return;
            case 11:
                NotificationsFragment notificationsFragment = (NotificationsFragment) obj;
                PropertyRef<Object>[] propertyRefs5 = NotificationsFragment.properties;
                NullChecks.checkParameter(notificationsFragment, "this$0");
                ((RetryAction) notificationsFragment.navArgs.getValue()).navigateUp();
                return;
            case 12:
                OnboardingFragment onboardingFragment = (OnboardingFragment) obj;
                PropertyRef<Object>[] propertyRefs6 = OnboardingFragment.delegatedProperties;
                NullChecks.checkParameter(onboardingFragment, "this$0");
                if (onboardingFragment.shouldSkipIntro()) {
                    int currentItem = onboardingFragment.getBinding().pager.getCurrentItem();
                    // When the intro can be skipped, the second-to-last page finishes onboarding
                    // and the last page navigates up. Example with five pages: index 3 finishes,
                    // index 4 navigates up, and indexes 0 to 2 move forward one page.
                    if (currentItem == onboardingFragment.getPagerAdapter().pages.size() - 1 - 1) {
                        onboardingFragment.getViewModel().finishOnboarding();
                        return;
                    } else if (currentItem == onboardingFragment.getPagerAdapter().pages.size() - 1) {
                        ((RetryAction) onboardingFragment.navController.getValue()).navigateUp();
                        return;
                    } else {
                        ViewPager2 pager = onboardingFragment.getBinding().pager;
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                        return;
                    }
                } else if (onboardingFragment.getBinding().pager.getCurrentItem() == onboardingFragment.getPagerAdapter().pages.size() - 1) {
                    onboardingFragment.getViewModel().finishOnboarding();
                    return;
                } else {
                    ViewPager2 pager = onboardingFragment.getBinding().pager;
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                    return;
                }
            case 13:
                OnboardingStepAvatarFragment onboardingStepAvatarFragment = (OnboardingStepAvatarFragment) obj;
                OnboardingStepAvatarFragment.Companion companion2 = OnboardingStepAvatarFragment.Companion;
                NullChecks.checkParameter(onboardingStepAvatarFragment, "this$0");
                Context context1 = onboardingStepAvatarFragment.b0();
                onboardingStepAvatarFragment.avatarInput.attachContext(context1);
                return;
            case 14:
                LoggedInProfileFragment loggedInProfileFragment = (LoggedInProfileFragment) obj;
                PropertyRef<Object>[] propertyRefs7 = LoggedInProfileFragment.delegatedProperties;
                NullChecks.checkParameter(loggedInProfileFragment, "this$0");
                RetryAction retryAction = (RetryAction) loggedInProfileFragment.sessionDetailState.getValue();
                Bundle bundle = new Bundle();
                NullChecks.checkParameter(retryAction, "<this>");
                // If there is no graph, or the graph lacks the action, this click does nothing.
                RouteNode graph = retryAction.getGraph();
                if (graph != null) {
                    RouteAction findAction = graph.findAction(R.id.action_profile_to_recentActivities);
                    if (findAction != null) {
                        RouteNode graph2 = retryAction.getGraph();
                        // Navigation happens only when the graph's id differs from the action's
                        // destination id.
                        if (!(graph2 != null && graph2.id == findAction.destinationId)) {
                            // The bundle is empty, so the destination receives no arguments.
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
                PropertyRef<Object>[] propertyRefs8 = TourProfileFragment.propertyDelegates;
                NullChecks.checkParameter(tourProfileFragment, "this$0");
                // Logout is started by setting logoutTrigger to true, not by a direct call.
                AppExtensionsKt.setTrue(((ProfileViewModel) tourProfileFragment.viewModelLazy.getValue()).logoutTrigger);
                return;
            case 16:
                EmailVerificationFragment emailVerificationFragment = (EmailVerificationFragment) obj;
                PropertyRef<Object>[] propertyRefs9 = EmailVerificationFragment.delegatedProperties;
                NullChecks.checkParameter(emailVerificationFragment, "this$0");
                EmailVerificationViewModel viewModel3 = (EmailVerificationViewModel) emailVerificationFragment.viewModel.getValue();
                // The address comes from the fragment's navigation arguments, not from input on
                // this screen.
                String email = ((EmailVerificationArgs) emailVerificationFragment.args.getValue()).email;
                NullChecks.checkParameter(email, "email");
                CoroutineLauncher.launch(ViewModelExtensions.scopeOf(viewModel3), null, null, new SendVerificationEmailSuspend(viewModel3, email, null), 3);
                return;
            case 17:
                RecentActivitiesFragment recentActivitiesFragment = (RecentActivitiesFragment) obj;
                PropertyRef<Object>[] propertyRefs10 = RecentActivitiesFragment.propertyDelegates;
                NullChecks.checkParameter(recentActivitiesFragment, "this$0");
                ((RetryAction) recentActivitiesFragment.navigator.getValue()).navigateUp();
                return;
            case 18:
                RecommendedActivitiesFragment recommendedActivitiesFragment = (RecommendedActivitiesFragment) obj;
                PropertyRef<Object>[] propertyRefs11 = RecommendedActivitiesFragment.propertyDelegates;
                NullChecks.checkParameter(recommendedActivitiesFragment, "this$0");
                ((RetryAction) recommendedActivitiesFragment.navigator.getValue()).navigateUp();
                return;
            case 19:
                SessionDetailFragment sessionDetailFragment = (SessionDetailFragment) obj;
                PropertyRef<Object>[] propertyRefs12 = SessionDetailFragment.delegatedProperties;
                NullChecks.checkParameter(sessionDetailFragment, "this$0");
                sessionDetailFragment.getNavigator().navigateUp();
                return;
            case 20:
                SettingsAppearanceFragment settingsAppearanceFragment = (SettingsAppearanceFragment) obj;
                PropertyRef<Object>[] propertyRefs13 = SettingsAppearanceFragment.propertyDelegates;
                NullChecks.checkParameter(settingsAppearanceFragment, "this$0");
                // A new popup is built on every click from the current appearances array.
                PopupMenu popupMenu = new PopupMenu(settingsAppearanceFragment.b0(), settingsAppearanceFragment.getBinding().anchor);
                AppAppearance[] appAppearanceArr = settingsAppearanceFragment.appearances;
                int length = appAppearanceArr.length;
                int index = 0;
                while (index < length) {
                    AppAppearance appAppearance = appAppearanceArr[index];
                    Menu menu = popupMenu.getMenu();
                    Context context2 = settingsAppearanceFragment.b0();
                    String string = settingsAppearanceFragment.getString(appAppearance.getNameRes());
                    NullChecks.checkExpression(string, "getString(item.nameRes)");
                    Context context3 = settingsAppearanceFragment.b0();
                    // Each item's id and order equal its index in appearances, so the menu
                    // listener can map the chosen item back to that array.
                    menu.add(0, index, index, AppExtensionsKt.createHighlightedText(context2, string, AppExtensionsKt.getTypeface(context3, AppExtensionsKt.getBodyTextAppearance(context3))));
                    index++;
                }
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(0, settingsAppearanceFragment));
                popupMenu.show();
                return;
            case 21:
                EditProfileFragment editProfileFragment = (EditProfileFragment) obj;
                PropertyRef<Object>[] propertyRefs14 = EditProfileFragment.propertyDelegates;
                NullChecks.checkParameter(editProfileFragment, "this$0");
                editProfileFragment.getNavController().navigateUp();
                return;
            case 22:
                EditProfileDateOfBirthFragment editProfileDateOfBirthFragment = (EditProfileDateOfBirthFragment) obj;
                PropertyRef<Object>[] propertyRefs15 = EditProfileDateOfBirthFragment.delegates;
                NullChecks.checkParameter(editProfileDateOfBirthFragment, "this$0");
                MaterialDatePicker datePicker = editProfileDateOfBirthFragment.datePickerBuilder.a();
                AbstractCollection collection = datePicker.F0;
                // The picker's listeners are cleared first, so only the one handler added below
                // reacts to a picked date.
                collection.clear();
                DateOfBirthPickedHandler dateOfBirthPickedHandler = new DateOfBirthPickedHandler(editProfileDateOfBirthFragment);
                collection.add(new DateOfBirthPickerListener(dateOfBirthPickedHandler));
                datePicker.m0(editProfileDateOfBirthFragment.m(), "picker");
                return;
            case 23:
                EditProfileEmailFragment editProfileEmailFragment = (EditProfileEmailFragment) obj;
                PropertyRef<Object>[] propertyRefs16 = EditProfileEmailFragment.delegates;
                NullChecks.checkParameter(editProfileEmailFragment, "this$0");
                EditProfileEmailViewModel viewModel4 = editProfileEmailFragment.getViewModel();
                // The update starts only when the current email passes isValidNewEmail; otherwise
                // the click does nothing.
                if (viewModel4.isValidNewEmail((String) viewModel4.emailState.getValue())) {
                    CoroutineLauncher.launch(ViewModelExtensions.scopeOf(viewModel4), null, null, new UpdateEmailCoroutine(viewModel4, null), 3);
                    return;
                }
                return;
            case 24:
                EditProfileGenderFragment editProfileGenderFragment = (EditProfileGenderFragment) obj;
                PropertyRef<Object>[] propertyRefs17 = EditProfileGenderFragment.delegates;
                NullChecks.checkParameter(editProfileGenderFragment, "this$0");
                PopupMenu popupMenu2 = new PopupMenu(editProfileGenderFragment.b0(), editProfileGenderFragment.getBinding().anchor);
                Gender[] genderArr = editProfileGenderFragment.genders;
                int length2 = genderArr.length;
                int genderIndex = 0;
                while (genderIndex < length2) {
                    Gender gender = genderArr[genderIndex];
                    Menu menu2 = popupMenu2.getMenu();
                    Context context4 = editProfileGenderFragment.b0();
                    String string2 = editProfileGenderFragment.getString(gender.getTranslatedName());
                    NullChecks.checkExpression(string2, "getString(item.translatedName)");
                    Context context5 = editProfileGenderFragment.b0();
                    // As with appearances, each item's id and order equal its index in genders.
                    menu2.add(0, genderIndex, genderIndex, AppExtensionsKt.createHighlightedText(context4, string2, AppExtensionsKt.getTypeface(context5, AppExtensionsKt.getBodyTextAppearance(context5))));
                    genderIndex++;
                }
                popupMenu2.setOnMenuItemClickListener(new GenderMenuItemClickListener(0, editProfileGenderFragment));
                popupMenu2.show();
                return;
            case 25:
                EditProfileNameFragment editProfileNameFragment = (EditProfileNameFragment) obj;
                PropertyRef<Object>[] propertyRefs18 = EditProfileNameFragment.delegates;
                NullChecks.checkParameter(editProfileNameFragment, "this$0");
                EditProfileNameViewModel viewModel5 = editProfileNameFragment.getViewModel();
                // Saving starts only when isSaveEnabled accepts the current first and last name;
                // otherwise nothing happens.
                if (viewModel5.isSaveEnabled((String) viewModel5.firstName.getValue(), (String) viewModel5.lastName.getValue())) {
                    CoroutineLauncher.launch(ViewModelExtensions.scopeOf(viewModel5), null, null, new UpdateNameCoroutine(viewModel5, null), 3);
                    return;
                }
                return;
            case 26:
                EditProfileNationalityFragment editProfileNationalityFragment = (EditProfileNationalityFragment) obj;
                PropertyRef<Object>[] propertyRefs19 = EditProfileNationalityFragment.propertyDelegates;
                NullChecks.checkParameter(editProfileNationalityFragment, "this$0");
                PopupMenu popupMenu3 = editProfileNationalityFragment.popupMenu;
                // The popup field may be null, and while it is null the click does nothing.
                if (popupMenu3 != null) {
                    popupMenu3.show();
                    return;
                }
                return;
            case 27:
                EditProfilePasswordFragment editProfilePasswordFragment = (EditProfilePasswordFragment) obj;
                PropertyRef<Object>[] propertyRefs20 = EditProfilePasswordFragment.delegates;
                NullChecks.checkParameter(editProfilePasswordFragment, "this$0");
                EditProfilePasswordViewModel viewModel6 = editProfilePasswordFragment.getViewModel();
                String oldPassword = (String) viewModel6.oldPassword.getValue();
                String newPassword = (String) viewModel6.newPassword.getValue();
                // Old and new password must both be non-empty; no other check is made here.
                if (oldPassword.length() > 0 && newPassword.length() > 0) {
                    CoroutineLauncher.launch(ViewModelExtensions.scopeOf(viewModel6), null, null, new UpdatePasswordCoroutine(viewModel6, null), 3);
                    return;
                }
                return;
            case 28:
                EditProfilePostalCodeFragment editProfilePostalCodeFragment = (EditProfilePostalCodeFragment) obj;
                PropertyRef<Object>[] propertyRefs21 = EditProfilePostalCodeFragment.delegates;
                NullChecks.checkParameter(editProfilePostalCodeFragment, "this$0");
                EditProfilePostalCodeViewModel viewModel7 = editProfilePostalCodeFragment.getViewModel();
                // The postal code update starts only when validatePostalCode accepts the current
                // value.
                if (viewModel7.validatePostalCode((String) viewModel7.postalCodeState.getValue())) {
                    CoroutineLauncher.launch(ViewModelExtensions.scopeOf(viewModel7), null, null, new UpdatePostalCode(viewModel7, null), 3);
                    return;
                }
                return;
            default:
                // Reached for every action code not listed above.
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) obj;
                PropertyRef<Object>[] propertyRefs22 = SubscriptionFragment.delegatedProperties;
                NullChecks.checkParameter(subscriptionFragment, "this$0");
                ((RetryAction) subscriptionFragment.navArgsDelegate.getValue()).navigateUp();
                return;
        }
    }
}
