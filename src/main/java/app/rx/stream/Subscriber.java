/*
 * Callbacks a stream delivers: subscription handle, items, error, completion.
 */
package app.rx.stream;

public interface Subscriber<T> {

    void onSubscribe(Subscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
