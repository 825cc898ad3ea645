/*
 * Supplies the notifications screen with the repository's list and a loading flag. notifications
 * converts each observed repository list to Notification items as LiveData, and isLoading mirrors
 * loadingFlow. The first load starts in init, so it runs once per view model, not once per
 * fragment view.
 */
package nu.veldezo.move.core.feature.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.activity.model.Notification2 as Notification
import mapper.toNotification
import notifications.loadNotifications

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val repository: NotificationRepository,
) : ViewModel() {

    var nextPageUrl: String? = null
    val loadingFlow = MutableStateFlow(false)
    val isLoading: LiveData<Boolean> = loadingFlow.asLiveData()
    val notifications: LiveData<List<Notification>> = repository.observeNotifications()
        .map { list -> list.orEmpty().map { it.toNotification() } }
        .asLiveData()

    init {
        viewModelScope.launch {
            loadingFlow.value = true
            loadNotifications()
            loadingFlow.value = false
        }
    }

}
