/*
 * Declares one no-argument callback, onAction2, for implementers to run on an action.
 */
package app.onboarding;

public interface ActionCallback {
    void onAction2();
}
