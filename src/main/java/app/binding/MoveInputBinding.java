/*
 * Binds the views of the MoveInput field. inflate merges the layout into a parent and then binds
 * that parent, so the parent itself becomes the binding's root. bind finds nine child views by id
 * in a fixed order: the error container, input, input container, end and start icons, error image,
 * error label, extra info label and label. It throws for the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of view_move_input, the content MoveInput merges into itself.
 */
public final class MoveInputBinding implements ViewBinding {
    /**
     * The parent the merged views were added to; bind casts it, so it must be a LinearLayout.
     */
    public final LinearLayout rootView;

    /**
     * Container for the error row, which holds miTvErrorImage and miTvErrorLabel.
     */
    public final LinearLayout miErrorContainer;

    /**
     * The EditText where the user types.
     */
    public final EditText miInput;

    public final LinearLayout miInputContainer;

    public final ImageView miIvEnd;

    public final ImageView miIvStart;

    /**
     * Declared as an ImageView even though its name starts with miTv.
     */
    public final ImageView miTvErrorImage;

    public final TextView miTvErrorLabel;

    public final TextView miTvExtraInfoLabel;

    public final TextView miTvLabel;

    /**
     * Public, so a binding can also be built directly without the lookups in bind; no argument is
     * checked here.
     */
    public MoveInputBinding(LinearLayout rootView, LinearLayout miErrorContainer, EditText miInput, LinearLayout miInputContainer, ImageView miIvEnd, ImageView miIvStart, ImageView miTvErrorImage, TextView miTvErrorLabel, TextView miTvExtraInfoLabel, TextView miTvLabel) {
        this.rootView = rootView;
        this.miErrorContainer = miErrorContainer;
        this.miInput = miInput;
        this.miInputContainer = miInputContainer;
        this.miIvEnd = miIvEnd;
        this.miIvStart = miIvStart;
        this.miTvErrorImage = miTvErrorImage;
        this.miTvErrorLabel = miTvErrorLabel;
        this.miTvExtraInfoLabel = miTvExtraInfoLabel;
        this.miTvLabel = miTvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoveInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is a <merge>: its views become children of parent.
        inflater.inflate(R.layout.view_move_input, parent);
        // Binds parent rather than an inflated view, because a merge layout has no root of its
        // own; parent must therefore be a LinearLayout, or the cast in bind throws
        // ClassCastException.
        return bind(parent);
    }

    @NonNull
    public static MoveInputBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.miErrorContainer;
        // findChildViewById returns null when no view under rootView has this id, and that null
        // leads to the throw.
        LinearLayout miErrorContainer = ViewBindings.findChildViewById(rootView, id);
        if (miErrorContainer != null) {
            id = R.id.miInput;
            EditText miInput = ViewBindings.findChildViewById(rootView, id);
            if (miInput != null) {
                id = R.id.miInputContainer;
                LinearLayout miInputContainer = ViewBindings.findChildViewById(rootView, id);
                if (miInputContainer != null) {
                    id = R.id.miIvEnd;
                    ImageView miIvEnd = ViewBindings.findChildViewById(rootView, id);
                    if (miIvEnd != null) {
                        id = R.id.miIvStart;
                        ImageView miIvStart = ViewBindings.findChildViewById(rootView, id);
                        if (miIvStart != null) {
                            id = R.id.miTvErrorImage;
                            ImageView miTvErrorImage = ViewBindings.findChildViewById(rootView, id);
                            if (miTvErrorImage != null) {
                                id = R.id.miTvErrorLabel;
                                TextView miTvErrorLabel = ViewBindings.findChildViewById(rootView, id);
                                if (miTvErrorLabel != null) {
                                    id = R.id.miTvExtraInfoLabel;
                                    TextView miTvExtraInfoLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (miTvExtraInfoLabel != null) {
                                        id = R.id.miTvLabel;
                                        TextView miTvLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (miTvLabel != null) {
                                            // Reached only when all nine lookups returned a view;
                                            // the arguments follow the constructor's order.
                                            return new MoveInputBinding((LinearLayout) rootView, miErrorContainer, miInput, miInputContainer, miIvEnd, miIvStart, miTvErrorImage, miTvErrorLabel, miTvExtraInfoLabel, miTvLabel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that failed, and getResourceName turns it into the name used in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
