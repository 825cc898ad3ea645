/*
 * Holds a root view with one text child and one image child; the root may be any View class, and
 * getRoot returns it exactly as it was passed to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextImageBinding implements ViewBinding {
    public final View rootView;

    public final TextView textView;

    public final ImageView imageView;

    public TextImageBinding(View rootView, TextView textView, ImageView imageView, int layoutType) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
