/*
 * Handles a popup menu click by using the clicked item's id as an index into the owning screen's
 * list of choices, then applying that choice. The type code fixed at construction picks the
 * screen. An appearance choice is applied by a coroutine launched in the view model's scope. A
 * country or gender choice is written into the register form values under the keys "country" or
 * "gender". Each branch returns true, so the popup treats the click as consumed.
 */
package app.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import app.sportid.RegisterViewModel;
import kotlin.reflect.KProperty;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nu.veldezo.move.core.data.model.AppAppearance;
import nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceFragment;
import nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceViewModel;
import nu.veldezo.shared.data.model.Gender;
import nu.veldezo.sportid.register.MaterialRegisterFragment;
import nu.veldezo.sportid.register.VeldezoRegisterFragment;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Fragment fragment;
    /**
     * Set once in the constructor and read on every click, so one listener instance always serves
     * the same screen.
     */
    public final int type;

    public MenuItemClickListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Fragment fragment = this.fragment;
        // type picks the screen: 0 is appearance settings, 1 the Material register form, and any
        // other value the Veldezo register form. fragment must be of that screen's class or the
        // cast fails.
        switch (this.type) {
            case 0: {
                SettingsAppearanceFragment appearanceFragment = (SettingsAppearanceFragment) fragment;
                SettingsAppearanceViewModel viewModel = appearanceFragment.getViewModel();
                // The item id is used directly as an array index, so menu item ids must run from 0
                // in the same order as getAppearances(); for example, id 2 selects appearances[2],
                // and an id outside the array throws ArrayIndexOutOfBoundsException.
                AppAppearance appearance = appearanceFragment.getAppearances()[menuItem.getItemId()];
                // The change runs asynchronously in viewModelScope, so this method returns before
                // the appearance is saved, and the work is cancelled if the view model is cleared
                // first.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetAppearanceCoroutine(appearance, viewModel, null));
                return true;
            }
            case 1: {
                MaterialRegisterFragment registerFragment = (MaterialRegisterFragment) fragment;
                MaterialRegisterFragment.Companion companion = MaterialRegisterFragment.Companion;
                RegisterViewModel viewModel = registerFragment.getViewModel();
                // The item id indexes the countries list the same way, and what gets stored is
                // that country's getAlpha2() string rather than the list position or display text.
                String countryCode = registerFragment.getViewModel().getCountries().get(menuItem.getItemId()).getAlpha2();
                // The value comes first and the key second in this set call.
                viewModel.getFormValues().set(countryCode, "country");
                return true;
            }
            default: {
                VeldezoRegisterFragment registerFragment = (VeldezoRegisterFragment) fragment;
                VeldezoRegisterFragment.Companion companion = VeldezoRegisterFragment.Companion;
                RegisterViewModel viewModel = registerFragment.getViewModel();
                Gender gender = registerFragment.getViewModel().getGenders().get(menuItem.getItemId());
                // The gender is stored as its enum constant name, not its ordinal, so renaming a
                // Gender constant changes what this form field holds.
                viewModel.getFormValues().set(gender.name(), "gender");
                return true;
            }
        }
    }
}
