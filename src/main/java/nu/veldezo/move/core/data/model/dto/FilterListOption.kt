/*
 * Enumerates three filter list options, SPORT, CATEGORY and ORGANISATION, in that declaration
 * order.
 */
package nu.veldezo.move.core.data.model.dto

enum class FilterListOption {
  SPORT,
  CATEGORY,
  ORGANISATION,
}
