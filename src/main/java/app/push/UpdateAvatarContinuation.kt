/*
 * Reads the uri's bytes on the IO dispatcher and streams the avatar upload results to the
 * collector; a null read emits nothing.
 */
package app.push

import android.net.Uri
import resource.MoveResource
import app.util.bytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import nu.veldezo.move.core.data.model.dto.ProfileDTO

class UpdateAvatarContinuation(
    private val uri: Uri,
    private val useCase: UpdateAvatarUseCase,
) {
    suspend fun collect(collector: FlowCollector<MoveResource<ProfileDTO>?>) {
        val bytes = withContext(Dispatchers.IO) {
            uri.bytes()
        } ?: return

        // Collecting outside withContext keeps emissions in the collector's context, as flow
        // builders require.
        useCase.profileRepository
            .updateAvatar(bytes)
            .collect(collector)
    }
}
