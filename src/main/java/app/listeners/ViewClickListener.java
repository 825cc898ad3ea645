package app.listeners;

import android.view.View;

import androidx.navigation.NavController;

import nu.veldezo.move.core.feature.profile.TourProfileFragment;
import nu.veldezo.move.core.feature.subscription.SubscriptionResultFragment;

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
			case 12:
				// The tour's login button: the profile screen opens SportID's login.
				AppExtensionsKt.setTrue(((TourProfileFragment) obj).getViewModel().getErrorEvent());
				return;
			case 24:
				((NavController) ((SubscriptionResultFragment) obj).getHelper().getValue()).navigateUp();
				return;
		}
	}
}
