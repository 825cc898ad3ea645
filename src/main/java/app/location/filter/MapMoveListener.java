/*
 * Debounces camera movement of a Google map: every move clears all pending callbacks and messages
 * on the controller's handler, then posts an IndexedRunnable built from the controller, index 19
 * and the map to run 500 ms later.
 */
package app.location.filter;

import android.os.Handler;

import com.google.android.gms.maps.GoogleMap;
import app.task.IndexedRunnable;

public final class MapMoveListener implements GoogleMap.OnCameraMoveListener {

    public final PickLocationMapController owner;

    public MapMoveListener(PickLocationMapController pickLocationMapController, GoogleMap map) {
        this.owner = pickLocationMapController;
        this.map = map;
    }

    public final GoogleMap map;

    @Override
    public final void onCameraMove() {
        PickLocationMapController pickLocationMapController = this.owner;
        GoogleMap map = this.map;
        Handler handler = pickLocationMapController.handler;
        // Restart the delayed update on every change, so it runs 500 ms after the last one.
        handler.removeCallbacksAndMessages((Object) null);
        handler.postDelayed(new IndexedRunnable(pickLocationMapController, 19, map), 500);
    }
}
