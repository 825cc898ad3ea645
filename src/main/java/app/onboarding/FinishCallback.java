/*
 * Declares one no-argument callback, onFinish, for implementers to run when finishing.
 */
package app.onboarding;

public interface FinishCallback {

    public abstract void onFinish();
}
