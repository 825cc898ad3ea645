/*
 * Filter entries that are each a value under a key.
 */
package app.filter.model

sealed class FilterItem<out T> : KeyedValue<T>
