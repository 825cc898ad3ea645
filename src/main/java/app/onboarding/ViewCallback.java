package app.onboarding;

public interface ViewCallback {

    /**
     * Single abstract method, so a lambda can implement it.
     */
    public abstract void onViewReady();
}
