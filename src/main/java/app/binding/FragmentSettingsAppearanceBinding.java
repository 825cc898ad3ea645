package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import nu.veldezo.move.core.components.MoveInput;

/**
 * Binding of fragment_settings_appearance: the toolbar and the appearance picker input. The
 * appearance screen's ViewBinder looks the views up and builds it.
 */
public final class FragmentSettingsAppearanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MoveInput appearanceInput;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentSettingsAppearanceBinding(@NonNull ConstraintLayout rootView, @NonNull MoveInput appearanceInput, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appearanceInput = appearanceInput;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
