package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ViewModelFactories extends this and overrides getHiltViewModelMap. This class declares nothing itself;
 * every method comes from the interfaces.
 */
public abstract class BaseViewModelFactory
        implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent {

}
