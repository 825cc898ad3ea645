/*
 * Bundles the views of a detail card under a LinearLayout root. It mixes plain widgets with nested
 * bindings for included sections, such as DescriptionBinding and NotesBinding, which callers reach
 * through these fields. It looks nothing up itself: the constructor stores what it is given and
 * getRoot returns the root unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nu.veldezo.move.core.components.MoveDateTimeCard;

public final class DetailCardBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button button;

    public final AppBarBinding header;

    public final LinearLayout container;

    public final MoveDateTimeCard dateTimeCard;

    public final DescriptionBinding description;

    public final CardView card;

    public final TextView label;

    public final TextView value;

    public final Button secondaryButton;

    public final ItemCategoryBinding section;

    public final CircularProgressIndicator progressIndicator;

    public final Button tertiaryButton;

    public final AppBarBinding subHeader;

    public final TextView title;

    public final NotesBinding notes;

    public final TextView subtitle;

    /**
     * Arguments are positional and their order differs from the field order; for example,
     * progressIndicator comes before card here. Three Buttons, two AppBarBinding values and
     * several TextViews share types, so a swapped argument still compiles and binds the wrong
     * view.
     */
    public DetailCardBinding(LinearLayout rootView, Button button, AppBarBinding header,
            LinearLayout container, MoveDateTimeCard dateTimeCard, DescriptionBinding description,
            CircularProgressIndicator progressIndicator, AppBarBinding subHeader, TextView title,
            NotesBinding notes, TextView subtitle, CardView card, TextView label, TextView value,
            Button secondaryButton, ItemCategoryBinding section, Button tertiaryButton) {
        this.rootView = rootView;
        this.button = button;
        this.header = header;
        this.container = container;
        this.dateTimeCard = dateTimeCard;
        this.description = description;
        this.progressIndicator = progressIndicator;
        this.subHeader = subHeader;
        this.title = title;
        this.notes = notes;
        this.subtitle = subtitle;
        this.card = card;
        this.label = label;
        this.value = value;
        this.secondaryButton = secondaryButton;
        this.section = section;
        this.tertiaryButton = tertiaryButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
