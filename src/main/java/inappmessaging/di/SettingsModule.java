/*
 * Keeps the n8.d_2 app given at construction in a final field.
 */
package inappmessaging.di;

public final class SettingsModule {

    public final n8.d_2 app;

    public SettingsModule(final n8.d_2 app) {
        this.app = app;
    }
}
