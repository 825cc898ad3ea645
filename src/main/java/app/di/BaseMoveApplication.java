/*
 * Application base that owns the app-wide Dagger component. ApplicationComponentManager builds
 * DaggerAppComponent from a supplier that wraps this application in a ContextHolder, and
 * generatedComponent hands the component out. onCreate injects the application through that
 * component before StartupApplication's own onCreate runs.
 */
package app.di;

import app.context.ContextHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import nu.veldezo.move.MoveApplication;
import app.main2.StartupApplication;

public abstract class
        BaseMoveApplication extends StartupApplication
        implements GeneratedComponentManager<Object> {

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                    new dagger.hilt.android.internal.managers.ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.builder().appModule(new ContextHolder(BaseMoveApplication.this)).build();
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // Inject only once, before the rest of the application starts.
        if (!injected) {
            // The flag is set before inject runs, so a later onCreate never retries, even if this
            // injection threw.
            injected = true;
            ((MoveApplicationInjector) generatedComponent()).inject((MoveApplication) this);
        }
        super.onCreate();
    }

}
