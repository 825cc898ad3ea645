/*
 * Shortcuts for flat-mapping a source whose single value can be obtained when a subscriber
 * subscribes. subscribeCallable pulls that value from a Callable source and maps it to a
 * Publisher. If the Publisher is itself Callable, its value goes straight to the subscriber;
 * otherwise the subscriber is subscribed to the Publisher. ScalarFlatMapFlowable applies the same
 * mapping to a value supplied up front. A null value completes the subscriber without items, and
 * thrown errors reach the subscriber as onError.
 */
package app.operators;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.subscriptions.EmptySubscription;
import mapper.DifficultyMapper;
import org.reactivestreams.Publisher;
import app.rx.stream.Subscriber;
import util.AndroidUtils;

import java.util.concurrent.Callable;

public final class FlowableCallableHelper {

    /**
     * Tries to subscribe to the source assuming it implements {@link Callable}
     * and calls the mapper with the value it calls to return a {@link Publisher}
     * instance to subscribe to instead.
     */
    public static <T, R> boolean subscribeCallable(
            Flowable<T> source, Subscriber<? super R> s,
            Function mapper) {
        // A false result means nothing was subscribed and the subscriber received no signal.
        if (source instanceof Callable) {
            T t;

            try {
                t = ((Callable<T>) source).call();
            } catch (Throwable e) {
                DifficultyMapper.reportError(e);
                EmptySubscription.error(e, s);
                return true;
            }

            // A null from call() counts as an empty source: the subscriber completes with no
            // items, and the mapper is never called.
            if (t == null) {
                EmptySubscription.complete(s);
                return true;
            }

            Publisher<? extends R> fm;

            try {
                Object flux = mapper.apply(t);
                // The null check sits inside the try, so anything it throws goes to the subscriber
                // as onError instead of escaping to the caller.
                AndroidUtils.checkNotNull(flux, "The mapper returned a null Publisher");
                fm = (Publisher<? extends R>) flux;
            } catch (Throwable e) {
                DifficultyMapper.reportError(e);
                EmptySubscription.error(e, s);
                return true;
            }

            // A Callable Publisher is read synchronously, and its value is handed to s through
            // onSubscribe with ic.d_2 instead of being subscribed to.
            if (fm instanceof Callable) {
                R v;

                try {
                    v = ((Callable<R>) fm).call();
                } catch (Throwable e) {
                    DifficultyMapper.reportError(e);
                    EmptySubscription.error(e, s);
                    return true;
                }

                if (v == null) {
                    EmptySubscription.complete(s);
                    return true;
                }
                s.onSubscribe(new ic.d_2<>(v, s));
            } else {
                fm.subscribe(s);
            }
            // Every path inside the Callable branch returns true, including error and empty
            // outcomes, because the subscriber has already been signalled.
            return true;
        }
        return false;
    }

    /**
     * The mapper runs again for each subscriber, so two subscriptions produce two calls with the
     * same stored value.
     */
    public static final class ScalarFlatMapFlowable<T, R> extends Flowable<R> {

        public final T value;
        public final Function<? super T, ? extends Publisher<? extends R>> mapper;


        public ScalarFlatMapFlowable(Function mapper, Object item) {
            this.mapper = mapper;
            value = (T) item;
        }

        @Override
        public final void subscribeActual(Subscriber<? super R> s) {
            Publisher<? extends R> other;

            try {
                Object c = mapper.apply(value);
                AndroidUtils.checkNotNull(c, "The mapper returned a null Publisher");
                other = (Publisher<? extends R>) c;
            } catch (Throwable e) {
                // A mapper failure here goes to onError without DifficultyMapper.reportError,
                // whereas a failure in the Callable call below is reported first.
                EmptySubscription.error(e, s);
                return;
            }

            if (other instanceof Callable) {
                R v;

                try {
                    v = ((Callable<R>) other).call();
                } catch (Throwable ex) {
                    DifficultyMapper.reportError(ex);
                    EmptySubscription.error(ex, s);
                    return;
                }

                if (v == null) {
                    EmptySubscription.complete(s);
                    return;
                }
                s.onSubscribe(new ic.d_2<>(v, s));
            } else {
                other.subscribe(s);
            }
        }
    }
}
