/*
 * Hilt-provided timeline ViewModel with no dependencies or state; creating it only logs a debug
 * message.
 */
package nu.veldezo.move.core.feature.timeline

import androidx.lifecycle.ViewModel
import logging.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TimelineViewModel @Inject constructor() : ViewModel() {
    init {
        Logger.debug("Test")
    }
}
