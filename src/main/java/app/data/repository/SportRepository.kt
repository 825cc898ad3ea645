package app.data.repository

import kotlinx.coroutines.flow.Flow
import nu.veldezo.move.core.data.model.dto.SportDTO
import resource.MoveResource

interface SportRepository {

    fun observeSports(): Flow<List<SportDTO>>

    /** Fetches all sports and stores them; observeSports then emits them. */
    fun retrieveAll(): Flow<MoveResource<List<SportDTO>>>
}
