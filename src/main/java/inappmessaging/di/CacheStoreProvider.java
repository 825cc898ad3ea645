/*
 * Builds a g0_2 store for the Application taken from applicationProvider, picking the file name by
 * caseIndex. Index 0 gives the eligible-campaigns cache file, and any other value gives the
 * rate-limit store file. get and createStore switch on the same index, but both branches of get
 * call createStore, so the choice is made only there. Each get fetches the application again and
 * builds a new store.
 */
package inappmessaging.di;

import android.app.Application;

import l9.g0_2;

public final class CacheStoreProvider implements com.google.firebase.inappmessaging.dagger.internal.b_2 {

    public final int caseIndex;
    public final ce.b_2 module;
    public final nc.a_2 applicationProvider;

    public CacheStoreProvider(final ce.b_2 module, final nc.a_2 applicationProvider, final int index) {
        this.caseIndex = index;
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return createStore();
            default:
                return createStore();
        }
    }

    public final g0_2 createStore() {
        switch (caseIndex) {
            case 0: {
                ce.b_2 module = this.module;
                Application application = (Application) applicationProvider.get();

                // Throws NullPointerException when module is null; the module is not otherwise
                // read.
                module.getClass();

                return new g0_2(application, "fiam_eligible_campaigns_cache_file");
            }
            default: {
                ce.b_2 module = this.module;
                Application application = (Application) applicationProvider.get();

                module.getClass();

                return new g0_2(application, "rate_limit_store_file");
            }
        }
    }
}
