/*
 * Holds four untyped fields laid out by one of three constructor paths, and sorts a dependency
 * graph stored in b when built with argument 2.
 */
package o;

import android.content.ComponentName;

import androidx.constraintlayout.core.SolverVariable;

import java.util.ArrayList;
import java.util.HashSet;

import r.f;

public final class e_2 {

    public Cloneable d;
    public final Object a;
    public final Object b;
    public final Object c;

    public e_2(int i) {
        if (i != 2) {
            this.a = new t.a_2(256, 0);
            this.b = new t.a_2(256, 0);
            this.d = new SolverVariable[32];
            this.c = new t.a_2(256, 0);
        } else {
            this.b = new f<>();
            this.d = new HashSet<>();
            this.c = new ArrayList<>();
            this.a = new k0.e_2(10);
        }
    }

    /**
     * Depth-first post-order walk. hashSet holds the nodes on the current path, so meeting one
     * again is a cycle and throws. arrayList gains each node only after its children, so children
     * come before parents, and a node already placed is skipped. Needs b to be the map made by the
     * constructor with argument 2.
     */
    public final void a(Object object, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(object)) {
            return;
        }

        if (hashSet.contains(object)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        hashSet.add(object);

        ArrayList children = (ArrayList) ((f) b).getOrDefault(object, null);

        if (children != null) {
            int size = children.size();
            for (int i = 0; i < size; i++) {
                a(children.get(i), arrayList, hashSet);
            }
        }

        hashSet.remove(object);
        arrayList.add(object);
    }

    public e_2(a.b_2 b, b_2 c, ComponentName d) {
        this.a = new Object();
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
