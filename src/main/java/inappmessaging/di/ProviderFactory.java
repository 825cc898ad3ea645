/*
 * Builds one of three objects from a module object and a provided dependency, chosen by caseIndex.
 * Index 0 wraps an r8.a_2 in l9.b_2, index 1 wraps a t0_2 in u0, and any other index opens the
 * impressions store file through g0_2 for the Application. The object and the dependency must have
 * the types each index casts them to, or a ClassCastException is thrown. Each module is only
 * null-checked through getClass.
 */
package inappmessaging.di;

import android.app.Application;

import androidx.lifecycle.r_2;

import l9.g0_2;
import l9.t0_2;
import l9.u0;

public final class ProviderFactory implements com.google.firebase.inappmessaging.dagger.internal.b_2 {

    public final int caseIndex;
    public final Object object;
    public final nc.a_2 dependency;

    public ProviderFactory(final Object object, final nc.a_2 dependency, final int index) {
        caseIndex = index;
        this.object = object;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0: {
                r_2 module = (r_2) object;
                r8.a_2 provider = (r8.a_2) dependency.get();

                module.getClass();

                return new l9.b_2(provider);
            }
            case 1: {
                InAppDependencies module = (InAppDependencies) object;
                t0_2 provider = (t0_2) dependency.get();

                module.getClass();

                return new u0(provider);
            }
            default: {
                ce.b_2 module = (ce.b_2) object;
                Application app = (Application) dependency.get();

                module.getClass();

                return new g0_2(app, "fiam_impressions_store_file");
            }
        }
    }
}
