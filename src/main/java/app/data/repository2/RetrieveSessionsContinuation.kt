package app.data.repository2

import app.data.repository.LoadRequest
import nu.veldezo.move.core.data.model.dto.CalendarDayItemsDTO
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Each LoadRequest state calls its own schedule endpoint. Idle (the user's own) sends no id, while the
 * other states pass their index as the activity, location or organisation id.
 */
internal suspend fun CalendarRepositoryImpl.retrieveSessions(loadRequest: LoadRequest): PagedCollection<CalendarDayItemsDTO> =
    when (loadRequest) {
        is LoadRequest.Progress -> api.retrieveSessionsPageRefresh(loadRequest.index)
        is LoadRequest.Success -> api.retrieveSessionsPage(loadRequest.index)
        is LoadRequest.Failure -> api.retrieveSessionsPageFailed(loadRequest.index)
        LoadRequest.Idle -> api.retrieveSessions()
    }
