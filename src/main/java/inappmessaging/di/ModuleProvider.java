/*
 * Returns a value derived from the shared dependencies' app, chosen by caseIndex. Index 0 returns
 * the app object itself, and any other index wraps it in t0_2.
 */
package inappmessaging.di;

import l9.t0_2;

public final class ModuleProvider implements com.google.firebase.inappmessaging.dagger.internal.b_2 {

    public final InAppDependencies dependencies;
    public final int caseIndex;

    public ModuleProvider(final InAppDependencies module, final int caseIndex) {
        this.caseIndex = caseIndex;
        dependencies = module;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0: {
                n8.d_2 provider = dependencies.app;
                f2.a_2.l(provider, "Cannot return null from a non-@Nullable @Provides method");

                return provider;
            }
            default: {
                // A new t0_2 is built on every get in this branch.
                n8.d_2 installations = dependencies.app;

                return new t0_2(installations);
            }
        }
    }
}
