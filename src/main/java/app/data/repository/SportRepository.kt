package app.data.repository

import kotlinx.coroutines.flow.c0_2
import kotlinx.coroutines.flow.e_2
import nu.veldezo.move.core.data.model.dto.SportDTO

interface SportRepository {

    /**
     * The sports list is nullable, separate from an empty list.
     */
    fun observeSports(): e_2<List<SportDTO>?>

    fun getSportFilters(): c0_2
}
