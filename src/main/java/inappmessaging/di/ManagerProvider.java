/*
 * Resolves all six providers on each get, then combines their values into a new d0_2. The
 * installations value is asked for a task through b with a b4.k_2 built from 25. That task is
 * wrapped with 15 in an o0.d_2, which becomes the first constructor argument. Every provider is
 * read before anything is built, so a failing get stops the whole construction.
 */
package inappmessaging.di;

import g5.u_2;

import l9.d0_2;

public final class ManagerProvider implements com.google.firebase.inappmessaging.dagger.internal.b_2 {

    public final nc.a_2<n8.d_2> appProvider;
    public final nc.a_2<d5.f> installationsProvider;
    public final nc.a_2<r8.a_2> metricsProvider;
    public final nc.a_2<r9.d_2> settingsProvider;
    public final nc.a_2<o9.a_2> impressionsProvider;
    public final nc.a_2<l9.k_2> eligibilityProvider;

    public ManagerProvider(
            final nc.a_2 appProvider,
            final com.google.firebase.inappmessaging.dagger.internal.c_2 installationsProvider,
            final m9.a_2 metricsProvider,
            final nc.a_2 settingsProvider,
            final nc.a_2 impressionsProvider,
            final m9.h_2 eligibilityProvider) {
        this.appProvider = appProvider;
        this.installationsProvider = installationsProvider;
        this.metricsProvider = metricsProvider;
        this.settingsProvider = settingsProvider;
        this.impressionsProvider = impressionsProvider;
        this.eligibilityProvider = eligibilityProvider;
    }

    @Override
    public final Object get() {
        n8.d_2 app = appProvider.get();
        d5.f installations = installationsProvider.get();
        r8.a_2 metrics = metricsProvider.get();
        r9.d_2 settings = settingsProvider.get();
        o9.a_2 impressions = impressionsProvider.get();
        l9.k_2 eligibility = eligibilityProvider.get();

        // A new o0.d_2 is created around the returned task on every call to get.
        u_2 task = installations.b(new b4.k_2(25));
        o0.d_2 eventsManager = new o0.d_2(
                15,
                task);

        return new d0_2(
                eventsManager,
                metrics,
                app,
                settings,
                impressions,
                eligibility);
    }
}
