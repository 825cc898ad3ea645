/*
 * Holds the description and icon views of a notes item, found once under a MoveNotesItem root so
 * callers can reach them without repeated lookups. bind looks up each id in order and stops at the
 * first one that is absent, so only that view is reported.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveNotesItem;

/**
 * Binding of view_notes_item, merged into a MoveNotesItem.
 */
public final class MoveNotesItemBinding implements ViewBinding {
    public final MoveNotesItem rootView;

    public final TextView description;

    public final ImageView icon;

    public MoveNotesItemBinding(MoveNotesItem rootView, TextView description, ImageView icon) {
        this.rootView = rootView;
        this.description = description;
        this.icon = icon;
    }

    @Override
    @NonNull
    public MoveNotesItem getRoot() {
        return rootView;
    }

    @NonNull
    public static MoveNotesItemBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                // The root must itself be a MoveNotesItem; any other view type throws
                // ClassCastException here, even when both children were found.
                return new MoveNotesItemBinding((MoveNotesItem) rootView, description, icon);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
