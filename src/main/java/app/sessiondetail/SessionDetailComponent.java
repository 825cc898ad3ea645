package app.sessiondetail;

import nu.veldezo.move.core.feature.session_detail.SessionDetailFragment;

/**
 * SessionDetailFragment's members injector. The fragment component implements it, and
 * Hilt_SessionDetailFragment calls it once, on the first attach.
 */
public interface SessionDetailComponent {
    void inject(SessionDetailFragment sessionDetailFragment);
}
