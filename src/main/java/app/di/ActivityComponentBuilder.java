/*
 * Collects the one activity instance that a new ActivityComponent needs, and builds that component
 * on top of the app and retained components given at construction. activity must be called before
 * build.
 */
package app.di;

import android.app.Activity;

import dagger.internal.Preconditions;

/**
 * Builds the component of one activity instance, inside the activity's retained component. Hilt's
 * ActivityComponentManager calls it for an @AndroidEntryPoint activity.
 */
public final class ActivityComponentBuilder
        implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public Activity activity;

    public ActivityComponentBuilder(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // A null activity fails here with NullPointerException rather than later in build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException when activity was never set.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponent(singletonComponent, activityRetainedComponent, activity);
    }
}
