package app.onboarding;

public interface SkipCallback {

    /**
     * Single abstract method, so a lambda can implement it.
     */
    public abstract void onSkip();
}
