/*
 * Holds the three parent components from construction and takes the fragment through fragment().
 * build() then hands all four to a new FragmentComponent, so fragment() must be called before
 * build().
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

/**
 * Builds the component of one fragment instance, inside its activity's component. Hilt's
 * FragmentComponentManager calls it for an @AndroidEntryPoint fragment.
 */
public final class FragmentComponentBuilder
        implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;
    public Fragment fragment;

    public FragmentComponentBuilder(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment throws NullPointerException here, and calling this again replaces the
        // stored fragment.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException if fragment() was never called; each build returns a new
        // component over the same parents and fragment.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponent(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
}
