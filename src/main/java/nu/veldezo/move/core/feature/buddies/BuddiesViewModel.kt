/*
 * Hilt view model for the buddies fragment, with no injected dependencies.
 */
package nu.veldezo.move.core.feature.buddies

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BuddiesViewModel @Inject constructor() : ViewModel() {

}
