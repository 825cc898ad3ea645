package app.di;

import android.view.View;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one view inflated through a fragment. No view of the app has injected members,
 * so it only holds its parents.
 */
public final class ViewWithFragmentComponent
        implements dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;
    public final FragmentComponent fragmentComponent;
    public final View view;

    public ViewWithFragmentComponent(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, FragmentComponent fragmentComponent, View view) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        this.view = view;
    }
}
