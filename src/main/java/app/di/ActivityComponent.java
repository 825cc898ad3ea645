package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.Set;

import nu.veldezo.move.core.feature.main.MainActivity;

/**
 * The component of one activity instance. It injects MainActivity, gives Hilt's view-model
 * factories the view-model keys and builder of the activity's retained component, and builds the
 * components of the activity's fragments and views.
 */
public final class ActivityComponent extends BaseActivity
        implements dagger.hilt.android.components.ActivityComponent,
        ViewComponentManager.ViewComponentBuilderEntryPoint {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent = this;
    public final Activity activity;

    public ActivityComponent(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        mainActivity.bridge = singletonComponent.analytics.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent));
    }

    /**
     * The class names of the @HiltViewModel view models: the keys of the view-model component's map.
     * Building that map creates providers only, no view model.
     */
    @Override
    public Set<String> getViewModelKeys() {
        return new ViewModelFactories(singletonComponent, activityRetainedComponent, null).getHiltViewModelMap().keySet();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
