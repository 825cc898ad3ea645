/*
 * Collects every upstream item into a list and delivers the list as a Single: onSuccess once the
 * source completes, or onError if it fails. The constructor always uses ArrayListSupplier, so each
 * subscription starts with a new ArrayList. fuseToFlowable turns the same source and supplier into
 * a FlowableCollect. CollectSingleObserver uses upstream set to SubscriptionHelper.CANCELLED as
 * its disposed flag. Both terminal events and dispose set that value.
 */
package app.operators;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import app.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.ArrayListSupplier;
import mapper.DifficultyMapper;
import app.rx.stream.Subscription;
import util.AndroidUtils;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Collect the Publisher values into a single container such as a {@link Collection}
 * (one element emitted).
 *
 */
public final class FlowableCollectSingle<T, U extends Collection<? super T>> extends Single<U> implements FuseToFlowable<U> {

    public final Flowable<T> source;

    public final Callable<U> collectionSupplier;

    public FlowableCollectSingle(SourceFlowable source) {
        this.source = source;
        // The raw Callable cast lets the ArrayList supplier stand in for any U; the result is
        // really an ArrayList whatever U is declared as.
        this.collectionSupplier = (Callable) ArrayListSupplier.asCallable();
    }

    @Override
    public final Flowable<U> fuseToFlowable() {
        return new FlowableCollect<T, U>(source, collectionSupplier);
    }

    @Override
    public final void subscribeActual(SingleObserver<? super U> s) {
        U coll;
        try {
            // Called once per subscribe, so each SingleObserver gets its own list.
            Object c = collectionSupplier.call();
            AndroidUtils.checkNotNull(c, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
            coll = (U) c;
        } catch (Throwable e) {
            DifficultyMapper.reportError(e);
            EmptyDisposable.error(e, s);
            return;
        }

        source.subscribe(new CollectSingleObserver<T, U>(s, coll));
    }

    public static final class CollectSingleObserver<T, U extends Collection<? super T>> implements FlowableSubscriber<T>, Disposable {

        public final SingleObserver<? super U> downstream;

        public Subscription upstream;

        public U collection;

        public CollectSingleObserver(SingleObserver<? super U> actual, U collection) {
            this.downstream = actual;
            this.collection = collection;
        }

        @Override
        public void dispose() {
            // Upstream is cancelled first and then replaced by CANCELLED, so isDisposed reports
            // true afterwards.
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);

                // Everything is requested at once, since only the finished list is emitted and the
                // Single has no demand of its own.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // Items are appended in arrival order, and the list grows without limit for as long as
            // the source keeps emitting.
            collection.add(t);
        }

        @Override
        public void onError(Throwable t) {
            collection = null;
            // Marking upstream CANCELLED on a terminal event makes isDisposed true, and a later
            // dispose only cancels the CANCELLED placeholder.
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            // With an empty source, onSuccess receives an empty list.
            downstream.onSuccess(collection);
        }

    }
}
