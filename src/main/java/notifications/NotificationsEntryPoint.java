package notifications;

/**
 * NotificationsFragment's members injector; the fragment has no injected members. The fragment component
 * implements it, and Hilt_NotificationsFragment calls it once, on the first attach.
 */
public interface NotificationsEntryPoint {
    void injectNotificationsFragment();
}
