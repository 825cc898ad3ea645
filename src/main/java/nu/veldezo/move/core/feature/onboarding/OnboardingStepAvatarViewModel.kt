/*
 * Builds the avatar step's view state by combining a loading flag with the avatar URL observed
 * from the profile repository. The result is exposed to the fragment as LiveData. Avatar updates
 * and deletes run in viewModelScope, with the flag raised before each operation and cleared after
 * it.
 */
package nu.veldezo.move.core.feature.onboarding

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import preferences.Preferences
import app.push.UpdateAvatarUseCase
import app.onboarding.DeleteAvatarCoroutine
import app.onboarding.UpdateAvatarContinuation
import app.data.repository.ProfileRepositoryHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nu.veldezo.move.blijvansport.R

class OnboardingStepAvatarViewModel(
    session: ProfileRepositoryHolder,
    val updateAvatarUseCase: UpdateAvatarUseCase,
    private val userSession: Preferences
) : ViewModel() {

    /**
     * True only while an avatar update or delete is running; the view receives it as isLoading.
     */
    val loading = MutableStateFlow(false)

    /**
     * Null when there is no profile or the profile has no avatar, and either case selects the
     * empty-state texts below.
     */
    private val avatarUrl = session.repository
        .observeProfile()
        .map { it?.avatarUrl }

    /**
     * Emits again whenever either source changes, but only after both have emitted once. For
     * example, a null avatarUrl while loading gives the plain title and description, null text and
     * isLoading true. Any non-null URL switches both texts to their filled variants and passes the
     * URL as text.
     */
    val viewState = combine(
        loading,
        avatarUrl,
    ) { loading, avatarUrl ->

        ViewState(
            titleRes = if (avatarUrl == null) R.string.onboarding_step_avatar_title else R.string.onboarding_step_avatar_title_filled,
            descriptionRes = if (avatarUrl == null) R.string.onboarding_step_avatar_description else R.string.onboarding_step_avatar_description_filled,
            text = avatarUrl,
            isLoading = loading
        )

    }.asLiveData()

    /**
     * The flag stays true for as long as the update continuation suspends, so the view shows
     * loading for the whole operation.
     */
    fun updateAvatar(uri: Uri) {
        viewModelScope.launch {
            loading.value = true
            UpdateAvatarContinuation(this@OnboardingStepAvatarViewModel, uri).invoke()
            loading.value = false
        }
    }

    fun deleteAvatar() {
        viewModelScope.launch {
            loading.value = true
            // Receives the launched coroutine's scope, and the flag is cleared only after invoke
            // returns.
            DeleteAvatarCoroutine(this@OnboardingStepAvatarViewModel).invoke(this)
            loading.value = false
        }
    }

    /**
     * The texts are string resource IDs that the view resolves.
     */
    class ViewState(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        val text: String?,
        val isLoading: Boolean
    )
}
