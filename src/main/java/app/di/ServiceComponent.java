/*
 * Injects a push message service from the app-wide component: two of its fields come from that
 * component's providers. The push token updater is built new on each injection, from a push
 * repository and the same provider.
 */
package app.di;

import android.app.Service;

import app.push.PushTokenUpdater;

import nu.veldezo.move.core.feature.push.PushMessageService;

/**
 * The component of one service instance.
 */
public final class ServiceComponent extends BaseService
        implements dagger.hilt.android.components.ServiceComponent {
    public final AppComponent singletonComponent;
    public final ServiceComponent serviceComponent = this;
    public final Service service;

    public ServiceComponent(AppComponent singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }

    @Override
    public void injectPushMessageService(PushMessageService pushMessageService) {
        pushMessageService.prefs = singletonComponent.fitnessTracker.get();
        pushMessageService.authentication = singletonComponent.sessionStore.get();
        // A fresh updater is made on every call, so two injected services never share one.
        pushMessageService.updatePushTokenUseCase = new PushTokenUpdater(AppComponent.createPushRepository(singletonComponent),
                singletonComponent.fitnessTracker.get());
    }
}
