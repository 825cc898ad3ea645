/*
 * Represents one immutable step of a bit-cost parse. Each state points to the last BitOp of a
 * chain linked through parent, and holds the current mode, the byte count of the open literal run
 * and the total bit cost so far. Every method returns a new state instead of changing this one, so
 * candidate states can be kept and compared side by side. Callers extend a run with
 * advanceLiteral, close it with withDistance, emit codes with addRepeatCode or addMatchCode, and
 * use fitsWithin to choose between candidates. Entries of c_2.c pack a bit count in the upper 16
 * bits and the bit pattern in the lower 16.
 */
package compression.lz;

import compression.lz.a_2;
import compression.lz.c_2;

public final class ParseState {

    /**
     * Starting point: an empty op chain, mode 0, no open run and zero cost.
     */
    public static final ParseState INITIAL = new ParseState(BitOp.EMPTY, 0, 0, 0);

    public final BitOp previous;

    public final int mode;

    /**
     * How many bytes are represented by the current run
     */
    public final int length;

    /**
     * How many bits the stream will cost to encode
     */
    public final int cost;

    public ParseState(
            final BitOp previous,
            final int mode,
            final int length,
            final int cost) {
        this.previous = previous;
        this.mode = mode;
        this.length = length;
        this.cost = cost;
    }

    /**
     * Adds one byte to the current run, switching from mode 2 or 4 to mode 0 first.
     */
    public ParseState advanceLiteral(
            final int index) {
        BitOp parent = previous;

        int mode = this.mode;
        int cost = this.cost;

        if (mode == 4 || mode == 2) {
            // Uses the packed entry for switching from the current mode; e.g. an entry 0x0005001D
            // would add 5 bits to the cost and write the pattern 0x1D.
            int latchF = c_2.c[mode][0];
            cost += latchF >> 16;
            int latchBitCount = latchF >> 16;
            int latchBits = latchF & 0xFFFF;
            parent = new BitWrite(parent, latchBits, latchBitCount);
            mode = 0;
        }
        int newLength = this.length + 1;

        int byteCost;

        // The 1st, 32nd and 63rd byte of a run cost extra bits
        if (this.length == 0 || this.length == 31) {
            byteCost = 18;
        } else if (this.length == 62) {
            byteCost = 9;
        } else {
            byteCost = 8;
        }

        // The run's bytes are charged as they arrive; e.g. a 3-byte run in mode 0 costs 18 + 8 + 8
        // = 34 bits.
        cost += byteCost;

        ParseState res = new ParseState(parent, mode, newLength, cost);
        // Closes the run as soon as it reaches 2078 bytes, so a run never grows past that size.
        // Passing index + 1 records a start of index + 1 - 2078, which is the run's first byte
        // when index is the byte just added.
        if (newLength == 2078) {
            res = res.withDistance(index + 1);
        }

        return res;
    }

    /**
     * Closes the current run, if any, recording where it started and its length.
     */
    public ParseState withDistance(final int index) {
        // Returns this same state when no run is open, so a repeated call adds no op.
        if (length == 0) return this;

        BitOp parent = previous;

        // index is the position just past the run, so index - length is its first byte; e.g. index
        // 10 with length 3 records start 7.
        parent = new a_2(parent, index - length, length);

        // Resets the run to 0 but keeps mode and cost, because advanceLiteral already counted the
        // run's bits.
        return new ParseState(parent, mode, 0, cost);
    }

    /**
     * Whether this state, after switching to the other state's mode, costs no more than it
     */
    public boolean fitsWithin(ParseState that) {
        int latchFrom = this.mode;
        int latchTo = that.mode;
        // Adds the cost of switching from this mode to the other state's mode, read as row from,
        // column to.
        int costEstimate = this.cost + (c_2.c[latchFrom][latchTo] >> 16);

        // Charges 10 extra bits when the other state has an open run and this one has none or a
        // longer one. E.g. cost 40, a 5-bit switch, this length 0 and that length 2 gives 55,
        // which fits only if that.cost is at least 55.
        if (that.length > 0 && (this.length == 0 || this.length > that.length)) {
            costEstimate += 10;
        }

        return costEstimate <= that.cost;
    }

    public ParseState addRepeatCode(
            final int newMode,
            final int charCode) {
        int newCost = cost;
        BitOp parent = this.previous;

        // Switch bits are written and charged only when the mode changes; staying in the same mode
        // adds only the code.
        if (newMode != mode) {
            int latchFrom = mode;
            int latchTo = newMode;
            int latchF = c_2.c[latchFrom][latchTo];
            int latchBitCount = (latchF >> 16);
            int latchBits = latchF & 0xFFFF;

            parent = new BitWrite(parent, latchBits, latchBitCount);
            newCost += latchBitCount;
        }

        // Codes in mode 2 are 4 bits wide; codes in every other mode are 5 bits wide.
        int charCodeBits = newMode == 2 ? 4 : 5;

        parent = new BitWrite(parent, charCode, charCodeBits);

        newCost += charCodeBits;

        // Length becomes 0 without recording an op, so an open run must be closed with
        // withDistance first or its bytes are lost from the chain.
        return new ParseState(parent, newMode, 0, newCost);
    }

    public ParseState addMatchCode(
            final int insertCount,
            final int matchLength) {
        // The start code comes from row mode of c_2.e at insertCount, so insertCount must be a
        // valid index for that row.
        int insertBits = mode == 2 ? 4 : 5;
        int startBits = c_2.e[mode][insertCount];

        BitOp parent = previous;
        parent = new BitWrite(parent, startBits, insertBits);
        parent = new BitWrite(parent, matchLength, 5);

        // Mode is unchanged, and an open run is dropped just as in addRepeatCode. E.g. mode 2 adds
        // 4 + 5 = 9 bits, and any other mode adds 10.
        int newCost = cost + insertBits + 5;

        return new ParseState(parent, mode, 0, newCost);
    }

    @Override
    public String toString() {
        // The mode label is looked up in c_2.b, so mode must be a valid index there.
        return String.format("%s bits=%d bytes=%d",
                c_2.b[mode],
                cost,
                length);
    }
}
