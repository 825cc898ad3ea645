/*
 * Applies a new marker list and selected id to the map: stores the id on the renderer, replaces
 * every cluster item, then reclusters so the markers redraw with the new selection.
 */
package app.map

import app.activity.model.MapMarkerLocation
import nu.veldezo.move.core.feature.map.MapFragment

class MarkerClusterUpdater(
    private val fragment: MapFragment
) : (Pair<List<MapMarkerLocation>, Int?>) -> Unit {
    override fun invoke(pair: Pair<List<MapMarkerLocation>, Int?>) {
        val (locations, selectedId) = pair

        val delegate = fragment.mapDelegate

        (delegate.clusterManager.renderer as MapMarkerClusterRenderer).selectedId = selectedId
        delegate.clusterManager.clearItems()
        delegate.clusterManager.addItems(locations)

        delegate.clusterManager.cluster()
    }
}
