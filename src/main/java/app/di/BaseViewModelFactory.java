package app.di;

import generated.GeneratedComponentOwner;
import viewmodel.ViewModelEntryPoints;

/**
 * ViewModelFactories extends this and overrides viewModelMap. This class declares nothing itself;
 * every method comes from the two interfaces.
 */
public abstract class BaseViewModelFactory
        implements ViewModelEntryPoints.ViewModelInjector, GeneratedComponentOwner {

}
