/*
 * Handles a view click by switching on kind, casting the stored target to the type that kind
 * expects and running one action on it. Most kinds navigate up from a screen. They reach the
 * NavController through the fragment's own getter, through a holder's getValue, or through
 * NavHostFragment.findNavController. The other kinds open the store page, advance onboarding,
 * toggle a section, clear an input, run a lambda, or start login or a password change. The kind
 * and target are fixed at construction and must match, or the cast fails on click.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.FragmentSubscriptionBinding;

import kotlin.jvm.functions.Function0;

import nu.veldezo.move.core.components.MoveChipInput;
import nu.veldezo.move.core.feature.activity_detail.ActivityDetailFragment;
import nu.veldezo.move.core.feature.categories.CategoriesFragment;
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment;
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationFragment;
import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment;
import nu.veldezo.move.core.feature.main.MainActivity;
import nu.veldezo.move.core.feature.onboarding.OnboardingFragment;
import nu.veldezo.move.core.feature.onboarding.OnboardingStepAvatarFragment;
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment;
import nu.veldezo.move.core.feature.profile.TourProfileFragment;
import nu.veldezo.move.core.feature.profile.email_verification.EmailVerificationFragment;
import nu.veldezo.move.core.feature.schedule.ScheduleFragment;
import nu.veldezo.move.core.feature.search_activities.SearchActivitiesFragment;
import nu.veldezo.move.core.feature.settings.SettingsFragment;
import nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.email.EditProfileEmailFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.name.EditProfileNameFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.password.EditProfilePasswordFragment;
import nu.veldezo.move.core.feature.settings.edit_profile.postal_code.EditProfilePostalCodeFragment;
import nu.veldezo.move.core.feature.subscription.SubscriptionFragment;
import nu.veldezo.move.core.feature.subscription.SubscriptionResultFragment;
import nu.veldezo.shared.components.VeldezoInput;
import nu.veldezo.sportid.login.VeldezoLoginFragment;
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment;
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment;

import quanebex.AppExtensionsKt;

@SuppressWarnings("ALL")
public final class ViewClickListener implements View.OnClickListener {

	public final int kind;
	public final Object target;

	public ViewClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		Object obj = target;
		// Kinds 0 to 28 have their own cases. Any other value falls to the last branch and is cast
		// to VeldezoChangePasswordFragment.
		switch (kind) {
			// performClick runs the chip input's own click handling, so this click is forwarded to
			// that view.
			case 2:
				((MoveChipInput) obj).performClick();
				return;
			case 3:
				((ActivityDetailFragment) obj).getNavController().navigateUp();
				return;
			case 4:
				// findNavController looks up the controller from the fragment's host and throws
				// IllegalStateException if the fragment is not inside a NavHostFragment.
				NavHostFragment.findNavController((CategoriesFragment) obj).navigateUp();
				return;
			case 5:
				((FilterActivitiesFragment) obj).getNavController().navigateUp();
				return;
			case 6:
				((NavController) ((FilterPickLocationFragment) obj).getNavController().getValue()).navigateUp();
				return;
			case 7:
				((LocationDetailFragment) obj).getNavigator().navigateUp();
				return;
			case 8: {
				MainActivity activity = (MainActivity) obj;
				// The store link is built from the running package name, so it points at whatever
				// application id is installed.
				AppExtensionsKt.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
				return;
			}
			case 9:
				((OnboardingFragment) obj).goToNextPage();
				return;
			case 10: {
				OnboardingStepAvatarFragment fragment = (OnboardingStepAvatarFragment) obj;
				// requireContext throws IllegalStateException if the fragment is not attached.
				Context context = fragment.requireContext();
				fragment.getAvatarInput().showSourceDialog(context);
				return;
			}
			case 11:
				((OrganisationDetailFragment) obj).getNavController().navigateUp();
				return;
			case 12:
				// This kind does not navigate; it only sets the view model's error event to true.
				AppExtensionsKt.setTrue(((TourProfileFragment) obj).getViewModel().getErrorEvent());
				return;
			case 13:
				NavHostFragment.findNavController((EmailVerificationFragment) obj).navigateUp();
				return;
			case 14:
				NavHostFragment.findNavController((ScheduleFragment) obj).navigateUp();
				return;
			case 15:
				NavHostFragment.findNavController((SearchActivitiesFragment) obj).navigateUp();
				return;
			case 16:
				((SettingsFragment) obj).getNavController().navigateUp();
				return;
			case 17:
				NavHostFragment.findNavController((SettingsAppearanceFragment) obj).navigateUp();
				return;
			case 18:
				((EditProfileEmailFragment) obj).getNavigator().navigateUp();
				return;
			case 19:
				NavHostFragment.findNavController((EditProfileNameFragment) obj).navigateUp();
				return;
			case 20:
				((EditProfilePasswordFragment) obj).getNavController().navigateUp();
				return;
			case 21:
				((EditProfilePostalCodeFragment) obj).getNavController().navigateUp();
				return;
			case 22:
				((SubscriptionFragment) obj).getNavController().navigateUp();
				return;
			case 23: {
				// Toggles the notes input and rotates its arrow to match
				FragmentSubscriptionBinding binding = (FragmentSubscriptionBinding) obj;
				View notesInput = binding.notesInput;
				// Worked case: when the notes are VISIBLE, the arrow turns back to 0 degrees and
				// the notes become GONE. When they are GONE or INVISIBLE, the arrow turns to 180
				// and the notes show.
				boolean visible = notesInput.getVisibility() == View.VISIBLE;
				binding.notesArrow.animate().rotation(visible ? 0.0F : 180.0F).start();
				notesInput.setVisibility(visible ? View.GONE : View.VISIBLE);
				return;
			}
			case 24:
				((NavController) ((SubscriptionResultFragment) obj).getHelper().getValue()).navigateUp();
				return;
			case 25: {
				VeldezoInput input = (VeldezoInput) obj;
				// Text is cleared only when it is non-empty, so an empty field is left untouched.
				if (input.getText().length() > 0) {
					input.setText("");
				}
				return;
			}
			case 26:
				((Function0) obj).invoke();
				return;
			case 27:
				((VeldezoLoginFragment) obj).getViewModel().login();
				return;
			case 28:
				((MaterialChangePasswordFragment) obj).getViewModel().changePassword();
				return;
			// Every kind without a case reaches this branch: 0, 1, negative values and anything
			// above 28. Each of these must therefore carry a VeldezoChangePasswordFragment, which
			// runs the same changePassword call as kind 28 but on a different fragment type.
			default:
				((VeldezoChangePasswordFragment) obj).getViewModel().changePassword();
		}
	}
}
