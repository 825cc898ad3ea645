/*
 * Chain node that writes a fixed value of count bits, both kept as shorts.
 */
package compression.lz;

import oa.a_2;

public final class BitWrite extends BitOp {
    public final short value;
    public final short count;

    public BitWrite(final BitOp parent, final int value, final int count) {
        super(parent);
        this.value = (short) value;
        this.count = (short) count;
    }

    @Override
    public final void write(final a_2 bw, final byte[] data) {
        bw.b(value, count);
    }

    @Override
    public final String toString() {
        // Setting the bit just above the masked value and dropping the first digit pads to exactly
        // count digits; e.g. value 5, count 4 prints <0101>.
        return "<" + Integer.toBinaryString((1 << count) | (value & ((1 << count) - 1)) | (1 << count)).substring(1) + ">";
    }
}
