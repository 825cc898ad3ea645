/*
 * Holds the views of an alert dialog's layout in final fields, filled once through the public
 * constructor and never reassigned. The constructor stores each reference exactly as given. It
 * does no lookup and no null check, so the @NonNull marks are a promise the caller must keep.
 * getRoot returns the LinearLayout the caller passed as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of alert_dialog: a title and message, then up to three stacked buttons or a negative/positive pair.
 * AlertDialogViews looks the views up itself and hands them to the constructor.
 */
public final class AlertDialogBinding implements ViewBinding {
    /**
     * Private, so outside code reaches the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView button1Button;

    @NonNull
    public final LinearLayout button1LinearLayout;

    @NonNull
    public final TextView button2Button;

    @NonNull
    public final LinearLayout button2LinearLayout;

    @NonNull
    public final TextView button3Button;

    @NonNull
    public final LinearLayout button3LinearLayout;

    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * Typed as plain View, so any kind of view in the layout can fill this slot. The same holds
     * for negativePositiveDividerView.
     */
    @NonNull
    public final View buttonDivider;

    @NonNull
    public final Space messageSpace;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final View negativePositiveDividerView;

    @NonNull
    public final TextView negativeTextView;

    @NonNull
    public final TextView positiveTextView;

    @NonNull
    public final LinearLayout titleMessageContainer;

    @NonNull
    public final TextView titleTextView;

    /**
     * Parameters follow the field order, and many of them share a type (TextView or LinearLayout).
     * A swapped pair still compiles but binds the wrong view, so callers must pass the views in
     * exactly this order.
     */
    public AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView button1Button,
            @NonNull LinearLayout button1LinearLayout, @NonNull TextView button2Button,
            @NonNull LinearLayout button2LinearLayout, @NonNull TextView button3Button,
            @NonNull LinearLayout button3LinearLayout, @NonNull LinearLayout buttonContainer,
            @NonNull View buttonDivider, @NonNull Space messageSpace, @NonNull TextView messageTextView,
            @NonNull View negativePositiveDividerView, @NonNull TextView negativeTextView,
            @NonNull TextView positiveTextView, @NonNull LinearLayout titleMessageContainer,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.button1Button = button1Button;
        this.button1LinearLayout = button1LinearLayout;
        this.button2Button = button2Button;
        this.button2LinearLayout = button2LinearLayout;
        this.button3Button = button3Button;
        this.button3LinearLayout = button3LinearLayout;
        this.buttonContainer = buttonContainer;
        this.buttonDivider = buttonDivider;
        this.messageSpace = messageSpace;
        this.messageTextView = messageTextView;
        this.negativePositiveDividerView = negativePositiveDividerView;
        this.negativeTextView = negativeTextView;
        this.positiveTextView = positiveTextView;
        this.titleMessageContainer = titleMessageContainer;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the root given to the constructor, narrowed from ViewBinding's View to LinearLayout
     * so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
