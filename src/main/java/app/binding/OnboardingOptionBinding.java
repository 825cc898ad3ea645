/*
 * Wraps a single-view layout whose root is itself the control, across five variants ranging from a
 * MoveChipInput to a RadioButton. inflate creates variant 3: a RadioButton added to the given
 * RadioGroup, passed as both root and button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveChipInput;
import nu.veldezo.move.core.components.MoveInput;
import androidx.viewbinding.ViewBinding;

public final class OnboardingOptionBinding implements ViewBinding {
    // Selects the layout this binding wraps; 3 is the onboarding option.
    public final int variant;

    public final View rootView;

    public final View button;

    public OnboardingOptionBinding(View rootView, View button, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.button = button;
    }

    /** The chip input of item_filter_chip_input_button (variant 0). */
    public final MoveChipInput getChipInput() {
        // Throws ClassCastException unless button holds a MoveChipInput, as it does in variant 0.
        return (MoveChipInput) button;
    }

    /** The checkbox of item_filter_selectable_list (variant 2). */
    public final View getCheckbox() {
        return button;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (MoveChipInput) rootView;
            case 1:
                return (MoveInput) rootView;
            case 2:
                return (MaterialCheckBox) rootView;
            case 3:
                return (RadioButton) rootView;
            default:
                return (TextView) rootView;
        }
    }

    @NonNull
    public static OnboardingOptionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull RadioGroup viewGroup) {
        // Inflated with the group as parent so it gets the group's layout parameters, but not
        // attached; the next line adds it explicitly, so the group holds the view on return.
        View rootView = inflater.inflate(R.layout.item_onboarding_option, viewGroup, false);
        viewGroup.addView(rootView);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root is itself the RadioButton, so one view serves as both root and button.
        RadioButton button = (RadioButton) rootView;
        return new OnboardingOptionBinding(button, button, 3);
    }
}
