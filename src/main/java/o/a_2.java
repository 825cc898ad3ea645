/*
 * Service connection that, once connected, makes one call through the session and then unbinds
 * itself from the stored context.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class a_2 extends d_2 {

    public final Context a;

    public a_2(Context context) {
        this.a = context;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public final void a(ComponentName name, d_2$a session) {
        // A RemoteException is ignored so that the unbind still happens.
        try {
            session.a.H0();
        } catch (RemoteException ignored) {
        }

        a.unbindService(this);
    }
}
