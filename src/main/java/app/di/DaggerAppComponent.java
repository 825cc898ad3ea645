package app.di;

import app.context.ContextHolder;

import dagger.internal.Preconditions;

/**
 * Root of the component tree: builds the singleton component, AppComponent, from the application's
 * context module. BaseMoveApplication calls it once, through its ApplicationComponentManager.
 */
public final class DaggerAppComponent {

    private DaggerAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public ContextHolder appModule;

        private Builder() {
        }

        public Builder appModule(ContextHolder appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, ContextHolder.class);
            return new AppComponent(appModule);
        }
    }
}
