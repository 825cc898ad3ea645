/*
 * Gathers every item of an upstream Flowable into one collection and hands that collection
 * downstream once the upstream completes. A new collection is taken from the supplier on each
 * subscription, so separate subscribers never share one. If the supplier throws or returns null,
 * the subscriber gets onError and the source is never subscribed. CollectSubscriber requests all
 * items from upstream and adds each one to the collection. On completion it passes the result to
 * the inherited a method, and on cancel or error it drops the collection.
 */
package app.operators;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import mapper.DifficultyMapper;
import app.rx.stream.Subscriber;
import app.rx.stream.Subscription;
import util.AndroidUtils;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Collect the elements of the source Publisher into a container such as a {@link Collection}.
 *
 */
public final class FlowableCollect<T, U extends Collection<? super T>> extends UpstreamOperator<T, U> {

    public final Callable<U> collectionSupplier;

    public FlowableCollect(Flowable<T> source, Callable<U> collectionSupplier) {
        super(source);
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public final void subscribeActual(Subscriber<? super U> s) {
        U coll;
        try {
            Object c = collectionSupplier.call();
            AndroidUtils.checkNotNull(c, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
            coll = (U) c;
        } catch (Throwable t) {
            DifficultyMapper.reportError(t);
            EmptySubscription.error(t, s);
            return;
        }

        source.subscribe(new CollectSubscriber<T, U>(s, coll));
    }

    public static final class CollectSubscriber<T, U extends Collection<? super T>> extends ic.c_2<U> implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -8134157938864266736L;

        public Subscription upstream;

        public CollectSubscriber(Subscriber<? super U> actual, U collection) {
            super(actual);
            // r holds the collection being filled; cancel and onError set it to null, so items
            // that arrive later are ignored.
            this.r = collection;
        }

        @Override
        public void cancel() {
            // 4 marks the subscription as cancelled
            set(4);
            // Clearing r before cancelling upstream makes any onNext still in flight a no-op.
            r = null;
            upstream.cancel();
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                // The downstream gets this object as its Subscription before anything is
                // requested, so it can cancel before any item flows.
                q.onSubscribe(this);

                // All items are requested at once, because downstream only ever sees the single
                // final collection, whatever its own demand.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            U c = r;
            // The null check covers items that arrive after cancel or onError has dropped the
            // collection.
            if (c != null) {
                c.add(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            r = null;
            q.onError(t);
        }

        @Override
        public void onComplete() {
            // The collection is passed on even if no items arrived, so an empty upstream yields an
            // empty collection rather than an error.
            a(r);
        }
    }
}
