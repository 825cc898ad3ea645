/*
 * Handles clicks for a MoveInput, with behaviour chosen by the construction index. Indices 0 and 1
 * forward the click through performClick, and any other index acts as the end icon handler. In
 * password mode the end icon switches the edit text between masked and shown characters and swaps
 * the icon to match. In any other mode the click goes to the input's endIconClickListener.
 */
package app.inputs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.binding.MoveInputBinding;
import app.compat.ContextHelper;
import app.runtime.NullChecks;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.components.MoveInput;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public final int index;
    public final MoveInput input;

    public PasswordToggleClickListener(MoveInput moveInput, int index) {
        this.index = index;
        this.input = moveInput;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                MoveInput this$0 = this.input;
                int noFlags = MoveInput.NO_FLAGS;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                this$0.performClick();
                return;
            }
            case 1: {
                MoveInput this$0 = this.input;
                int noFlags = MoveInput.NO_FLAGS;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                this$0.performClick();
                return;
            }
            default: {
                MoveInput this$0 = this.input;
                int noFlags = MoveInput.NO_FLAGS;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                // inputMode must be set before the end icon is clicked; a null value goes to
                // throwUninitializedPropertyAccessException with the property name.
                MoveInput.InputMode inputMode = this$0.inputMode;
                if (inputMode == null) {
                    NullChecks.throwUninitializedPropertyAccessException("inputMode");
                    throw null;
                }

                if (inputMode == MoveInput.InputMode.PASSWORD) {
                    MoveInputBinding binding = this$0.binding;
                    // Toggle between hidden and visible password text
                    boolean passwordHidden = ((EditText) binding.editText).getTransformationMethod() instanceof PasswordTransformationMethod;
                    // A masked field gets HideReturnsTransformationMethod, which shows the text.
                    // Any other method, including none, is replaced by a new
                    // PasswordTransformationMethod.
                    TransformationMethod to = passwordHidden ? new HideReturnsTransformationMethod() : new PasswordTransformationMethod();
                    ((EditText) binding.editText).setTransformationMethod(to);
                    // The icon follows the new state: ic_hide once the text is shown, ic_view once
                    // it is masked again. Each icon is loaded through ContextHelper.DrawableLoader
                    // for the input's context.
                    if (passwordHidden) {
                        Context context = this$0.getContext();
                        Object lock = ContextHelper.lock;
                        Drawable icon = ContextHelper.DrawableLoader.getDrawable(context, R.drawable.ic_hide);
                        this$0.setEndIcon(icon);
                    } else {
                        Context context = this$0.getContext();
                        Object lock = ContextHelper.lock;
                        Drawable icon2 = ContextHelper.DrawableLoader.getDrawable(context, R.drawable.ic_view);
                        this$0.setEndIcon(icon2);
                    }
                } else {
                    View.OnClickListener endIconClickListener = this$0.endIconClickListener;
                    // With no end icon listener set, a click outside password mode does nothing.
                    if (endIconClickListener != null) {
                        endIconClickListener.onClick(view);
                    }
                }
                return;
            }
        }
    }
}
