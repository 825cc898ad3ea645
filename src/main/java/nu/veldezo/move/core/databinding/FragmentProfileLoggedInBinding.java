/*
 * Binds the logged-in profile layout. bind looks up six required views under the root, one after
 * another, and passes them with the root to the private constructor. Because the constructor is
 * private, inflate and bind are the only ways to get an instance. Both return one only when every
 * lookup found its view.
 */
package nu.veldezo.move.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_profile_logged_in: avatar, name, the sports of the profile and its recent sessions with "show all".
 */
public final class FragmentProfileLoggedInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar profileToolbar;

    @NonNull
    public final ImageView profileAvatar;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final RecyclerView profileInterestsRecycler;

    @NonNull
    public final TextView profileRecentShowAll;

    @NonNull
    public final RecyclerView profileRecentRecycler;

    /**
     * Only stores references; every check happens in bind before this is called.
     */
    private FragmentProfileLoggedInBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar profileToolbar, @NonNull ImageView profileAvatar, @NonNull TextView profileName, @NonNull RecyclerView profileInterestsRecycler, @NonNull TextView profileRecentShowAll, @NonNull RecyclerView profileRecentRecycler) {
        this.rootView = rootView;
        this.profileToolbar = profileToolbar;
        this.profileAvatar = profileAvatar;
        this.profileName = profileName;
        this.profileInterestsRecycler = profileInterestsRecycler;
        this.profileRecentShowAll = profileRecentShowAll;
        this.profileRecentRecycler = profileRecentRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation so the parent can supply layout params; whether the
        // root is actually added to the parent depends on attachToParent alone.
        View root = inflater.inflate(R.layout.fragment_profile_logged_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileLoggedInBinding bind(@NonNull View rootView) {
        int id;
        // Suppose profileName is missing. The toolbar and avatar lookups succeed, id becomes
        // R.id.profileName, and the break skips the remaining three lookups. The message then
        // names profileName's resource.
        missingId: {
            id = R.id.profileToolbar;
            MaterialToolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
            if (profileToolbar == null) {
                break missingId;
            }
            id = R.id.profileAvatar;
            ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (profileAvatar == null) {
                break missingId;
            }
            id = R.id.profileName;
            TextView profileName = ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }
            id = R.id.profileInterestsRecycler;
            RecyclerView profileInterestsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (profileInterestsRecycler == null) {
                break missingId;
            }
            id = R.id.profileRecentShowAll;
            TextView profileRecentShowAll = ViewBindings.findChildViewById(rootView, id);
            if (profileRecentShowAll == null) {
                break missingId;
            }
            id = R.id.profileRecentRecycler;
            RecyclerView profileRecentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (profileRecentRecycler == null) {
                break missingId;
            }
            // The root cast requires a LinearLayout; a different root type fails with
            // ClassCastException even when all six views are present.
            return new FragmentProfileLoggedInBinding((LinearLayout) rootView, profileToolbar, profileAvatar, profileName, profileInterestsRecycler, profileRecentShowAll, profileRecentRecycler);
        }
        // getResourceName turns the id into its full resource name of the form package:id/entry,
        // and throws Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
