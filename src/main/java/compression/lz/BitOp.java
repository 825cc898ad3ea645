/*
 * Abstract node in a chain linked back through parent; EMPTY, a zero-length write with no parent,
 * serves as the root.
 */
package compression.lz;

import oa.a_2;

public abstract class BitOp {
    public static final BitWrite EMPTY = new BitWrite(null, 0, 0);

    public final BitOp parent;

    public BitOp(final BitOp parent) {
        this.parent = parent;
    }

    public abstract void write(a_2 bw, byte[] workspace);
}
