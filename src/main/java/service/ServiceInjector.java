package service;

import nu.veldezo.move.core.feature.push.PushMessageService;

/**
 * The members injector of the app's services. The service component implements it, and
 * Hilt_PushMessageService calls it once, in onCreate.
 */
public interface ServiceInjector {
    void injectPushMessageService(PushMessageService pushMessageService);
}
