package nu.veldezo.move.core.feature.timeline;

/**
 * TimelineFragment's members injector. The fragment component implements it, and Hilt_TimelineFragment
 * calls it once, on the first attach.
 */
public interface TimelineFragment_GeneratedInjector {
    void injectTimelineFragment(TimelineFragment timelineFragment);
}
