package app.disposables;

import java.util.concurrent.atomic.AtomicReference;

// Holds a value that is run as a Runnable at most once, on the first dispose.
public abstract class RunnableDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    public RunnableDisposable(T value) {
        super(value);
    }

    public final boolean isDisposed() {
        // A null value means disposed, so an instance built with null starts out disposed.
        return get() == null;
    }

    @Override
    public final void dispose() {
        // The plain get() avoids the atomic swap once disposed. getAndSet lets only one of several
        // concurrent callers run the value.
        if (get() != null) {
            T r = getAndSet(null);
            if (r != null) {
                ((Runnable) r).run();
            }
        }
    }
}
