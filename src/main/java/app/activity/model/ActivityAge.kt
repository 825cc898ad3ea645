/*
 * Holds an age range as a pair of integer bounds.
 */
package app.activity.model

data class ActivityAge(val from: Int, val to: Int)
