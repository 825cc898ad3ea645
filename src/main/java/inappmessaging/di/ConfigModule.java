/*
 * Wraps the settings provider in a new j0_2 at construction and keeps the given z8.d_2 beside it.
 */
package inappmessaging.di;

import l9.j0_2;

public final class ConfigModule {

    public final j0_2 storage;
    public final z8.d_2 clientFactory;

    public ConfigModule(final q9.a_2<r8.a_2> settings, final z8.d_2 api) {
        storage = new j0_2(settings);
        clientFactory = api;
    }
}
