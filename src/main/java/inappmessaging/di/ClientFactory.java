/*
 * On each get, resolves the application and h0_2 from their providers while keeping the store
 * provider unresolved as a d9.a_2. These go, with the dependencies' app and storage, into a new
 * l9.c_2. Fields are filled in constructor order: the module becomes the application provider and
 * the configuration module becomes the client provider.
 */
package inappmessaging.di;

import android.app.Application;

import java.util.Objects;

import l9.h0_2;
import l9.q_2;

/**
 * Creates the client from the shared dependencies and the given providers.
 */
public final class ClientFactory implements com.google.firebase.inappmessaging.dagger.internal.b_2 {

    public final nc.a_2<q_2> storeProvider;
    public final InAppDependencies dependencies;
    public final nc.a_2<Application> application;
    public final nc.a_2<h0_2> clientProvider;

    public ClientFactory(
            final InAppDependencies dependencies,
            final nc.a_2 storeProvider,
            final m9.e_2 module,
            final m9.l_2 configurationModule) {
        this.dependencies = dependencies;
        this.storeProvider = storeProvider;
        this.application = module;
        this.clientProvider = configurationModule;
    }

    /**
     * A null storeProvider makes requireNonNull throw NullPointerException before any wrapper is
     * built.
     */
    @Override
    public final Object get() {
        // Reuse the provider when it is already lazy, otherwise wrap it
        d9.a_2 tracker = storeProvider instanceof d9.a_2 ? (d9.a_2) storeProvider
                : new com.google.firebase.inappmessaging.dagger.internal.a_2<>(Objects.requireNonNull(storeProvider));
        Application context = application.get();
        h0_2 api = clientProvider.get();

        return new l9.c_2(tracker, dependencies.app, context, dependencies.storage, api);
    }
}
