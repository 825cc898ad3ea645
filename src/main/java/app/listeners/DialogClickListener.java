/*
 * Dispatches a dialog button press by kind. The kind sets both the cast applied to the stored
 * target and the action run, so each creator must pair a kind with a target of the matching type,
 * or the click throws ClassCastException. Any kind other than 0 and 1 takes the default branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.LoginClient;

import app.auth.AvatarPhotoPicker;

import nu.veldezo.sportid.image.ImagePickerLauncher;

@SuppressWarnings("ALL")
public final class DialogClickListener implements DialogInterface.OnClickListener {

	public final int kind;
	public final Object target;

	public DialogClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		Object obj = target;
		switch (kind) {
			case 0: {
				DeviceAuthDialog dialog = (DeviceAuthDialog) obj;
				View view = dialog.p0(false);
				Dialog contentDialog = dialog.A0;
				if (contentDialog != null) {
					contentDialog.setContentView(view);
				}
				LoginClient.d_2 request = dialog.P0;
				if (request != null) {
					dialog.w0(request);
				}
				return;
			}
			case 1: {
				AvatarPhotoPicker picker = (AvatarPhotoPicker) obj;
				// which is the index of the chosen item: 0 opens the camera, 1 opens the gallery,
				// and any other index runs the removal callback.
				if (which == 0) {
					picker.openCamera();
				} else if (which == 1) {
					picker.galleryLauncher.a("image/*");
				} else {
					picker.onRemove.A();
				}
				return;
			}
			default:
				((ImagePickerLauncher) obj).launch(true);
		}
	}
}
