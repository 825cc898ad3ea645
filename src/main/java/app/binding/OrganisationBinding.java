/*
 * Binds an organisation block in a LinearLayoutCompat: its name, its address and a shaped image.
 * bind looks the children up under the given root one at a time. As soon as one is absent, it
 * throws an exception that names that id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import nu.veldezo.move.blijvansport.R;
import androidx.viewbinding.ViewBindings;

public final class OrganisationBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final TextView address;

    public final ShapeableImageView image;

    public final TextView name;

    public OrganisationBinding(LinearLayoutCompat rootView, TextView address,
            ShapeableImageView image, TextView name) {
        this.rootView = rootView;
        this.address = address;
        this.image = image;
        this.name = name;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static OrganisationBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves the nested checks and reaches the throw below with id set to that
        // view.
        missingId: {
            id = R.id.address;
            TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (address != null) {
                id = R.id.image;
                ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        // The header is checked like the other children, so a root without
                        // R.id.organisationHeader makes bind throw even when address, image and
                        // name all exist.
                        id = R.id.organisationHeader;
                        TextView organisationHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (organisationHeader != null) {
                            // Throws ClassCastException if the root is not a LinearLayoutCompat.
                            return new OrganisationBinding((LinearLayoutCompat) rootView, address, image,
                                    name);
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
