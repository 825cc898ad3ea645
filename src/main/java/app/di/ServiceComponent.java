package app.di;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one service instance.
 */
public final class ServiceComponent
        implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    public final AppComponent singletonComponent;
    public final ServiceComponent serviceComponent = this;
    public final Service service;

    public ServiceComponent(AppComponent singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }
}
