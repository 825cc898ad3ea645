/*
 * Keeps the user id, permissions, access token and both expiry dates given at construction, and
 * passes them unchanged to the dialog's n0 call on any button press. The which argument is
 * ignored, and the final fields mean the values sent are always the ones captured when the
 * listener was built.
 */
package app.listeners;

import android.content.DialogInterface;

import com.facebook.login.DeviceAuthDialog;

import java.util.Date;

@SuppressWarnings("ALL")
public final class PermissionsConfirmListener implements DialogInterface.OnClickListener {

	public final DeviceAuthDialog dialog;
	public final String userId;
	public final DeviceAuthDialog.b_2 permissions;
	public final String accessToken;
	public final Date expires;
	public final Date dataAccessExpires;

	public PermissionsConfirmListener(DeviceAuthDialog dialog, String userId, DeviceAuthDialog.b_2 permissions, String accessToken, Date expires, Date dataAccessExpires) {
		this.dialog = dialog;
		this.userId = userId;
		this.permissions = permissions;
		this.accessToken = accessToken;
		this.expires = expires;
		this.dataAccessExpires = dataAccessExpires;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialog.n0(userId, permissions, accessToken, expires, dataAccessExpires);
	}
}
