/*
 * Pairs a ScrollView root with the single MoveInput inside it; the constructor stores both
 * references, and getRoot returns the ScrollView unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import nu.veldezo.move.core.components.MoveInput;

public final class ScrollInputBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MoveInput input;

    public ScrollInputBinding(ScrollView rootView, MoveInput input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
