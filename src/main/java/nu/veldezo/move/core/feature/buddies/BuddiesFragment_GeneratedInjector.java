package nu.veldezo.move.core.feature.buddies;

/**
 * BuddiesFragment's members injector. The fragment component implements it, and Hilt_BuddiesFragment
 * calls it once, on the first attach.
 */
public interface BuddiesFragment_GeneratedInjector {
    void injectBuddiesFragment(BuddiesFragment buddiesFragment);
}
