/*
 * Bundles a screen under a LinearLayout root, made of a card, texts, a submit button and nested
 * bindings. The nested bindings cover the description, notes, organisation, actions, header and
 * footer sections. The class only stores the references and returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CardView card;

    public final TextView caption;

    public final TextView footerText;

    public final AppBarBinding header;

    public final Button submitButton;

    public final AppBarBinding footer;

    public final DescriptionBinding description;

    public final SwitchBinding actions;

    public final TextView title;

    public final NotesBinding notes;

    public final OrganisationBinding organisation;

    /**
     * Parameter order differs from field order. header and footer share AppBarBinding, and title,
     * caption and footerText are all TextViews, so swapped arguments compile and bind the wrong
     * views.
     */
    public ScreenBinding(LinearLayout rootView, AppBarBinding header, DescriptionBinding description,
            Button submitButton, AppBarBinding footer, TextView title, NotesBinding notes,
            OrganisationBinding organisation, TextView footerText, CardView card, TextView caption,
            SwitchBinding actions) {
        this.rootView = rootView;
        this.header = header;
        this.description = description;
        this.submitButton = submitButton;
        this.footer = footer;
        this.title = title;
        this.notes = notes;
        this.organisation = organisation;
        this.footerText = footerText;
        this.card = card;
        this.caption = caption;
        this.actions = actions;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
