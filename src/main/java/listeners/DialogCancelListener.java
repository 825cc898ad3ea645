/*
 * Forwards an Android dialog cancel event to the wrapped DialogBase by calling its cancel method,
 * after a non-null check.
 */
package listeners;

import android.content.DialogInterface;

import runtime.NullChecks;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogBase dialog;

    public DialogCancelListener(DialogBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogBase dialog = this.dialog;
        NullChecks.checkParameter(dialog, "this$0");
        dialog.cancel();
    }
}
