/*
 * Handle for requesting n more items or cancelling delivery.
 */
package app.rx.stream;

public interface Subscription {

    void request(long n);

    void cancel();
}
