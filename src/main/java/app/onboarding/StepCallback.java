package app.onboarding;

public interface StepCallback {

    /**
     * Single abstract method, so a lambda can implement it.
     */
    public abstract void onStepDone();
}
