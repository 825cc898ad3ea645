package ui.recent_activities;

/**
 * RecentActivitiesFragment's members injector; the fragment has no injected members. The fragment component
 * implements it, and Hilt_RecentActivitiesFragment calls it once, on the first attach.
 */
public interface RecentActivitiesComponent {
    void inject();
}
