package schedule;

import nu.veldezo.move.core.feature.schedule.ScheduleFragment;

/**
 * ScheduleFragment's members injector. The fragment component implements it, and
 * Hilt_ScheduleFragment calls it once, on the first attach.
 */
public interface ScheduleComponent {
    void inject(ScheduleFragment scheduleFragment);
}
