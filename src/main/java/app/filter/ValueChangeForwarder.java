/*
 * Adapts a Kotlin Function1 into a Material picker's positive-button listener by passing the
 * confirmed selection unchanged to the callback. The callback is checked for null on each
 * confirmation.
 */
package app.filter;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueChangeForwarder implements MaterialPickerOnPositiveButtonClickListener {

    public final Function1 callback;

    public ValueChangeForwarder(Function1 function1) {
        this.callback = function1;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object selection) {
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The selection's type depends on the picker, for example a Long for a single date picker
        // or a Pair for a range picker.
        function1.invoke(selection);
    }
}
