/*
 * On first use of this class, creates four Callable providers and passes each to kc.a_2.a in a
 * fixed order. The results for the second and third are kept as shared static fields. Each
 * provider returns one instance stored in its own nested holder class. By the JVM's
 * class-initialisation rules, that instance is built when call() first reads it, and it is built
 * once even across threads.
 */
package app.providers;

import gc.b_2;
import gc.c_2;
import gc.d_2;
import gc.j_2;
import gc.k_2;

import java.util.concurrent.Callable;

import ub.o_2;

public final class Singletons {

    /**
     * Assigned once in the static block from the second registration; the first and fourth results
     * are not kept.
     */
    public static final o_2 second;

    public static final o_2 third;

    static {
        // Registration order is fixed by the statement order here; the k_2 read falls between the
        // third and fourth registrations.
        kc.a_2.a(new FirstProvider());
        second = kc.a_2.a(new SecondProvider());
        third = kc.a_2.a(new ThirdProvider());
        // reading the field makes sure k_2 is initialised here
        int value = k_2.a;
        kc.a_2.a(new FourthProvider());
    }

    /**
     * Loading this holder is what constructs the instance, so the first call() on FirstProvider
     * does the construction.
     */
    public static final class FirstHolder {
        public static final j_2 instance = new j_2();
    }

    public static final class SecondHolder {
        public static final b_2 instance = new b_2();
    }

    public static final class ThirdHolder {
        public static final c_2 instance = new c_2();
    }

    public static final class FourthHolder {
        public static final d_2 instance = new d_2();
    }

    public static final class FirstProvider implements Callable {
        @Override
        public final Object call() {
            return FirstHolder.instance;
        }
    }

    public static final class SecondProvider implements Callable {
        @Override
        public final Object call() {
            return SecondHolder.instance;
        }
    }

    public static final class ThirdProvider implements Callable {
        @Override
        public final Object call() {
            return ThirdHolder.instance;
        }
    }

    public static final class FourthProvider implements Callable {
        @Override
        public final Object call() {
            return FourthHolder.instance;
        }
    }
}
