/*
 * Index 0 returns the scheduler held in lc.a_2.a, and any other index the one in vb.a_2.a. Both
 * are static reads, so each call returns whatever those fields hold at that moment. get only
 * delegates, since both of its branches call createScheduler.
 */
package inappmessaging.di;

import ub.o_2;

/**
 * Provides one of two schedulers depending on the case index.
 */
public final class SchedulerProvider implements com.google.firebase.inappmessaging.dagger.internal.b_2 {

    public final int caseIndex;
    public final g6.a_2 module;

    public SchedulerProvider(final g6.a_2 module, final int index) {
        this.caseIndex = index;
        this.module = module;
    }

    public final o_2 createScheduler() {
        switch (caseIndex) {
            case 0: {
                g6.a_2 module = this.module;

                // Throws NullPointerException when the module is null; otherwise the module is not
                // read.
                module.getClass();

                o_2 scheduler = lc.a_2.a;
                f2.a_2.l(
                        scheduler, "Cannot return null from a non-@Nullable @Provides method");

                return scheduler;
            }
            default: {
                g6.a_2 module = this.module;

                module.getClass();

                vb.b_2 scheduler = vb.a_2.a;

                // A null vb.a_2.a raises NullPointerException with message "scheduler == null"
                // instead of returning null.
                if (scheduler == null) {
                    throw new NullPointerException(
                            "scheduler == null");
                }

                return scheduler;
            }
        }
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                return createScheduler();
            default:
                return createScheduler();
        }
    }
}
