/*
 * When a dialog completes, sets the hosting activity's result to RESULT_OK with the dialog's
 * bundle as extras and finishes the activity; the exception argument is ignored.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;

import runtime.NullChecks;

public final class DialogResultActivityFinisher implements DialogBase.OnCompleteListener {
    public final FacebookDialogFragment fragment;

    public DialogResultActivityFinisher(FacebookDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogComplete(Bundle bundle, FacebookException facebookException) {
        int i = FacebookDialogFragment.G0;
        NullChecks.checkParameter(this.fragment, "this$0");
        Activity activity = this.fragment.k();
        // With no activity, nothing is set or finished.
        if (activity != null) {
            Intent intent = new Intent();
            // A null bundle becomes an empty one, so the result intent always carries extras.
            if (bundle == null) {
                bundle = new Bundle();
            }
            intent.putExtras(bundle);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
