/*
 * Pairs a NestedScrollView root with the LinearLayout that holds its content; it only stores the
 * two references, and getRoot returns the scroll view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class NestedScrollBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final LinearLayout content;

    public NestedScrollBinding(NestedScrollView rootView, LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
