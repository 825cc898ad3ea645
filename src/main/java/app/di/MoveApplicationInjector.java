/*
 * Injection contract that BaseMoveApplication.onCreate reaches by casting its component.
 */
package app.di;

import nu.veldezo.move.MoveApplication;

public interface MoveApplicationInjector {
    void inject(MoveApplication moveApplication);
}
