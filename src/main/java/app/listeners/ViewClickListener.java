package app.listeners;

import android.view.View;

import androidx.navigation.NavController;

import nu.veldezo.move.core.feature.subscription.SubscriptionResultFragment;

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
		// Only the kinds a screen passes have a case (their screens add theirs); the others went.
		switch (kind) {
			case 24:
				((NavController) ((SubscriptionResultFragment) obj).getHelper().getValue()).navigateUp();
				return;
		}
	}
}
