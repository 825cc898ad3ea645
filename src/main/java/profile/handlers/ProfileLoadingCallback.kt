/*
 * Reports loading only for online-only loads. For example, loading true with onlineOnly false sets
 * loadingState to false.
 */
package profile.handlers

import nu.veldezo.move.core.feature.profile.ProfileViewModel

class ProfileLoadingCallback(val viewModel: ProfileViewModel, val onlineOnly: Boolean) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        viewModel.loadingState.value = loading && onlineOnly
    }
}
