/*
 * Gives typed access to the location-filter screen's six child views: two buttons, the radius row,
 * the map container, a slider and the range text. inflate builds the tree and hands its root to
 * bind. bind looks each id up in nested ifs and constructs the binding only when all six are
 * found. Any miss falls through to one shared throw. Fields are public, final and set once.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_filter_pick_location: the map container, the radius row and the buttons.
 */
public final class FragmentFilterPickLocationBinding implements ViewBinding {
    /**
     * The root is a public field here and is also returned by getRoot, so both give the same
     * LinearLayout.
     */
    public final LinearLayout rootView;

    public final MaterialButton btnApplyFilter;

    public final MaterialButton btnCancelFilter;

    public final LinearLayout layoutSelectRange;

    public final FrameLayout locationMap;

    public final Slider slider;

    public final TextView tvLocationRange;

    /**
     * The public constructor stores whatever views it is given, without the null checks or the
     * root cast done by bind.
     */
    public FragmentFilterPickLocationBinding(LinearLayout rootView, MaterialButton btnApplyFilter, MaterialButton btnCancelFilter, LinearLayout layoutSelectRange, FrameLayout locationMap, Slider slider, TextView tvLocationRange) {
        this.rootView = rootView;
        this.btnApplyFilter = btnApplyFilter;
        this.btnCancelFilter = btnCancelFilter;
        this.layoutSelectRange = layoutSelectRange;
        this.locationMap = locationMap;
        this.slider = slider;
        this.tvLocationRange = tvLocationRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterPickLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout root itself and not the parent, which is what bind
        // needs; attaching, if asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_filter_pick_location, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterPickLocationBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.btnApplyFilter;
        // Each lookup runs only after the previous one succeeded, and id always holds the id of
        // the latest attempt. For example, if slider comes back null, id is R.id.slider when the
        // throw is reached and tvLocationRange is never looked up.
        MaterialButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
        if (btnApplyFilter != null) {
            id = R.id.btnCancelFilter;
            MaterialButton btnCancelFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelFilter != null) {
                id = R.id.layoutSelectRange;
                LinearLayout layoutSelectRange = ViewBindings.findChildViewById(rootView, id);
                if (layoutSelectRange != null) {
                    id = R.id.locationMap;
                    FrameLayout locationMap = ViewBindings.findChildViewById(rootView, id);
                    if (locationMap != null) {
                        id = R.id.slider;
                        Slider slider = ViewBindings.findChildViewById(rootView, id);
                        if (slider != null) {
                            id = R.id.tvLocationRange;
                            TextView tvLocationRange = ViewBindings.findChildViewById(rootView, id);
                            if (tvLocationRange != null) {
                                // Reached only when all six lookups returned views; the root must
                                // also be a LinearLayout or this cast throws ClassCastException.
                                return new FragmentFilterPickLocationBinding((LinearLayout) rootView, btnApplyFilter, btnCancelFilter, layoutSelectRange, locationMap, slider, tvLocationRange);
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check ends here, and the message appends the full resource name of the
        // id left in id by the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
