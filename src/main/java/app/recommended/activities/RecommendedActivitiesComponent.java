package app.recommended.activities;

/**
 * RecommendedActivitiesFragment's members injector; the fragment has no injected members. The fragment component
 * implements it, and Hilt_RecommendedActivitiesFragment calls it once, on the first attach.
 */
public interface RecommendedActivitiesComponent {
    void inject();
}
