package app.sportid

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * Transformations.map(source, Function), the form the SportID view model maps its saved values
 * with; lifecycle 2.6 offers it as the LiveData.map extension.
 */
object LiveDataTransformations {
    fun <X, Y> map(source: LiveData<X>, mapFunction: Function<X, Y>): LiveData<Y?> = source.map { mapFunction.apply(it) }
}
