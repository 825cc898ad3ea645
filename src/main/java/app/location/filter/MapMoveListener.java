package app.location.filter;

import android.os.Handler;

import app.map.MapInstance;
import app.task.IndexedRunnable;

/**
 * Collapses a burst of camera changes on map into one delayed update by the owner.
 */
public final class MapMoveListener implements MapInstance.CameraChangeListener {

    public final PickLocationMapController owner;

    public MapMoveListener(PickLocationMapController pickLocationMapController, MapInstance map) {
        this.owner = pickLocationMapController;
        this.map = map;
    }

    public final MapInstance map;

    @Override
    public final void onCameraChange() {
        PickLocationMapController pickLocationMapController = this.owner;
        MapInstance map = this.map;
        Handler handler = pickLocationMapController.handler;
        // Restart the delayed update on every change, so it runs 500 ms after the last one.
        handler.removeCallbacksAndMessages((Object) null);
        handler.postDelayed(new IndexedRunnable(pickLocationMapController, 19, map), 500);
    }
}
