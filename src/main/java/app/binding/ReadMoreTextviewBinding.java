/*
 * Gives typed access to a read-more text and its button, which sit directly inside a parent view
 * instead of under a root of their own. inflate adds the layout's children to the given parent and
 * binds against that parent, so getRoot returns the parent itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of readmore_textview (a merge layout, inflated into a ReadMoreTextView): the text and
 * its read-more button.
 */
public final class ReadMoreTextviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView readMoreButton;

    @NonNull
    public final TextView text;

    private ReadMoreTextviewBinding(@NonNull View rootView, @NonNull TextView readMoreButton, @NonNull TextView text) {
        this.rootView = rootView;
        this.readMoreButton = readMoreButton;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadMoreTextviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout has no root of its own, so it can only be inflated into a parent; a null
        // parent fails here with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.readmore_textview, parent);
        return bind(parent);
    }

    @NonNull
    public static ReadMoreTextviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.readMoreButton;
            TextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (readMoreButton == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // There is no cast here: rootView may be any View, which is why inflate can pass the
            // parent straight to bind.
            return new ReadMoreTextviewBinding(rootView, readMoreButton, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
