package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a root view and two inputs; variant tells which layout it was built from: 0
 * item_filter_time_range (start and end time).
 */
public final class AppBarBinding implements ViewBinding {
    public final int variant;

    public final View rootView;

    public final EditText startInput;

    public final EditText endInput;

    public AppBarBinding(View rootView, EditText startInput, EditText endInput, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.startInput = startInput;
        this.endInput = endInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
