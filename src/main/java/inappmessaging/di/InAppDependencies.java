package inappmessaging.di;

/**
 * Holds the values shared by the providers in this package.
 */
public final class InAppDependencies {

    public final n8.d_2 app;
    public final r9.d_2 settings;
    public final o9.a_2 storage;

    /**
     * All three values are fixed at construction and shared by every provider holding this object.
     */
    public InAppDependencies(final n8.d_2 app, final r9.d_2 settings, final o9.a_2 storage) {
        this.app = app;
        this.settings = settings;
        this.storage = storage;
    }
}
