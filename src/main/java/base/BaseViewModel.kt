package base

import androidx.lifecycle.ViewModel as d1_2
import androidx.lifecycle.MutableLiveData as j0_2
import app.livedata.SingleLiveEvent as SingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Base view model, handles some event publishing to cut down on boilerplate.
 */
abstract class BaseViewModel : d1_2() {

    private val loadingState = j0_2(false)

    val loading: j0_2<Boolean> = loadingState

    val loadingEvent = SingleEvent<Boolean>()

    val loadingEventPublic: SingleEvent<Boolean> = loadingEvent

    private val message = SingleEvent<String>()

    private val messageEvent = SingleEvent<String>()

    /**
     * Callable from any dispatcher; the flag change always runs on Main.
     */
    suspend fun startLoading() {
        withContext(Dispatchers.Main /* <-- this places the block on the main thread */) {
            if (loading.value != true) {
                loadingState.value = true
            }
        }
    }

    /**
     * Hiding always waits 200 ms, so a stop right after a start still shows loading briefly.
     */
    suspend fun stopLoading() {
        // Give a small delay in the UI before hiding the loading screen
        delay(200)

        withContext(Dispatchers.Main) { // <-- place this on the main thread as well
            loadingState.value = false
        }
    }
}
