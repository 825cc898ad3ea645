/*
 * Observers read sports from the DAO, while retrieveAll fetches the full list from the API, saves
 * it to the DAO and then passes it on.
 */
package app.data.repository2

import app.dao.SportDao
import api.SportApi
import app.util.AndroidUtils

class SportRepositoryImpl(
    private val sportApi: SportApi,
    private val sportDao: SportDao
) : app.data.repository.SportRepository {
    override fun observeSports() = sportDao.observeSports()

    /**
     * If getSports throws, nothing is saved.
     */
    override fun retrieveAll() = AndroidUtils.suspendFlow {
        sportApi.getSports().also { sportDao.saveSports(it) }
    }
}
