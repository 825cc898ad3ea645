package app.di;

import android.app.Service;

import dagger.internal.Preconditions;

/**
 * Builds the component of one service instance. Hilt's ServiceComponentManager asks AppComponent
 * for it on behalf of an @AndroidEntryPoint service.
 */
public final class ServiceComponentBuilder
        implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponent singletonComponent;
    public Service service;

    public ServiceComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponent(singletonComponent, service);
    }
}
