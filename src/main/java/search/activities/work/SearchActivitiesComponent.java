package search.activities.work;

/**
 * Injects SearchActivitiesFragment; it has no injected fields, so the call only marks the
 * fragment as injected.
 */
public interface SearchActivitiesComponent {
    void inject();
}
