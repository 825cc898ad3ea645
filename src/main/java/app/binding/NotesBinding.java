/*
 * Binds a notes section laid out in a LinearLayoutCompat: four MoveNotesItem rows, a
 * ReadMoreTextView with the notes, and their header text. bind resolves each child under the given
 * root in a fixed order and builds the binding only when all six exist. The constructor can also
 * be called directly with views that were already found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveNotesItem;
import nu.veldezo.shared.components.ReadMoreTextView;
import androidx.viewbinding.ViewBindings;

public final class NotesBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final MoveNotesItem accessibility;

    public final MoveNotesItem ageRange;

    public final MoveNotesItem gender;

    public final MoveNotesItem level;

    public final ReadMoreTextView notes;

    public final TextView notesHeader;

    public NotesBinding(LinearLayoutCompat rootView, MoveNotesItem accessibility,
            MoveNotesItem ageRange, MoveNotesItem gender, MoveNotesItem level,
            ReadMoreTextView notes, TextView notesHeader) {
        this.rootView = rootView;
        this.accessibility = accessibility;
        this.ageRange = ageRange;
        this.gender = gender;
        this.level = level;
        this.notes = notes;
        this.notesHeader = notesHeader;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotesBinding bind(@NonNull View rootView) {
        int id;
        // Any failed check leaves the nested ifs and falls through to the single throw after this
        // block, with id still set to the view that failed.
        missingId: {
            id = R.id.accessibility;
            MoveNotesItem accessibility = (MoveNotesItem) ViewBindings.findChildViewById(rootView, id);
            if (accessibility != null) {
                id = R.id.ageRange;
                MoveNotesItem ageRange = (MoveNotesItem) ViewBindings.findChildViewById(rootView, id);
                if (ageRange != null) {
                    // Each id is set just before its lookup. For example, if accessibility and
                    // ageRange exist but gender does not, id stays R.id.gender, and the exception
                    // names gender rather than level.
                    id = R.id.gender;
                    MoveNotesItem gender = (MoveNotesItem) ViewBindings.findChildViewById(rootView, id);
                    if (gender != null) {
                        id = R.id.level;
                        MoveNotesItem level = (MoveNotesItem) ViewBindings.findChildViewById(rootView, id);
                        if (level != null) {
                            id = R.id.notes;
                            ReadMoreTextView notes = (ReadMoreTextView) ViewBindings.findChildViewById(rootView, id);
                            if (notes != null) {
                                id = R.id.notesHeader;
                                TextView notesHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (notesHeader != null) {
                                    // The root cast throws ClassCastException when the root is not
                                    // a LinearLayoutCompat, and each child cast above fails the
                                    // same way on a view of another class.
                                    return new NotesBinding((LinearLayoutCompat) rootView, accessibility,
                                            ageRange, gender, level, notes, notesHeader);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
