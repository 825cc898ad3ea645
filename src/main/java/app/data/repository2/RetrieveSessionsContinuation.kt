package app.data.repository2

import app.data.repository.LoadRequest
import nu.veldezo.move.core.data.model.dto.CalendarItemDTO
import nu.veldezo.shared.data.model.PagedCollection

/**
 * Each LoadRequest state calls its own page endpoint. Initial sends no page count, while the other
 * states pass loadedPages.
 */
internal suspend fun CalendarRepositoryImpl.retrieveSessions(loadRequest: LoadRequest): PagedCollection<CalendarItemDTO> =
    when (loadRequest) {
        is LoadRequest.Progress -> api.retrieveSessionsPageRefresh(loadRequest.loadedPages)
        is LoadRequest.Success -> api.retrieveSessionsPage(loadRequest.loadedPages)
        is LoadRequest.Failure -> api.retrieveSessionsPageFailed(loadRequest.loadedPages)
        is LoadRequest.Initial -> api.retrieveSessions()
    }
