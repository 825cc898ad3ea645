package events

import androidx.lifecycle.Observer

/**
 * Observer of a one-shot event LiveData ([app.livedata.SingleLiveEvent]) that hands each event
 * to [onEvent].
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onEvent(value)
    }
}
