/*
 * Process-wide mutable feature list; a feature counts as enabled only when it is listed.
 */
package app.global

import nu.veldezo.move.core.global.Feature

object EnabledFeatures {

    var features: List<Feature> = emptyList()

    fun isEnabled(feature: Feature): Boolean = feature in features
}
