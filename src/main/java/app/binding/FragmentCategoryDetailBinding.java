/*
 * Holds typed references to the category detail screen's views so callers need no findViewById.
 * inflate builds the tree from R.layout.fragment_category_detail and hands the root to bind. bind
 * looks up the four required children by id and calls the constructor only if all are found. The
 * root itself must be a CoordinatorLayout, and the fields are final, set once from that tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nu.veldezo.move.blijvansport.R;

/**
 * Binding of fragment_category_detail: the category's header image and title, the toolbar and the activity list.
 */
public final class FragmentCategoryDetailBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final ImageView ivCategoryImage;

    public final RecyclerView recycler;

    public final TextView title;

    public final MaterialToolbar toolbar;

    public FragmentCategoryDetailBinding(CoordinatorLayout rootView, ImageView ivCategoryImage, RecyclerView recycler, TextView title, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ivCategoryImage = ivCategoryImage;
        this.recycler = recycler;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false still applies the parent's layout params but returns the
        // inflated root rather than the parent, which bind needs; attaching is done by hand
        // afterwards, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_category_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryDetailBinding bind(@NonNull View rootView) {
        // The exception names the first missing view.
        int id = R.id.ivCategoryImage;
        ImageView ivCategoryImage = ViewBindings.findChildViewById(rootView, id);
        if (ivCategoryImage != null) {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new FragmentCategoryDetailBinding((CoordinatorLayout) rootView, ivCategoryImage, recycler, title, toolbar);
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the first absent view; e.g. if
        // image and recycler are found but title is missing, it reports R.id.title's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
