/*
 * Holds a ScrollView root and the RadioGroup it contains; the constructor only stores the two
 * references, and getRoot hands back the ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollRadioBinding implements ViewBinding {
    public final ScrollView rootView;

    public final RadioGroup radioGroup;

    public ScrollRadioBinding(ScrollView rootView, RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
