package ve;

/**
 * ChallengesFragment's members injector; the fragment has no injected members. The fragment component
 * implements it, and Hilt_ChallengesFragment calls it once, on the first attach.
 */
public interface ChallengesFragmentComponent {
    void inject();
}
