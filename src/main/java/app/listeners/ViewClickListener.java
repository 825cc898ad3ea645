package app.listeners;

import android.content.Context;
import android.view.View;

import com.facebook.login.DeviceAuthDialog;

import app.binding.FragmentSubscriptionBinding;

import g8.l_2;

import i1.m_2;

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
import nu.veldezo.move.core.feature.profile.ProfileViewModel;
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

import zc.a_2;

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
			case 0:
				((DeviceAuthDialog) obj).q0();
				return;
			case 1:
				((l_2) obj).u();
				return;
			case 2:
				((MoveChipInput) obj).performClick();
				return;
			case 3:
				((ActivityDetailFragment) obj).getNavController().n();
				return;
			case 4:
				((m_2) ((CategoriesFragment) obj).navController.getValue()).n();
				return;
			case 5:
				((m_2) ((FilterActivitiesFragment) obj).navController.getValue()).n();
				return;
			case 6:
				((m_2) ((FilterPickLocationFragment) obj).navController.getValue()).n();
				return;
			case 7:
				((LocationDetailFragment) obj).getNavController().n();
				return;
			case 8: {
				MainActivity activity = (MainActivity) obj;
				// The package name is read at runtime, so this Google Play details link always
				// points at the listing of the app that is running.
				AppExtensionsKt.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
				return;
			}
			case 9:
				((OnboardingFragment) obj).next();
				return;
			case 10: {
				OnboardingStepAvatarFragment fragment = (OnboardingStepAvatarFragment) obj;
				Context context = fragment.b0();
				fragment.avatarPicker.show(context);
				return;
			}
			case 11:
				((m_2) ((OrganisationDetailFragment) obj).navController.getValue()).n();
				return;
			case 12:
				AppExtensionsKt.trigger(((ProfileViewModel) ((TourProfileFragment) obj).viewModel.getValue()).clickEvent);
				return;
			case 13:
				((m_2) ((EmailVerificationFragment) obj).navController.getValue()).n();
				return;
			case 14:
				((m_2) ((ScheduleFragment) obj).navController.getValue()).n();
				return;
			case 15:
				((m_2) ((SearchActivitiesFragment) obj).navController.getValue()).n();
				return;
			case 16:
				((m_2) ((SettingsFragment) obj).navController.getValue()).n();
				return;
			case 17:
				((m_2) ((SettingsAppearanceFragment) obj).navController.getValue()).n();
				return;
			case 18:
				((m_2) ((EditProfileEmailFragment) obj).navController.getValue()).n();
				return;
			case 19:
				((m_2) ((EditProfileNameFragment) obj).navController.getValue()).n();
				return;
			case 20:
				((m_2) ((EditProfilePasswordFragment) obj).navController.getValue()).n();
				return;
			case 21:
				((m_2) ((EditProfilePostalCodeFragment) obj).navController.getValue()).n();
				return;
			case 22:
				((m_2) ((SubscriptionFragment) obj).navController.getValue()).n();
				return;
			case 23: {
				// Toggles the notes input and rotates its arrow to match
				FragmentSubscriptionBinding binding = (FragmentSubscriptionBinding) obj;
				View notesInput = binding.notesInput;
				// The old visibility decides both the arrow angle and the new visibility. The
				// input becomes visible with the arrow at 180 degrees, or gone with it at 0.
				// INVISIBLE counts as hidden and becomes VISIBLE.
				boolean visible = notesInput.getVisibility() == View.VISIBLE;
				binding.notesArrow.animate().rotation(visible ? 0.0F : 180.0F).start();
				notesInput.setVisibility(visible ? View.GONE : View.VISIBLE);
				return;
			}
			case 24:
				((m_2) ((SubscriptionResultFragment) obj).navController.getValue()).n();
				return;
			case 25: {
				VeldezoInput input = (VeldezoInput) obj;
				// An empty input is left alone, so setText is called only when there is text to
				// clear.
				if (input.getText().length() > 0) {
					input.setText("");
				}
				return;
			}
			case 26:
				((a_2) obj).A();
				return;
			case 27:
				((VeldezoLoginFragment) obj).getViewModel().submit();
				return;
			case 28:
				((MaterialChangePasswordFragment) obj).getViewModel().submitClicked.k(Boolean.TRUE);
				return;
			// This branch also catches every kind number with no case of its own.
			default:
				((VeldezoChangePasswordFragment) obj).getViewModel().submitClicked.k(Boolean.TRUE);
		}
	}
}
