package app.onboarding;

public interface NextCallback {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void onNext();
}
