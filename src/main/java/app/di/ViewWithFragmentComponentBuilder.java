/*
 * Carries the four enclosing components, from the app component through the fragment component,
 * from construction and takes the view through view(). build() creates a ViewWithFragmentComponent
 * from all five, so view() must come first.
 */
package app.di;

import android.view.View;

import dagger.internal.Preconditions;

/**
 * Builds the component of one view inflated through a fragment, inside the fragment's component.
 */
public final class ViewWithFragmentComponentBuilder
        implements dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;
    public final FragmentComponent fragmentComponent;
    public View view;

    public ViewWithFragmentComponentBuilder(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, FragmentComponent fragmentComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
        // A null view throws NullPointerException, and a later call replaces the view.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
        // Throws IllegalStateException if no view was set; repeated builds give separate
        // components that share the same parents.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewWithFragmentComponent(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
}
