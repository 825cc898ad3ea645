/*
 * Wraps a MutableStateFlow as a suspend callback emitting each received boolean.
 */
package editprofile.postalcode

import kotlinx.coroutines.flow.MutableStateFlow

class UpdatePostalCodeFlow(private val flow: MutableStateFlow<Boolean>) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) = flow.emit(value)
}
