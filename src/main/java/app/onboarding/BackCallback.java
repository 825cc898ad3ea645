/*
 * Declares one no-argument callback, onBack, for implementers to run on back.
 */
package app.onboarding;

public interface BackCallback {
    void onBack();
}
