/*
 * Single callback with no arguments and no result, invoked through onAction.
 */
package app.menu;

public interface ActionCallback {
    void onAction();
}
