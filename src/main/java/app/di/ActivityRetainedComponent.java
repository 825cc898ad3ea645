/*
 * Sits between the app component and each activity component, handing every new
 * ActivityComponentBuilder references to itself and to the app component. Its
 * ActivityRetainedLifecycle comes from a memoised provider backed by SwitchingProvider, so
 * repeated getActivityRetainedLifecycle calls on one instance return the same object.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The activity-retained component: one per activity view-model store. It hands out the activity
 * components and, through ViewModelComponentBuilder, the view-model components of that activity.
 * Its retained lifecycle is cleared by Hilt when the store is cleared.
 */
public final class ActivityRetainedComponent
        implements dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppComponent singletonComponent;
    /**
     * A self-reference given to builders, so each child component keeps a link back to this
     * instance.
     */
    public final ActivityRetainedComponent activityRetainedComponent = this;
    public final Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck makes the first get create the lifecycle, and later calls return that cached
        // instance. Without it, every call would run the factory again and yield a different
        // lifecycle.
        this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponent, this, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A fresh builder is made on every call; each one builds an independent ActivityComponent
        // that shares this retained component.
        return new ActivityComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    /**
     * Chooses what to provide by a numeric id fixed at construction, so one class can back several
     * providers.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent singletonComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final int id;

        public SwitchingProvider(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            switch (id) {
                case 0:
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                default:
                    // Any id other than 0 throws AssertionError carrying that id, because 0 is the
                    // only case this component creates.
                    throw new AssertionError(id);
            }
        }
    }
}
