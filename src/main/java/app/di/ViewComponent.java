package app.di;

import android.view.View;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one view of an activity. No view of the app has injected members, so it only
 * holds its parents.
 */
public final class ViewComponent implements dagger.hilt.android.components.ViewComponent, GeneratedComponent {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;
    public final View view;

    public ViewComponent(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, View view) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.view = view;
    }
}
