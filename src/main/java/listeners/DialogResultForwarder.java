/*
 * Passes a dialog's completion bundle and exception unchanged to the wrapped fragment's n0 method,
 * after a non-null check on the fragment.
 */
package listeners;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogFragment;

import runtime.NullChecks;

public final class DialogResultForwarder implements DialogBase.OnCompleteListener {
    public final FacebookDialogFragment fragment;

    public DialogResultForwarder(FacebookDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogComplete(Bundle bundle, FacebookException facebookException) {
        int i = FacebookDialogFragment.G0;
        FacebookDialogFragment facebookDialogFragment2 = this.fragment;
        NullChecks.checkParameter(facebookDialogFragment2, "this$0");
        facebookDialogFragment2.n0(bundle, facebookException);
    }
}
