package app.di;

import fragment.FragmentInjector;
import generated.GeneratedComponentOwner;

/**
 * This has no body, so a concrete subclass must implement every method of the listed interfaces.
 */
public abstract class BaseFragment
        implements FragmentInjector, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        GeneratedComponentOwner {
}
