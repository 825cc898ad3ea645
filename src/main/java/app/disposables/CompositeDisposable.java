/*
 * Holds Disposable items so they can be disposed together, and refuses new items once the
 * container is disposed. add, remove and dispose share the disposables set and the disposed flag.
 * Each method first reads the volatile flag without the lock, then checks it again inside the
 * object's monitor. dispose takes the set out under the lock and disposes the items after leaving
 * it.
 */
package app.disposables;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import app.disposal.DisposableContainer;
import app.support.ErrorChecks;
import app.util.ErrorUtil;
import app.util.LinearProbingSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * The first add creates this set and dispose sets it back to null, so null means nothing was
     * added yet or the container is disposed.
     */
    public LinearProbingSet<Disposable> disposables;
    public volatile boolean disposed;

    @Override
    public boolean removeAndDispose(Disposable disposable) {
        if (this.remove(disposable)) {
            disposable.dispose();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean add(Disposable d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinearProbingSet<Disposable> s = disposables;
                    if (s == null) {
                        s = new LinearProbingSet<>();
                        disposables = s;
                    }
                    s.add(d);
                    return true;
                }
            }
        }
        // Reached once the container is disposed: the item is disposed at once instead of stored,
        // and false tells the caller it was not kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        if (d == null) throw new NullPointerException("Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            LinearProbingSet<Disposable> s = disposables;
            if (s == null) {
                return false;
            }
            // Open-addressing lookup: golden-ratio hash spread, then linear probing.
            Object[] keys = s.keys;
            int mask = s.mask;
            int h = d.hashCode() * -1640531527;
            // The spread value is folded with its upper 16 bits and masked to a slot index. The
            // scan returns true at an equal item and false at the first empty slot.
            int pos = (h ^ h >>> 16) & mask;
            Object current = keys[pos];
            while (current != null) {
                if (current.equals(d)) {
                    s.removeEntry(pos, mask, keys);
                    return true;
                }
                // The addition binds before the mask, so the probe wraps around the table: with
                // mask 15, slot 15 moves to 16 & 15 = 0.
                pos = pos + 1 & mask;
                current = keys[pos];
            }
            return false;
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        LinearProbingSet<Disposable> s;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            s = disposables;
            disposables = null;
        }

        // A container that never received an item has no set, so disposing it does nothing more.
        if (s == null) return;


        List<Throwable> errors = null;

        // Walks the raw slot array; empty slots fail the instanceof test and are skipped.
        for (Object o : s.keys) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    ErrorChecks.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }

        // One failure goes through ErrorUtil.wrapOrThrow; two or more are thrown together as a
        // CompositeException.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ErrorUtil.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
