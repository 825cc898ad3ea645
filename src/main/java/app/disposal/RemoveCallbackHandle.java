/*
 * Cancels a posted runnable: dispose removes the stored callback from the dispatcher's handler, so
 * it does not run if it has not started yet.
 */
package app.disposal;

import kd.o0_2;

public final class RemoveCallbackHandle implements o0_2 {

    public final HandlerHolder dispatcher;
    public final Runnable callback;

    public RemoveCallbackHandle(HandlerHolder dispatcher, kotlinx.coroutines.selects.b_2 callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        dispatcher.handler.removeCallbacks(callback);
    }

}
