package inappmessaging.di;

import l9.e0_2;

/**
 * Keeps the e0_2 repository given at construction in a final field.
 */
public final class RepositoryModule {

    public final e0_2 repository;

    public RepositoryModule(final e0_2 repository) {
        this.repository = repository;
    }
}
