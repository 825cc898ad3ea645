package app.input;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a row whose input is the row itself (item_filter_input_text, a MoveInput).
 */
public final class HorizontalListBinding implements ViewBinding {
    public final View rootView;

    public final View input;

    public HorizontalListBinding(View rootView, View input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
