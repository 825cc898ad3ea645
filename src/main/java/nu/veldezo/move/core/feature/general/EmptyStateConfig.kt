/*
 * Two orientation choices for an empty state; the location detail activities list uses HORIZONTAL.
 */
package nu.veldezo.move.core.feature.general

enum class EmptyStateConfig {
    HORIZONTAL,
    VERTICAL
}
