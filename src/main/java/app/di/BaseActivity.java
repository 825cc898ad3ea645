package app.di;

import generated.GeneratedComponentOwner;
import main.MainNavigator;
import viewmodel.ActivityComponentProvider;
import viewmodel.ComponentEntryPoints;

/**
 * This has no body, so a concrete subclass must implement every method of the listed interfaces.
 */
public abstract class BaseActivity
        implements ComponentEntryPoints.ActivityInjector, ActivityComponentProvider,
        dagger.hilt.android.internal.managers.f.a_2,
        GeneratedComponentOwner, MainNavigator {

}
