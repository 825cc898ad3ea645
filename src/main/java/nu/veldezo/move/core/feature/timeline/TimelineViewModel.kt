package nu.veldezo.move.core.feature.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.r_2
import dagger.hilt.android.lifecycle.HiltViewModel
import utils.AndroidUtils
import javax.inject.Inject

@HiltViewModel
class TimelineViewModel @Inject constructor() : ViewModel() {
    /**
     * Runs once per ViewModel, not on each view recreation.
     */
    init {
        r_2.y(AndroidUtils.wrap("Test"))
    }
}
