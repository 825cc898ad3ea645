/*
 * Declares one no-argument callback, onDismiss, for implementers to run on dismissal.
 */
package app.onboarding;

public interface DismissCallback {

    public abstract void onDismiss();
}
