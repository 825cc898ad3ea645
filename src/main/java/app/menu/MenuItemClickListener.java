package app.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import app.sportid.RegisterViewModel;
import kotlin.reflect.KProperty;
import viewmodel.ViewModelScopeKt;

import nu.veldezo.move.core.data.model.AppAppearance;
import nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceFragment;
import nu.veldezo.move.core.feature.settings.appearance.SettingsAppearanceViewModel;
import nu.veldezo.shared.data.model.Gender;
import nu.veldezo.sportid.register.MaterialRegisterFragment;
import nu.veldezo.sportid.register.VeldezoRegisterFragment;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Fragment fragment;
    public final int type;

    public MenuItemClickListener(int i, Fragment fragment) {
        this.type = i;
        this.fragment = fragment;
    }

    /**
     * Always returns true, marking the click as handled.
     */
    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Fragment fragment = this.fragment;
        // type picks the screen: 0 is appearance settings, 1 the Material register form, and any
        // other value the Veldezo register form. fragment must be of that screen's class or the
        // cast fails.
        switch (this.type) {
            case 0: {
                SettingsAppearanceFragment appearanceFragment = (SettingsAppearanceFragment) fragment;
                KProperty<Object>[] delegatedProperties = SettingsAppearanceFragment.$$delegatedProperties;
                SettingsAppearanceViewModel viewModel = (SettingsAppearanceViewModel) appearanceFragment.viewModel$delegate.getValue();
                // The menu item id is used as an index, so items must be added with ids 0 to size
                // minus one.
                AppAppearance appearance = appearanceFragment.appearances[menuItem.getItemId()];
                z4.b_2.I(ViewModelScopeKt.getViewModelScope(viewModel), null, null, new SetAppearanceCoroutine(appearance, viewModel, null), 3);
                return true;
            }
            case 1: {
                MaterialRegisterFragment registerFragment = (MaterialRegisterFragment) fragment;
                MaterialRegisterFragment.Companion companion = MaterialRegisterFragment.Companion;
                RegisterViewModel viewModel = registerFragment.getViewModel();
                String countryCode = registerFragment.getViewModel().countries.get(menuItem.getItemId()).countryCode;
                // The value comes first and the field key second.
                viewModel.formValues.set(countryCode, "country");
                return true;
            }
            default: {
                VeldezoRegisterFragment registerFragment = (VeldezoRegisterFragment) fragment;
                VeldezoRegisterFragment.Companion companion = VeldezoRegisterFragment.Companion;
                RegisterViewModel viewModel = registerFragment.getViewModel();
                Gender gender = registerFragment.getViewModel().genders.get(menuItem.getItemId());
                // Gender is stored by its enum constant name.
                viewModel.formValues.set(gender.name(), "gender");
                return true;
            }
        }
    }
}
