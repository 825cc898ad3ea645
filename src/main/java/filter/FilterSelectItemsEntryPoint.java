package filter;

/**
 * Injects FilterSelectItemsFragment; it has no injected fields, so the call only marks the
 * fragment as injected.
 */
public interface FilterSelectItemsEntryPoint {
    void injectFilterSelectItemsFragment();
}
