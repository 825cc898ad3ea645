/*
 * Declares one no-argument callback, onClick, for implementers to run on click.
 */
package app.onboarding;

public interface ClickCallback {

    public abstract void onClick();
}
