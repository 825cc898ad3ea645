/*
 * Immutable; the application reference is set once at construction and never replaced.
 */
package inappmessaging.di;

import android.app.Application;

/**
 * Holds the application instance.
 */
public final class AppModule {

    public final Application application;

    public AppModule(final Application application) {
        this.application = application;
    }
}
