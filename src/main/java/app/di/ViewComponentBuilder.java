/*
 * Holds the app, retained and activity components from construction and stores the view from
 * view(). build() passes all four to a new ViewComponent, so view() must be called first.
 */
package app.di;

import android.view.View;

import dagger.internal.Preconditions;

/**
 * Builds the component of one view, inside its activity's component. Hilt's ViewComponentManager
 * calls it for an @AndroidEntryPoint view.
 */
public final class ViewComponentBuilder
        implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;
    public View view;

    public ViewComponentBuilder(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        // A null view throws NullPointerException, and a second call replaces the earlier view.
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewComponent build() {
        // Without a prior view() this throws IllegalStateException; each call builds a new
        // component for the same view.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewComponent(singletonComponent, activityRetainedComponent, activityComponent, view);
    }
}
